/*
 * Holds the review dialog's navigation arguments, which are built from a Bundle by fromBundle. The
 * ReviewContext argument is required and may not be null. objectId is optional and defaults to an
 * empty string, but an explicit null for it is rejected.
 */
package life.ongo.android.app.fragments.misc

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import life.ongo.android.app.managers.ReviewContext

data class ReviewDialogFragmentArgs(
        val context: ReviewContext,
        val objectId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewDialogFragmentArgs {
            // Sets the class loader so that a Parcelable value can be unmarshalled with this app's
            // classes.
            bundle.classLoader = ReviewDialogFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("context")) {
                throw IllegalArgumentException("Required argument \"context\" is missing and does not have an android:defaultValue")
            }
            // An enum type passes this check because every enum is Serializable.
            if (!Parcelable::class.java.isAssignableFrom(ReviewContext::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ReviewContext::class.java)) {
                throw UnsupportedOperationException(ReviewContext::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A value of another type here throws ClassCastException, not
            // IllegalArgumentException.
            val context = bundle.get("context") as ReviewContext?
                    ?: throw IllegalArgumentException("Argument \"context\" is marked as non-null but was passed a null value.")
            // A missing key falls back to the default, but a key that is present with a null value
            // throws.
            val objectId: String = if (bundle.containsKey("objectId")) {
                bundle.getString("objectId") ?: throw IllegalArgumentException(
                        "Argument \"objectId\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }

            return ReviewDialogFragmentArgs(context, objectId)
        }
    }
}
