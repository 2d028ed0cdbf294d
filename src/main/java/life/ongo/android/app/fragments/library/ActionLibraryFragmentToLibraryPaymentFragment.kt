/*
 * Describes one navigation step from the library screen to the payment screen. Each read of
 * arguments builds a new Bundle, using the key names the destination reads.
 */
package life.ongo.android.app.fragments.library

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import java.io.Serializable
import life.ongo.android.app.models.local.OGNavDirection

data class ActionLibraryFragmentToLibraryPaymentFragment(
    val direction: OGNavDirection?,
    val context: String?,
    val overrideTabBar: Boolean = true
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_libraryFragment_to_libraryPaymentFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() = Bundle().apply {
            // The branch is chosen by the declared type of OGNavDirection, not by the value, so a
            // null direction is still stored under its key. If that type is neither Parcelable nor
            // Serializable, no direction key is written at all.
            if (Parcelable::class.java.isAssignableFrom(OGNavDirection::class.java)) {
                this.putParcelable("direction", this@ActionLibraryFragmentToLibraryPaymentFragment.direction as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(OGNavDirection::class.java)) {
                this.putSerializable("direction", this@ActionLibraryFragmentToLibraryPaymentFragment.direction as Serializable?)
            }
            this.putString("context", this@ActionLibraryFragmentToLibraryPaymentFragment.context)
            this.putBoolean("overrideTabBar", this@ActionLibraryFragmentToLibraryPaymentFragment.overrideTabBar)
        }
}
