/*
 * Holds the program preview screen's two navigation arguments and rebuilds them from a Bundle.
 * trackId is required and must not be null, while isExpert falls back to false. Equality and
 * hashing use both fields.
 */
package life.ongo.android.app.fragments.library

import android.os.Bundle
import androidx.navigation.NavArgs

class ProgramPreviewFragmentArgs(
    val trackId: String,
    val isExpert: Boolean
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ProgramPreviewFragmentArgs {
            bundle.classLoader = ProgramPreviewFragmentArgs::class.java.classLoader
            // An absent isExpert key is not an error; it reads as false.
            val isExpert = if (bundle.containsKey("isExpert")) bundle.getBoolean("isExpert") else false
            // A missing key and a key present with a null value fail with different messages, so
            // the checks run in this order.
            if (!bundle.containsKey("trackId")) {
                throw IllegalArgumentException("Required argument \"trackId\" is missing and does not have an android:defaultValue")
            }
            val trackId = bundle.getString("trackId")
                ?: throw IllegalArgumentException("Argument \"trackId\" is marked as non-null but was passed a null value.")
            return ProgramPreviewFragmentArgs(trackId, isExpert)
        }
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ProgramPreviewFragmentArgs -> false
            trackId != other.trackId -> false
            isExpert != other.isExpert -> false
            else -> true
        }
    }

    /**
     * Example: with isExpert true the result is 31 * trackId.hashCode() + 1; with false it is 31 *
     * trackId.hashCode().
     */
    override fun hashCode(): Int
            = 31 * trackId.hashCode() + (if (isExpert) 1 else 0)

    override fun toString(): String {
        return "ProgramPreviewFragmentArgs(trackId=" + trackId + ", isExpert=" + isExpert + ")"
    }
}
