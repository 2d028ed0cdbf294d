/*
 * Picks one of two click actions by the kind given at construction and casts payload to the type
 * that action needs. For kind 0 the payload is a possibly null program carousel. A tap navigates
 * from home to the preview of the carousel's first item, but only when flag is true and the item
 * list is non-empty. For any other kind the payload must be a non-null location permission dialog.
 * It is dismissed first, and then flag chooses between opening the app's system settings page and
 * asking for fine location permission.
 */
package life.ongo.android.app.adapters.home.holder

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat as PermissionRequests
import androidx.navigation.Navigation
import life.ongo.android.app.extensions.safeNavigate
import life.ongo.android.app.fragments.home.HomeFragmentDirections
import life.ongo.android.app.fragments.misc.LocationPermissionDialogFragment
import life.ongo.android.app.models.api.home.OGHomeCardProgramCarousel

// kind 0 opens the carousel's first session, any other kind handles the location permission dialog
class HomeActionClickListener(private val kind: Int, private val payload: Any?, private val flag: Boolean) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (payload as OGHomeCardProgramCarousel?)?.let { carousel ->
                    carousel.items?.let { items ->
                        if (flag && items.isNotEmpty()) {
                            items.first().run {
                                // Inside run, objectId and isPremium come from the first item,
                                // while carousel.objectId is the carousel's own id.
                                HomeFragmentDirections.actionHomeFragmentToLibrarySessionPreviewFragment(carousel.objectId, objectId, isPremium).apply {
                                    Navigation.findNavController(v!!).safeNavigate(this)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                (payload as LocationPermissionDialogFragment).apply {
                    dismiss()
                    when(flag) {
                        true -> {
                            // With no activity attached this branch does nothing, whereas
                            // requireActivity in the else branch throws in that case.
                            activity?.run {
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                val uri = Uri.parse("package:" + context?.packageName)
                                intent.data = uri
                                // The receiver here is the activity, so the result for request
                                // code 123 goes to the activity, not the dialog.
                                startActivityForResult(intent, 123)
                            }
                        }
                        else -> {
                            requireActivity().run {
                                PermissionRequests.requestPermissions(this,
                                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                    1
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
