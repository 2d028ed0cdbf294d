package life.ongo.android.app.fragments.run_tracker

import android.content.Intent
import android.os.RemoteException
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.mediarouter.app.o0_2
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.broadcast.DispatchingReceiver
import com.google.android.gms.internal.cast.w_2
import com.google.android.gms.internal.maps.m_2
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.crypto.tink.internal.v_2
import com.telvora.core.unit_system.UnitMeasurementSystem
import app.ui.databinding.IncludeAudioRunnerBinding
import app.ui.databinding.RunTrackerBinding
import h9.c_2
import h9.e_2
import java.util.Locale
import life.ongo.android.app.AppGlobals
import life.ongo.android.app.activities.RunTrackerActivity
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.managers.RunTrackerState
import life.ongo.android.app.models.api.session.OGLocationDataPoint
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter
import life.ongo.android.app.services.android.OGRunTrackerService
import life.ongo.android.app.utils.UnitFormatter

/**
 * googleMap stays null until x receives the map, so every map call below checks for null first.
 */
class RunTrackerMapFragment : BaseRunnerTracker(), e_2 {

    override fun getBinding(): IncludeAudioRunnerBinding = binding.runTrackerAudioRunner

    override fun getCountdownView(): androidx.appcompat.widget.AppCompatTextView = binding.runTrackerCountdownText

    private lateinit var binding : RunTrackerBinding
    var googleMap : c_2? = null

    override fun onCreateView(
        inflater : android.view.LayoutInflater,
        container : android.view.ViewGroup?,
        savedInstanceState : android.os.Bundle?
    ) : android.view.View? {

        val prefsUtil = AppGlobals.getOgComponent().prefsUtilProvider.get()

        binding = DataBindingUtil.inflate(inflater, app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R.layout.fragment_run_tracker, container, false)

        // The lookup has to follow inflation. The cast throws if no fragment with this id is
        // attached.
        val mapFragment = childFragmentManager.findFragmentById(app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R.id.runTrackerMapViewFragment) as SupportMapFragment

        mapFragment.J(this)

        // These placeholders stay until the first presenter update replaces them.
        binding.paceText = "--"
        binding.timeText = "00:00"
        binding.distanceText = "0.00"

        val distanceUnit = when (UnitFormatter.currentSystem) {
            UnitMeasurementSystem.Imperial -> "Miles"
            UnitMeasurementSystem.Metric -> "Kilometers"
        }

        binding.distanceUnit = distanceUnit

        binding.audioEnabled = false

        // Set click listeners
        binding.mFabStart.setOnClickListener { clickChange() }

        binding.mFabResume.setOnClickListener { clickResume() }

        binding.mFabStop.setOnClickListener { clickStop() }

        binding.mFabSettings.setOnClickListener { dismissSettings() }

        binding.mFabPause.setOnClickListener { clickPause() }

        // Return view
        return binding.root
    }

    override fun onRequestPermissionsResult(requestCode : Int, permissions : Array<out String>, grantResults : IntArray
    ) {
        // Results for other request codes are ignored. An empty grant array, as on a cancelled
        // request, counts as a denial.
        if (requestCode == permissionRequestCode) {
            // Check if permission was granted
            if ( grantResults.isNotEmpty() && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                requestUserLocation()
            }
            else {
                // Fail
                Toast.makeText( context, getString(R.string.run_tracker_permission_denied), Toast.LENGTH_LONG ).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen("run-tracker-map", null)
        // request current run
        context?.let { androidx.work.impl.e0_2.w("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_REQUEST_CURRENT_RUN", it) }
    }

    /**
     * Location is requested here only when permission is already granted. Otherwise
     * onRequestPermissionsResult requests it once permission is granted.
     */
    override fun x(map : c_2) {
        googleMap = map
        // If permission granted, locate user
        if (RunTrackerActivity.locationGranted) {
            requestUserLocation()
        }
    }

    override fun onAudioLoaded() {
        binding.audioEnabled = false
    }

    private val permissionRequestCode = 1
    private val zoomLevel : Float = 16.5f
    var cameraLocked = false
    var presenter : RunTrackerPresenter? = null
    /**
     * The whole route is drawn once. After that, only the current segment is redrawn.
     */
    private var isFirstRoute = true
    /**
     * Called through StartCountdownAction, so the running transition is broadcast from here.
     */
    override fun setupUi() {
        broadcastRunningTransition()
    }

    override fun registerReceivers() {
        super.registerReceivers()
        val locationFilter = android.content.IntentFilter().apply {
            addAction("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_LOCATION_UPDATE")
        }

        context?.let {
            c1.g_2.c(it, locationReceiver, locationFilter, 4)
        }
    }

    override fun unregisterReceivers() {
        super.unregisterReceivers()
        context?.unregisterReceiver(locationReceiver)
    }

    override fun onPresenterUpdate(presenter : RunTrackerPresenter) {
        this.presenter = presenter
        // If complete, go to finished screen
        // Timer label
        val timerText = UnitFormatter.formatPaceMinutes(presenter.secondsElapsed)

        val distance = UnitFormatter.toDisplayDistance(presenter.distanceTraveled)

        val formattedPace = UnitFormatter.formatPace(
            presenter.distanceTraveled,
            presenter.secondsElapsed
        )

        // Read once into a local, so both map blocks below see the same value.
        val googleMapHandle = googleMap

        // Enable the my-location layer if it is not on yet
        googleMapHandle?.let { map ->
            val isEnabled = try {
                val delegate = map.a_3
                val parcel = delegate.X(delegate.l0(), 21)
                val enabled = parcel.readInt() != 0
                parcel.recycle()
                enabled
            } catch (e : RemoteException) {
                throw RuntimeRemoteException(e)
            }
            // This check runs on every update, so a layer found off is switched on again.
            if (!isEnabled) {
                requestUserLocation()
            }
        }

        // Switch to the other FAB
        presenter.apply {
            when (runTrackerState) {
                RunTrackerState.Running -> {
                    // Checking first avoids resetting the switcher on every update.
                    if (binding.mSwitcher.displayedChild != 1) {
                        binding.mSwitcher.displayedChild = 1
                    }
                }

                RunTrackerState.Complete -> {
                    // Stop service
                    val serviceIntent = Intent(
                        context,
                        OGRunTrackerService::class.java
                    )
                    context?.stopService(serviceIntent)
                    // GO TO FINISH SCREEN
                    val action = RunTrackerMapFragmentDirections.actionRunTrackerMapFragmentToRunTrackerFinishFragment(this)
                    androidx.work.impl.model.f_2.l0(o0_2.i(this@RunTrackerMapFragment), action)
                }
                else -> {
                    if (binding.mSwitcher.displayedChild != 0) {
                        binding.mSwitcher.displayedChild = 0
                    }
                    if (binding.mFabResume.visibility == View.GONE) {
                        binding.mFabResume.visibility = View.VISIBLE
                    }
                }
            }

            // A negative goalPercentage keeps goal progress hidden. The row and description are
            // set once, when the row first appears. The percentage is refreshed on every update.
            if (presenter.goalPercentage >= 0 && !hasAudio) {

                if (binding.mButtonRow.visibility == View.GONE) {
                    binding.mButtonRow.visibility = View.VISIBLE

                    // Capitalises only the first character in the default locale, e.g. "run 5 km"
                    // becomes "Run 5 km".
                    binding.goalDescription = presenter.goalDescription.replaceFirstChar { it.titlecase(
                        Locale.getDefault()) }
                }

                binding.goalPercentage = presenter.goalPercentage
            }
        }

        binding.apply {
            timeText = timerText
            // With no locale given, the default locale picks the separator, e.g. 3.456 shows as
            // "3.46" or "3,46".
            this.distanceText = String.format("%.2f", distance)
            paceText = formattedPace
        }

        googleMapHandle?.let { map ->
            var animate = false
            if (isFirstRoute) {
                // With no points yet, return leaves onPresenterUpdate. isFirstRoute stays true, so
                // the next update tries again, and the camera is not moved.
                val point = presenter.locationSegments.firstOrNull()?.firstOrNull()
                    ?: presenter.currentSegmentLocations.firstOrNull()
                    ?: return

                // Start marker, centred on the first recorded point
                val markerOptions = j9.f_2()
                markerOptions.k(point.toLatLng())
                markerOptions.d = getString(R.string.run_tracker_start)
                markerOptions.g = w_2.k(2131231583)
                markerOptions.p = 0.5f
                markerOptions.v = 0.5f

                map.a(markerOptions)

                for (segment in presenter.locationSegments) {
                    drawSegment(segment)
                }

                drawSegment(presenter.currentSegmentLocations)
                isFirstRoute = false
            } else {

                // A segment needs at least two points to form a line.
                if (presenter.currentSegmentLocations.size >= 2) {
                    drawSegment(presenter.currentSegmentLocations)
                }

                // Only the first positioning jumps. Later moves animate.
                animate = true
            }

            presenter.currentSegmentLocations.lastOrNull()?.let { lastPoint ->
                moveCamera(lastPoint, animate)
            }
        }
    }

    /**
     * Does nothing on the map while googleMap is null.
     */
    private fun drawSegment(locationsDataPoints : List<OGLocationDataPoint>) {
        val polylineOptions = j9.h_2().apply {
            g = 10f
            d = 10f
            f = context?.getColor(R.color.colorPrimary)!!
        }

        polylineOptions.k(locationsDataPoints.map { it.toLatLng() })
        googleMap?.b(polylineOptions)
    }

    /**
     * Always uses zoomLevel, so every move also resets the zoom to 16.5.
     */
    private fun moveCamera(point : OGLocationDataPoint, animated: Boolean) {

        val update = v_2.x(
            LatLng(point.lat, point.lng),
            zoomLevel
        )

        if (animated)
            googleMap?.let { map ->
                try {
                    val delegate = map.a_3
                    val parcel = delegate.l0()
                    m_2.b(parcel, update.a)
                    delegate.p0(parcel, 5)
                } catch (e : RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
        else
            googleMap?.d(update)
    }

    /**
     * Switches the location layer on, hides its button, then asks for a location. Also reached
     * from onPresenterUpdate whenever the layer reads off.
     */
    private fun requestUserLocation() {
        // Enable my location layer
        googleMap?.let { map ->
            try {
                val delegate = map.a_3
                val parcel = delegate.l0()
                parcel.writeInt(1)
                delegate.p0(parcel, 22)
            } catch (e : RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }

        // Hide my location button
        googleMap?.c()?.let { uiSettings ->
            try {
                val delegate = uiSettings.d as i9.d_2
                val parcel = delegate.l0()
                parcel.writeInt(0)
                delegate.p0(parcel, 3)
            } catch (e : RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }

        // Request user location
        context?.let { androidx.work.impl.e0_2.w("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_REQUEST_USER_LOCATION", it) }
    }

    private fun broadcastRunningTransition() {
        context?.let {
            val runningIntent = Intent(
                "app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_TRANSITION_RUNNING"
            ).apply {
                action = "app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_TRANSITION_RUNNING"
                // Restricting the broadcast to this package keeps it from other apps.
                setPackage(context?.packageName)
            }
            it.sendBroadcast(runningIntent)
        }
    }

    // region Broadcast Receiver
    private val locationReceiver = DispatchingReceiver(this, 11)
    // endregion
}
