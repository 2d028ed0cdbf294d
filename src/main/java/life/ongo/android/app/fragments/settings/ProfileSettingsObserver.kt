package life.ongo.android.app.fragments.settings

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

/**
 * Observer of [ProfileSettingsFragment]: [type] 0 shows or hides the progress bar while loading,
 * any other value reports the result of a profile change and navigates up.
 */
internal class ProfileSettingsObserver(
    private val fragment: ProfileSettingsFragment,
    private val type: Int,
) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        when (type) {
            0 -> {
                // Loading updates must be non-null, since a null value throws here.
                val isLoading: Boolean = value!!
                fragment.binding.loadingBar.visibility =
                    if (isLoading) View.VISIBLE else View.GONE
            }
            else -> {
                // Null counts as failure, so only an explicit true shows the success message.
                val messageResId = if (value == true) {
                    R.string.settings_profile_change_success
                } else {
                    R.string.settings_profile_change_failure
                }
                Toast.makeText(fragment.context, messageResId, Toast.LENGTH_SHORT).show()
                // Navigates up after the toast for both success and failure.
                fragment.findNavController().navigateUp()
            }
        }
    }
}
