package life.ongo.android.app.managers

import android.app.Activity
import android.view.View
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import java.lang.ref.WeakReference
import logging.AppLogHolder

/**
 * Holds the activity and update manager weakly, so this listener keeps neither alive. It registers
 * itself with the manager on creation.
 */
class AppUpdateHandler
/**
 * Create a new AppUpdateHandler instance.
 * @param activity the activity to host the update completion snackbar
 */
constructor(activity: WeakReference<Activity>, appUpdateManager: WeakReference<AppUpdateManager>) :
    InstallStateUpdatedListener, OnSuccessListener<AppUpdateInfo> {

    /**
     * Reference to the activity for displaying the snackbar
     */
    private val activityRef: WeakReference<Activity>

    val appUpdateManagerRef: WeakReference<AppUpdateManager>

    init {
        this.activityRef = activity
        this.appUpdateManagerRef = appUpdateManager

        // observe events from app update manager
        appUpdateManager.get()?.let { manager ->
            synchronized(manager) {
                manager.registerListener(this)
            }
        }
    }

    // Install state changes are not handled here.
    override fun onStateUpdate(state: InstallState) {}

    /**
     * Shows a [Snackbar] to tell the user to restart the app to complete the update.
     * Used in cases where the update has been completed in the background in the flexible flow.
     */
    fun showUpdateReadySnackbar() {
        // Returns without showing anything once the activity is gone or has no layout view to host
        // the snackbar.
        val activity = activityRef.get()

        val view = activity?.findViewById<View>(R.id.activity_og_layout) ?: return

        val appName = activityRef.get()?.getString(R.string.app_name) ?: return

        Snackbar.make(view, "$appName is ready to update.", Snackbar.LENGTH_LONG)
            .setAction("Restart") {
                // Triggers the completion of the update of the app for the flexible flow.
                appUpdateManagerRef.get()?.completeUpdate()
            }
            .setActionTextColor(view.context.getColor(R.color.colorPrimaryAction))
            .show()
    }

    override fun onSuccess(result: AppUpdateInfo?) {

        val info: AppUpdateInfo? = result

        if (info != null) {
            // Nothing is done once the activity has been released, since the update flow needs it.
            val activity = activityRef.get() ?: return

            // check if a flexible update is ready to be installed
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                showUpdateReadySnackbar()
            } else if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // check if an immediate update is available
                val updateAllowed = info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
                if (updateAllowed) {

                    // Failures to start the immediate flow are reported and not rethrown, so they
                    // do not escape this callback.
                    try {

                        // Start an activity result for immediate in-app update
                        appUpdateManagerRef.get()?.startUpdateFlowForResult(
                            info,
                            activity,
                            AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE),
                            10
                        )
                    } catch (e: Exception) {
                        AppLogHolder.ErrorReporter.e()
                    }

                }
            }
        }
    }

    companion object
}
