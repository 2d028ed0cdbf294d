/*
 * Shows a run while it is tracked and relays the tracker's state to the screen. onCreateView
 * fetches the view model, inflates the layout and branches on run type: an outdoor run requests
 * the map asynchronously, and a treadmill run shows an image and makes the distance field
 * editable. Each onPresenterUpdate call writes distance, pace and duration into the fields and
 * toggles buttons and overlays by state. On Complete it stops the tracking service and navigates
 * to the summary. Drawing depends on two pieces of shared state: `map`, which is null until
 * onMapReady, and `firstSegment`, which separates the initial full redraw from later incremental
 * ones.
 */
package life.ongo.android.app.fragments.run_tracker

import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException

import app.ui.databinding.IncludeAudioRunnerBinding
import app.ui.databinding.SessionDetailBinding

import life.ongo.android.app.OGApplication
import life.ongo.android.app.managers.RunTrackerRunType
import life.ongo.android.app.managers.RunTrackerState
import life.ongo.android.app.models.api.session.OGLocationDataPoint
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter
import life.ongo.android.app.services.android.OGRunTrackerService
import life.ongo.android.app.utils.UnitConversionUtil as UnitFormatter
import life.ongo.android.app.extensions.safeNavigate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import logging.AppLogHolder
import life.ongo.android.app.viewmodels.RunTrackerState2

class RunTrackerV2Fragment : BaseRunTrackerFragment(), OnMapReadyCallback {

    private var map: GoogleMap? = null

    override lateinit var viewModel: RunTrackerState2

    private lateinit var binding: SessionDetailBinding
    /**
     * Both accessors read the lateinit binding, so they may only be called after onCreateView has
     * inflated it.
     */
    override fun getBinding(): IncludeAudioRunnerBinding = binding!!.runTrackerV2GuidedAudio
    override fun getCountdownView(): AppCompatTextView = binding!!.runTrackerV2GetReadyTime

    override fun onAudioLoaded() {
        binding!!.runTrackerV2Progress.visibility = View.GONE
    }

    /**
     * Stays true until a presenter update arrives with the map ready and at least one location.
     * That update draws the start marker and all segments, and moves the camera without animation.
     */
    private var firstSegment = true

    override fun onPresenterUpdate(presenter: RunTrackerPresenter) {
        viewModel.presenter = presenter
        // Metrics are hidden only while a treadmill run is in the Running state; every other state
        // and run type shows them.
        binding.runTrackerV2MetricsContainer.visibility = if (presenter.runTrackerState == RunTrackerState.Running &&
            viewModel.runType == RunTrackerRunType.Treadmill
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }
        val unitSystem = UnitFormatter.currentSystem
        // The distance is converted to display units and rounded to two decimals, so 3.14159
        // becomes "3.14".
        var mileage = "%.2f".format(UnitFormatter.toDisplayDistance(presenter.distanceTraveled))
        val pace = UnitFormatter.formatPace(presenter.distanceTraveled, presenter.secondsElapsed)
        // Under one elapsed second the duration shows "00:00" instead of a formatted value.
        var duration = if (presenter.secondsElapsed >= 1.0) {
            UnitFormatter.formatPaceMinutes(presenter.secondsElapsed)
        } else {
            "00:00"
        }
        // The distance goes into titleInput, the pace into notesInput and the duration into
        // statusText.
        binding!!.titleInput.editText.setText(mileage)
        binding!!.notesInput.editText.setText(pace)
        binding!!.statusText.text = duration
        // Running uses one image resource and every other state uses the second one.
        val deleteRes = when (presenter.runTrackerState) {
            RunTrackerState.Running -> 2131231414
            else -> 2131231415
        }
        binding!!.deleteButton.setImageResource(deleteRes)
        // The next button appears only while paused.
        binding!!.runTrackerV2Next.visibility = if (presenter.runTrackerState == RunTrackerState.Paused) {
            View.VISIBLE
        } else {
            View.GONE
        }
        when (presenter.runTrackerState) {
            RunTrackerState.Running -> {
                binding.runTrackerV2ShadeContainer.visibility = View.GONE
                binding.runTrackerV2GetReadyTitle.visibility = View.GONE
                binding.runTrackerV2GetReadyTime.visibility = View.GONE
            }
            RunTrackerState.Complete -> {
                // Entering Complete stops the tracking service first, then navigates to the summary
                // and hands over the current presenter.
                val stopTrackingIntent = Intent(context, OGRunTrackerService::class.java)
                // If the fragment is detached, context is null and the service is not stopped, but
                // navigation still runs.
                context?.stopService(stopTrackingIntent)
                findNavController().safeNavigate(
                        ActionRunTrackerV2FragmentToRunSummaryFragment2(presenter)
                )
            }
            else -> {}
        }

        // The map is set only by onMapReady, and only the outdoor run type requests it, so a
        // treadmill run never reaches this block.
        map?.let { map ->
            var animate = !firstSegment
            if (firstSegment) {
                // The start point is the first point of the first stored segment, or else of the
                // current segment. With neither, the inline let returns from onPresenterUpdate
                // altogether, skipping the camera and leaving firstSegment true so the next update
                // retries.
                val firstLocation = presenter.locationSegments.firstOrNull()?.firstOrNull()
                        ?: presenter.currentSegmentLocations.firstOrNull() ?: return
                MarkerOptions().apply {
                    position(firstLocation.toLatLng())
                    title(getString(R.string.run_tracker_start))
                    icon(BitmapDescriptorFactory.fromResource(2131231583))
                    anchor(0.5f, 0.5f)
                }.let { map.addMarker(it) }
                // Each stored segment gets its own polyline, plus one for the current segment, so
                // the gaps between segments are not joined.
                for (xs in presenter.locationSegments) {
                    drawSegment(xs)
                }
                drawSegment(presenter.currentSegmentLocations)
                firstSegment = false
            } else {
                // Later updates draw the whole current segment again as a new polyline, and only
                // once it has at least two points to connect.
                if (presenter.currentSegmentLocations.count() >= 2) {
                    drawSegment(presenter.currentSegmentLocations)
                }
                animate = true
            }
            // The camera centres on the newest point at zoom 16.5. It jumps there on the first
            // draw and animates on every later update.
            val currentLocation = presenter.currentSegmentLocations.lastOrNull()
            currentLocation?.let { location ->
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(location.lat, location.lng),
                    16.5f
                ).apply {
                    val cameraMap = this@RunTrackerV2Fragment.map
                    if (animate) {
                        // Animated camera update sent straight to the map delegate
                        if (cameraMap != null) {
                            try {
                                cameraMap.animateCamera(this)
                            } catch (e: RemoteException) {
                                // The checked RemoteException is rethrown unchecked as
                                // RuntimeRemoteException.
                                throw RuntimeRemoteException(e)
                            }
                        }
                    } else {
                        cameraMap?.moveCamera(this)
                    }
                }
            }
        }
    }

    /**
     * Adds one 10-pixel polyline at z-index 10 in the primary colour. Context is dereferenced with
     * !!, so the fragment must be attached; a null map adds nothing.
     */
    fun drawSegment(points: List<OGLocationDataPoint>) {
        PolylineOptions().apply {
            width(10f)
            zIndex(10f)
            color(context?.getColor(R.color.colorPrimary)!!)
            addAll(ArrayList<LatLng>(points.size).apply {
                for (point in points) add(point.toLatLng())
            })
        }.let { map?.addPolyline(it) }
    }

    /**
     * The setPackage call limits the broadcast to receivers in this app's own package.
     */
    override fun setupUi() {
        context?.apply {
            sendBroadcast(
                Intent("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_TRANSITION_RUNNING")
                    .setPackage(context?.packageName)
            )
        }
    }

    companion object {
        const val INVALID_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws ClassCastException if the provider returns any other view model type.
        viewModel = OGApplication.ogComponent.statelessProvider.get() as RunTrackerState2
        binding = DataBindingUtil.inflate<SessionDetailBinding>(inflater, R.layout.fragment_run_tracker_v2, container, false)!!
        when (viewModel.runType) {
            RunTrackerRunType.Running -> {
                context?.apply {
                    sendBroadcast(
                        Intent("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_SET_RUNNING_TYPE")
                            .setPackage(context?.packageName)
                    )
                }
                (childFragmentManager.findFragmentById(R.id.runTrackerV2MapContainer) as? SupportMapFragment)?.getMapAsync(this)
                binding!!.runTrackerV2MapContainer.visibility = View.VISIBLE
            }
            RunTrackerRunType.Treadmill -> {
                context?.apply {
                    sendBroadcast(
                        Intent("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_SET_TREADMILL_TYPE")
                            .setPackage(context?.packageName)
                    )
                }
                binding!!.runTrackerActiveImageView.visibility = View.VISIBLE
                // Select-all on focus makes typing replace the shown treadmill distance instead of
                // appending to it.
                binding!!.titleInput.editable = true
                binding!!.titleInput.editText.setSelectAllOnFocus(true)
            }
            else -> {}
        }

        val unitSystem = UnitFormatter.currentSystem
        // The fields start at "0.00", the pace for zero distance and time, and "00:00" until the
        // first presenter update.
        val distanceText = "%.2f".format(0.0)
        val paceText = UnitFormatter.formatPace(0.0, 0.0)

        binding!!.titleInput.label = UnitFormatter.distanceUnitLabel()
        binding!!.titleInput.editText.setText(distanceText)
        binding!!.notesInput.editText.setText(paceText)
        binding!!.statusText.text = "00:00"

        // Both buttons share one listener class, and the integer tells it which button was
        // pressed: 0 for delete, 1 for next.
        binding!!.deleteButton.setOnClickListener(RunTrackerV2ClickListener(this, 0))
        binding!!.runTrackerV2Next.setOnClickListener(RunTrackerV2ClickListener(this, 1))

        return binding!!.root
    }

    /**
     * The map is stored first, so drawing works even if the settings below fail. Any exception,
     * such as the SecurityException thrown when location permission is missing, is caught and
     * logged. The location dot is turned on while its built-in button stays hidden.
     */
    override fun onMapReady(map: GoogleMap) {
        this.map = map
        try {
            // Map delegate call (transaction 22) with the flag set
            try {
                map.isMyLocationEnabled = true
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            val uiSettings = this.map?.uiSettings
            if (uiSettings != null) {
                // UI settings delegate call (transaction 3) with the flag cleared
                try {
                    uiSettings.isMyLocationButtonEnabled = false
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
        } catch (e: Exception) {
            AppLogHolder.e()
        }
    }
}
