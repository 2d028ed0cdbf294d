package life.ongo.android.app.adapters.home.holder

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import life.ongo.android.app.activities.RunTrackerActivity
import life.ongo.android.app.fragments.misc.LocationPermissionDialogFragment

/**
 * The location dialog's confirm button (kind 1). After a denial the dialog offers the app's
 * settings page, whose result (request 123) the dialog reads; otherwise it closes and the run
 * tracker asks for the permission, whose answer (request 1) the activity reads.
 */
class HomeCardClickListener(val kind: Int, val target: Any?, val openSetting: Boolean) : View.OnClickListener {

    override fun onClick(view: View?) {
        val dialog = target as LocationPermissionDialogFragment
        if (openSetting) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", dialog.requireContext().packageName, null))
            dialog.startActivityForResult(intent, 123)
        } else {
            val activity = dialog.activity as? RunTrackerActivity
            dialog.dismiss()
            activity?.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), activity.locationRequestCode)
        }
    }
}
