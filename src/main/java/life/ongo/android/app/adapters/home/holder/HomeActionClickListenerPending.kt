// The location-permission kind of HomeActionClickListener (any kind but 0): the run tracker's
// LocationPermissionDialogFragment and the permission requests are not in the build yet. Moved
// unchanged from the listener's `when (kind)`; it goes back there when they join (left out until then).
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import life.ongo.android.app.fragments.misc.LocationPermissionDialogFragment
import permissions.PermissionRequests

            else -> {
                (payload as LocationPermissionDialogFragment).apply {
                    updateState(false, false)
                    when(flag) {
                        true -> {
                            // Opens this app's system settings page; skipped when the fragment has
                            // no activity.
                            activity?.run {
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                val uri = Uri.parse("package:" + context?.packageName)
                                intent.data = uri
                                // The result comes back to the fragment's onActivityResult with
                                // request code 123.
                                startActivityForResult(intent, 123)
                            }
                        }
                        else -> {
                            // requireActivity throws IllegalStateException if the fragment is not
                            // attached.
                            requireActivity().run {
                                PermissionRequests.request(this,
                                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                    1
                                )
                            }
                        }
                    }
                }
            }
