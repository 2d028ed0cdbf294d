/*
 * Hosts the run tracker. On first start it resolves the run type from the launch intent and uses a
 * DevCycle flag to pick the v2 nav graph or a legacy fragment. It then secures location permission
 * for outdoor runs and starts OGRunTrackerService in the foreground with session metadata. onStart
 * relies on the dvcClient and v2ViewModel that onCreate fills in. Permission results re-enter the
 * start path, and locationGranted sits on the companion, shared by all instances.
 */
package life.ongo.android.app.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import life.ongo.android.app.activities.RunTrackerBackPressedCallback as h0_2
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.devcycle.sdk.android.api.DevCycleClient
import life.ongo.android.app.OGApplication
import life.ongo.android.app.fragments.misc.LocationPermissionDialogFragment
import life.ongo.android.app.globals.OGFeatureFlags
import life.ongo.android.app.managers.RunTrackerRunType
import life.ongo.android.app.models.local.run_tracker.RunTrackerGoal
import life.ongo.android.app.models.local.run_tracker.RunTrackerGoalType
import life.ongo.android.app.models.local.run_tracker.RunTrackerTrackSessionMetaData
import life.ongo.android.app.services.android.OGRunTrackerService
import life.ongo.android.app.viewmodels.RunTrackerState2

class RunTrackerActivity : FragmentActivity() {
    /**
     * onRequestPermissionsResult handles only results that carry this request code.
     */
    val locationRequestCode: Int = 1
    /**
     * Receives this activity and is registered with the back dispatcher in onCreate.
     */
    val onBackPressedCallback = h0_2(this)

    /**
     * Both lateinit fields are assigned in onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dvcClient: DevCycleClient
    lateinit var v2ViewModel: RunTrackerState2

    /**
     * Held per instance, so a recreated activity runs the setup in onStart again.
     */
    private var trackerStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Obtain feature flags from DVC
        dvcClient = OGApplication.ogComponent.appStateProvider.get() as DevCycleClient

        // Obtain view model from DI framework
        v2ViewModel = OGApplication.ogComponent.statelessProvider.get() as RunTrackerState2

        setContentView(R.layout.activity_run_tracker)

        getActionBar()?.show()
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    override fun onStart() {
        super.onStart()

        // The tracker is set up once per activity instance, not again on each return to it.
        if (trackerStarted) return
        trackerStarted = true

        // The run type may arrive as a serialized enum or as a string matched against each entry's
        // value; the serialized form wins when both are present.
        val serializedRunType = intent?.extras?.getSerializable("runType") as? RunTrackerRunType
        val runTypeRaw = intent?.extras?.getString("runType")
        val runType = serializedRunType
            ?: runTypeRaw.let { value ->
                RunTrackerRunType.entries.firstOrNull { it.value == value }
            }

        if (dvcClient.variable(OGFeatureFlags.SESSION_EXPERIENCE_V2.id, OGFeatureFlags.SESSION_EXPERIENCE_V2.defaultValue).value as Boolean) {
            // Set if run type is run/walk or treadmill
            if (runType != null) {
                this.v2ViewModel.runType = runType
            }

            this.requestLocationAndStart()

            Navigation.findNavController(this, R.id.runTrackerNavGraphContainer).setGraph(R.navigation.run_tracker_v2)
        } else {
            // The legacy path recognizes only treadmill and running, by enum or raw string.
            // Anything else returns without a service or navigation, and trackerStarted stays
            // true, so later starts do not retry.
            val fragmentId = if (serializedRunType == RunTrackerRunType.Treadmill || runTypeRaw == "treadmill") {
                this.v2ViewModel.runType = RunTrackerRunType.Treadmill
                R.id.runTrackerTreadmillFragment
            } else if (serializedRunType == RunTrackerRunType.Running || runTypeRaw == "running") {
                this.v2ViewModel.runType = RunTrackerRunType.Running
                R.id.runTrackerMapFragment
            } else {
                return
            }

            this.requestLocationAndStart()

            Navigation.findNavController(this, R.id.runTrackerNavGraphContainer).navigate(fragmentId, null)
        }
    }

    fun requestLocationAndStart() {
        val permission = Manifest.permission.ACCESS_FINE_LOCATION
        val hasLocationPermission = ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
        // Any run type other than Running counts as indoor.
        val isIndoor = this.v2ViewModel.runType != RunTrackerRunType.Running

        // Permission held: mark running and start the service. Indoor without permission: start
        // without location. Outdoor without permission: show the dialog and return, leaving the
        // start to a later permission result.
        if (hasLocationPermission) {
            locationGranted = true
            // Both the LiveData and the plain flag are set here, while the permission-result path
            // sets only runningState.
            this.v2ViewModel.runningState.value = true
            this.v2ViewModel.running = true
        } else if (isIndoor) {
            // Indoor
            // Nothing to do
        } else {
            showLocationPermissionDialog()
            return
        }

        startTrackerService()
    }

    fun showLocationPermissionDialog() {
        val permission = Manifest.permission.ACCESS_FINE_LOCATION
        // Passed to the dialog as its open-settings argument.
        val shouldShowSettingLink = shouldShowRequestPermissionRationale(permission)
        val dialog = LocationPermissionDialogFragment()

        val args = Bundle()
        args.putBoolean("Arg : Open Setting", shouldShowSettingLink)
        dialog.arguments = args
        dialog.show(supportFragmentManager, "Permission Location Dialog")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == locationRequestCode) {
            // An empty result array, as when the request is interrupted, is treated as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                locationGranted = true
                v2ViewModel.runningState.value = true
                startTrackerService()
            } else {
                val permission = Manifest.permission.ACCESS_FINE_LOCATION
                // After a denial the permission is checked again, and the dialog returns only
                // while it is still missing.
                val hasLocationPermission = ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

                if (!hasLocationPermission) showLocationPermissionDialog()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result for request code 123 re-runs the whole check, so a permission granted meanwhile
        // starts the service.
        if (requestCode == 123) {
            requestLocationAndStart()
        }
    }

    fun startTrackerService() {
        // Metadata supplied in the extras is used as is; only when it is absent is a goal built
        // from the intent's data URI.
        var sessionMetaData = intent?.extras
            ?.getParcelable<RunTrackerTrackSessionMetaData>("metaData")

        if (sessionMetaData == null) {
            val uri = intent?.getData()
            val durationString = uri?.getQueryParameter("duration") ?: "-1"
            val distanceString = uri?.getQueryParameter("distance") ?: "-1"
            val units = uri?.getQueryParameter("units")
            // A missing parameter defaults to -1, meaning no goal. A present but non-numeric value
            // also means no goal.
            val duration = durationString.toDoubleOrNull() ?: -1.0
            var distance = distanceString.toDoubleOrNull() ?: -1.0
            val unitRaw = units
            // Duration takes precedence: duration=20&distance=5&units=km yields a Duration goal of
            // 1200, and duration=1.5 yields 90 because toInt truncates. Distance needs units of km
            // or mi; otherwise the goal is None.
            val goal = if (duration > 0) {
                RunTrackerGoal(
                    RunTrackerGoalType.Duration,
                    (duration * 60).toInt(),
                    null,
                    null
                )
            } else if (distance > 0 && (unitRaw == "km" || unitRaw == "mi")) {
                RunTrackerGoal(
                    RunTrackerGoalType.Distance,
                    null,
                    distance,
                    unitRaw
                )
            } else {
                RunTrackerGoal(
                    RunTrackerGoalType.None,
                    null,
                    null,
                    null
                )
            }
            // Metadata built from the URI is always marked non-v2.
            sessionMetaData = RunTrackerTrackSessionMetaData(
                goal = goal,
                isV2Mode = false
            )
        }

        val serviceIntent = Intent(this, OGRunTrackerService::class.java)
        serviceIntent.putExtra("metaData", sessionMetaData)
        // On Android 8 and later, a service started this way must call startForeground soon after
        // it starts.
        ContextCompat.startForegroundService(this, serviceIntent)
    }

    companion object {
        /**
         * Process-wide flag, set true in this class and never reset here.
         */
        var locationGranted = false
    }
}
