/*
 * Shows a run in progress on a Google map, with time, distance, pace, goal progress and run
 * controls. The view is built in onCreateView. The map arrives later through onMapReady, and until
 * then every map step is skipped because googleMap is null. Each RunTrackerPresenter passed to
 * onPresenterUpdate refreshes the readings and picks the buttons for the run state. It also leaves
 * for the finish screen once the run is complete and draws the route: the whole route once, then
 * only the current segment. The fragment asks for the current run and for the user's location by
 * app broadcasts. setupUi and resumeRun send the running transition, and locationReceiver is
 * registered and unregistered alongside the base class receivers.
 */
package life.ongo.android.app.fragments.run_tracker

import android.content.Intent
import android.os.RemoteException
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.broadcast.DispatchingReceiver
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.maps.CameraUpdateFactory
import com.telvora.core.unit_system.UnitMeasurementSystem
import app.ui.databinding.IncludeAudioRunnerBinding
import app.ui.databinding.RunTrackerBinding
import com.google.android.gms.maps.GoogleMap as c_2
import com.google.android.gms.maps.OnMapReadyCallback as e_2
import java.util.Locale
import life.ongo.android.app.OGApplication as AppGlobals
import life.ongo.android.app.activities.RunTrackerActivity
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.managers.RunTrackerState
import life.ongo.android.app.models.api.session.OGLocationDataPoint
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter
import life.ongo.android.app.services.android.OGRunTrackerService
import life.ongo.android.app.utils.UnitConversionUtil as UnitFormatter
import life.ongo.android.app.fragments.run_tracker.BaseRunTrackerFragment as BaseRunnerTracker
import life.ongo.android.app.extensions.safeNavigate
import life.ongo.android.app.extensions.sendAppBroadcast
import com.google.android.gms.maps.model.PolylineOptions

class RunTrackerMapFragment : BaseRunnerTracker(), e_2 {

    /**
     * Both getters read binding, which is lateinit, so calling them before onCreateView throws.
     */
    override fun getBinding(): IncludeAudioRunnerBinding = binding.runTrackerAudioRunner

    override fun getCountdownView(): androidx.appcompat.widget.AppCompatTextView = binding.runTrackerCountdownText

    lateinit var binding : RunTrackerBinding
    /**
     * Null until onMapReady delivers the map; each map operation checks it first and does nothing
     * while it is null.
     */
    var googleMap : c_2? = null

    override fun onCreateView(
        inflater : android.view.LayoutInflater,
        container : android.view.ViewGroup?,
        savedInstanceState : android.os.Bundle?
    ) : android.view.View? {

        val prefsUtil = AppGlobals.ogComponent.cryptoProvider.get()

        binding = DataBindingUtil.inflate(inflater, app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R.layout.fragment_run_tracker, container, false)

        // The cast throws if the inflated layout holds no fragment with this id; getMapAsync later
        // calls onMapReady on this fragment.
        val mapFragment = childFragmentManager.findFragmentById(app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R.id.runTrackerMapViewFragment) as SupportMapFragment

        mapFragment.getMapAsync(this)

        // Placeholder readings, shown until the first presenter update replaces them.
        binding.paceText = "--"
        binding.timeText = "00:00"
        binding.distanceText = "0.00"

        // The when covers both measurement systems, so the unit label is always one of these two
        // words.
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
        // Only results carrying permissionRequestCode are handled, and only the first result is
        // checked; an empty grantResults takes the toast branch.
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
        // Runs on every return to the screen: it logs the view, then broadcasts a request for the
        // current run.
        AnalyticsTracker.trackScreen("run-tracker-map", null)
        // request current run
        context?.let { it.sendAppBroadcast("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_REQUEST_CURRENT_RUN") }
    }

    override fun onMapReady(map : c_2) {
        // Storing the map lets later presenter updates draw on it; the location layer is turned on
        // here only when the activity reports permission granted.
        googleMap = map
        // If permission granted, locate user
        if (RunTrackerActivity.locationGranted) {
            requestUserLocation()
        }
    }

    override fun onAudioLoaded() {
        // Audio stays disabled on this screen even after audio loads, the same value onCreateView
        // sets.
        binding.audioEnabled = false
    }

    /**
     * onRequestPermissionsResult acts only on results that carry this code.
     */
    private val permissionRequestCode = 1
    /**
     * Zoom used for every camera move.
     */
    private val zoomLevel : Float = 16.5f
    var cameraLocked = false
    var presenter : RunTrackerPresenter? = null
    /**
     * True until the start marker and the whole route have been drawn once; after that only the
     * current segment is drawn again.
     */
    private var isFirstRoute = true
    /**
     * setupUi only sends the running-transition broadcast, the same one resumeRun sends.
     */
    override fun setupUi() {
        broadcastRunningTransition()
    }

    override fun registerReceivers() {
        // Keeps the base class receivers and adds locationReceiver for location-update broadcasts;
        // unregisterReceivers removes it again, so the two calls must stay paired.
        super.registerReceivers()
        val locationFilter = android.content.IntentFilter().apply {
            addAction("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_LOCATION_UPDATE")
        }

        context?.let {
            androidx.core.content.ContextCompat.registerReceiver(it, locationReceiver, locationFilter, 4)
        }
    }

    override fun unregisterReceivers() {
        super.unregisterReceivers()
        context?.unregisterReceiver(locationReceiver)
    }

    /**
     * Keeps the latest presenter, then derives the time, distance and pace readings from its
     * elapsed seconds and distance traveled.
     */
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

        val googleMapHandle = googleMap

        // Enable the my-location layer if it is not on yet
        googleMapHandle?.let { map ->
            val isEnabled = try {
                val enabled = map.isMyLocationEnabled
                enabled
            } catch (e : RemoteException) {
                // A map RemoteException is rethrown unchecked, so it leaves the update as an
                // exception.
                throw RuntimeRemoteException(e)
            }
            if (!isEnabled) {
                requestUserLocation()
            }
        }

        // Switch to the other FAB
        presenter.apply {
            // Running shows switcher child 1. Any state other than Running or Complete shows child
            // 0 and makes the resume button visible. The guards set a value only when it differs.
            when (runTrackerState) {
                RunTrackerState.Running -> {
                    if (binding.mSwitcher.displayedChild != 1) {
                        binding.mSwitcher.displayedChild = 1
                    }
                }

                // Stops the tracking service and moves to the finish screen, passing the presenter
                // as the argument; this branch runs on every update that reports Complete.
                RunTrackerState.Complete -> {
                    // Stop service
                    val serviceIntent = Intent(
                        context,
                        OGRunTrackerService::class.java
                    )
                    context?.stopService(serviceIntent)
                    // GO TO FINISH SCREEN
                    val action = RunTrackerMapFragmentDirections.actionRunTrackerMapFragmentToRunTrackerFinishFragment(this)
                    this@RunTrackerMapFragment.findNavController().safeNavigate(action)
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

            // Goal views appear only for a non-negative goalPercentage while hasAudio is false.
            // The description is capitalized and set only when the row is first made visible, so
            // "run 5 km" becomes "Run 5 km". The percentage is refreshed on every update.
            if (presenter.goalPercentage >= 0 && !hasAudio) {

                if (binding.mButtonRow.visibility == View.GONE) {
                    binding.mButtonRow.visibility = View.VISIBLE

                    binding.goalDescription = presenter.goalDescription.replaceFirstChar { it.titlecase(
                        Locale.getDefault()) }
                }

                binding.goalPercentage = presenter.goalPercentage
            }
        }

        binding.apply {
            timeText = timerText
            // Two decimals in the default locale: 3.14159 shows as 3.14, or as 3,14 where a comma
            // is the decimal separator.
            this.distanceText = String.format("%.2f", distance)
            paceText = formattedPace
        }

        googleMapHandle?.let { map ->
            var animate = false
            if (isFirstRoute) {
                // The start point is the first point of the first finished segment, otherwise the
                // first of the current segment. With neither, the whole method returns here;
                // isFirstRoute stays true and the next update tries again.
                val point = presenter.locationSegments.firstOrNull()?.firstOrNull()
                    ?: presenter.currentSegmentLocations.firstOrNull()
                    ?: return

                // Start marker, centred on the first recorded point
                val markerOptions = MarkerOptions()
                markerOptions.position(point.toLatLng())
                markerOptions.title(getString(R.string.run_tracker_start))
                markerOptions.icon(BitmapDescriptorFactory.fromResource(2131231583))
                markerOptions.anchor(0.5f, 0.5f)

                map.addMarker(markerOptions)

                // Each finished segment gets its own polyline, then the current segment gets one,
                // so separate segments are not joined by a line.
                for (segment in presenter.locationSegments) {
                    drawSegment(segment)
                }

                drawSegment(presenter.currentSegmentLocations)
                isFirstRoute = false
            } else {

                // Later updates draw the current segment only once it holds at least two points,
                // and camera moves from then on are animated.
                if (presenter.currentSegmentLocations.size >= 2) {
                    drawSegment(presenter.currentSegmentLocations)
                }

                animate = true
            }

            // The camera follows the last point of the current segment: it jumps on the first draw
            // and animates afterwards. With an empty current segment it stays where it is.
            presenter.currentSegmentLocations.lastOrNull()?.let { lastPoint ->
                moveCamera(lastPoint, animate)
            }
        }
    }

    /**
     * Adds one polyline through the points in list order, 10 pixels wide at z-index 10 in the
     * primary color; the color is read from context, so the fragment must be attached.
     */
    private fun drawSegment(locationsDataPoints : List<OGLocationDataPoint>) {
        val polylineOptions = PolylineOptions().apply {
            width(10f)
            zIndex(10f)
            color(context?.getColor(R.color.colorPrimary)!!)
        }

        polylineOptions.addAll(locationsDataPoints.map { it.toLatLng() })
        googleMap?.addPolyline(polylineOptions)
    }

    /**
     * Centers on the point at zoomLevel. Animated moves rethrow map RemoteExceptions unchecked,
     * instant moves call moveCamera directly, and with no map nothing happens.
     */
    fun moveCamera(point : OGLocationDataPoint, animated: Boolean) {

        val update = CameraUpdateFactory.newLatLngZoom(
            LatLng(point.lat, point.lng),
            zoomLevel
        )

        if (animated)
            googleMap?.let { map ->
                try {
                    map.animateCamera(update)
                } catch (e : RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
        else
            googleMap?.moveCamera(update)
    }

    /**
     * Called after a permission grant, from onMapReady when permission is already known, and from
     * presenter updates while the location layer is off.
     */
    private fun requestUserLocation() {
        // Enable my location layer
        googleMap?.let { map ->
            try {
                map.isMyLocationEnabled = true
            } catch (e : RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }

        // Hide my location button
        googleMap?.uiSettings?.let { uiSettings ->
            try {
                // The map's own my-location button is turned off while the location layer stays
                // on.
                uiSettings.isMyLocationButtonEnabled = false
            } catch (e : RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }

        // Request user location
        context?.let { it.sendAppBroadcast("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_REQUEST_USER_LOCATION") }
    }

    /**
     * Sends the running-transition action restricted to this app's package, so only receivers in
     * that package get it; nothing is sent while the fragment has no context.
     */
    private fun broadcastRunningTransition() {
        context?.let {
            val runningIntent = Intent(
                "app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_TRANSITION_RUNNING"
            ).apply {
                action = "app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_TRANSITION_RUNNING"
                setPackage(context?.packageName)
            }
            it.sendBroadcast(runningIntent)
        }
    }

    /** Resumes a paused run from the resume button. */
    fun resumeRun() {
        broadcastRunningTransition()
    }

    // The buttons' clicks, each one kind of the screen's click listener.
    private fun clickChange() = MapFragmentClickListener(this, 0).onClick(binding.mFabStart)

    /**
     * A new listener object is built on every click and run at once on its button.
     */
    private fun clickStop() = MapFragmentClickListener(this, 1).onClick(binding.mFabStop)

    private fun clickResume() = MapFragmentClickListener(this, 2).onClick(binding.mFabResume)

    private fun dismissSettings() = MapFragmentClickListener(this, 3).onClick(binding.mFabSettings)

    private fun clickPause() = MapFragmentClickListener(this, 4).onClick(binding.mFabPause)

    // region Broadcast Receiver
    private val locationReceiver = DispatchingReceiver(this, 11)
    // endregion
}
