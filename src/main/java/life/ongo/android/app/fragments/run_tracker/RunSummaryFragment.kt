/*
 * Shows the summary of a finished run. Distance and pace values come straight from the presenter
 * passed as a navigation argument in onCreateView. The map route, start and finish markers,
 * elevation chart, start-place name and date label are built only after the map is ready.
 * onMapReady launches a coroutine that derives route geometry and elevation stats on a background
 * dispatcher, then fills the chart and geocodes the start point on the main thread before storing
 * a RunSummary. Drawing onto the map waits for both that summary and onMapLoaded, coordinated
 * through the summary and summaryPending fields.
 */
package life.ongo.android.app.fragments.run_tracker

import android.app.Activity
import android.graphics.Color
import android.location.Geocoder
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.utils.Utils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import formatters.ElevationAxisFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.ongo.android.app.activities.RunTrackerActivity
import life.ongo.android.app.adapters.session_summary.holder.ClickDispatcher
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.managers.RunTrackerRunType
import life.ongo.android.app.models.local.run_tracker.RunSummary
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter
import life.ongo.android.app.utils.UnitConversionUtil
import maputils.computeElevationStats
import maputils.createRoutePolyline
import maputils.createStartFinishMarkers
import maputils.newBoundsUpdate
import app.ui.databinding.ChartScreenBinding
import java.io.IOException
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Locale
import life.ongo.android.app.extensions.setScreenTitle
import logging.AppLogHolder

class RunSummaryFragment : Fragment(), OnMapReadyCallback, GoogleMap.OnMapLoadedCallback {

    companion object {
        const val defaultValue: Int = 0
    }

	/**
	 * Supplies the RunTrackerPresenter, which both onCreateView and onMapReady read.
	 */
	private val navArgs by navArgs<RunSummaryFragmentArgs>()
    lateinit var binding: ChartScreenBinding
    /**
     * Stays null until the coroutine in onMapReady has finished, including its geocoding call, so
     * map drawing is held back until that reverse lookup returns or fails.
     */
    private var summary: RunSummary? = null
    /**
     * Assigned in onMapReady before the loaded callback is registered and before the coroutine
     * starts, so both callers of bindSummary see it set.
     */
    lateinit var map: GoogleMap
    /**
     * Binding needs both the built summary and a call to onMapLoaded(); whichever of the two comes second
     * triggers bindSummary, so the result is the same in either order.
     */
    private var summaryPending: Boolean = false

    /**
     * Runs once the map has rendered, because onMapReady registers this fragment as the loaded
     * callback; it records that the map can be drawn and binds at once if the summary already
     * exists.
     */
    override fun onMapLoaded() {
        summaryPending = true
        summary?.let { bindSummary(it) }
    }

    /**
     * Adds the markers, route polyline and camera bounds to map, and replaces the "---" title and
     * subtitle placeholders with formatted elevation values. Without both endpoint markers it
     * hides the fragmentContainer view instead, and zero or negative elevations leave the
     * placeholders showing.
     */
    private fun bindSummary(it: RunSummary){
        val start = it.startLocation
        val finish = it.finishLocation
        if (start == null || finish == null) {
            binding.fragmentContainer.visibility = View.GONE
        } else {
            map.addMarker(start)
            map.addMarker(finish)
            it.route?.let(map::addPolyline)
            it.cameraUpdate?.let(map::moveCamera)
        }

        if(it.maxElevation > 0){
            val maxElevation = UnitConversionUtil.formatDistance(it.maxElevation,false)
            binding.subtitle = maxElevation
        }

        if(it.elevationGain > 0){
            val elevationGain = UnitConversionUtil.formatDistance(it.elevationGain,false)
            binding.title = elevationGain
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_run_summary, container, false)
        // The cast expects the layout to hold a SupportMapFragment under this id; getMapAsync
        // later calls onMapReady on this fragment.
        val mapFragment = childFragmentManager.findFragmentById(R.id.runSummaryMapFragment) as SupportMapFragment
        mapFragment.getMapAsync(this)

        val presenter: RunTrackerPresenter = navArgs.runTrackerPresenter

        binding.valueLabel = UnitConversionUtil.formatPaceMinutes(presenter.secondsElapsed.toDouble())
        binding.description = UnitConversionUtil.formatDistance(presenter.distanceTraveled, short = false)
        binding.rangeLabel = UnitConversionUtil.formatPace(
            distanceMeters = presenter.distanceTraveled,
            durationSeconds = presenter.secondsElapsed.toDouble()
        )
        // These stay as placeholders until bindSummary has positive elevation values to show.
        binding.subtitle = "---"
        binding.title = "---"
        binding.actionButton.setOnClickListener(ClickDispatcher(this, 14))

        // Treadmill runs show the switcher's second child and hide the elevation chart, although
        // onMapReady still fills the chart with data.
        if(presenter.runType == RunTrackerRunType.Treadmill){
            binding.switcher.displayedChild = 1
            binding.chart.visibility = View.GONE
        }

        return binding.root
    }

    /**
     * Any pause, including the app going to the background, finishes the host activity with
     * RESULT_OK, so this screen does not survive a pause.
     */
    override fun onPause() {
        super.onPause()
        activity?.setResult(Activity.RESULT_OK)
		activity?.finish()
    }

    override fun onResume() {
        super.onResume()
        // The title is set only when the host is a RunTrackerActivity.
        val mainActivity = activity as? RunTrackerActivity
        mainActivity?.let {activity1 ->
            activity1.setScreenTitle(requireContext(), R.string.run_summary_title)
        }

        AnalyticsTracker.trackScreen("run-summary", null)
    }

    override fun onMapReady(map: GoogleMap) {
        this.map = map

		// With gestures off, the camera stays on the route bounds set in bindSummary.
		map.uiSettings.setAllGesturesEnabled(false)

        map.setOnMapLoadedCallback(this@RunSummaryFragment)

        try {
            // setMapStyle returns false when the style cannot be applied. That case, and any
            // exception while loading the raw style, is only logged, and the map keeps its default
            // look.
            if (!map.setMapStyle(com.google.android.gms.maps.model.MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style))) {
                AppLogHolder.h(arrayOf<Any>())
            }
        } catch (exception: Exception){
            AppLogHolder.e()
        }

        val runTrackerPresenter: RunTrackerPresenter = navArgs.runTrackerPresenter

        lifecycleScope.launch {
            // Flattening the segments and building the bounds, markers, polyline and elevation
            // stats run off the main thread; only the results are used back on Main.
            withContext(Dispatchers.Default) {
                val route = runTrackerPresenter.locationSegments
                val points = route.flatten()
                val cameraUpdate = newBoundsUpdate(points)

                val firstSegment = route.firstOrNull()
                val lastSegment = route.lastOrNull()

                // The start is the first point of the first segment and the finish is the last
                // point of the last segment. An empty route, or an empty end segment, gives null
                // here.
                val startPoint = firstSegment?.firstOrNull()
                val endPoint = lastSegment?.lastOrNull()

                val markers = createStartFinishMarkers(startPoint = startPoint, endPoint = endPoint)
                val routePolyline = createRoutePolyline(points = points)
                val elevation = computeElevationStats(points = points)

                withContext(Dispatchers.Main) {
                    // Elevation over elapsed time across all segments
                    val chartPoints = ArrayList<Entry>()
                    // The x value is seconds since the first point, and gaps between segments
                    // count too. For example, timestamps 1000 and 1010 in one segment, then 1100
                    // in the next, give x values 0, 10 and 100. A lastTimestampSeconds of 0 marks
                    // that no point has been seen yet.
                    var elapsedSeconds = 0f
                    var lastTimestampSeconds = 0L

                    for (segment in route) {
                        for (point in segment) {
                            val pointSeconds = point.timestamp.toEpochSecond()

                            if (lastTimestampSeconds > 0) {
                                val deltaSeconds = (pointSeconds - lastTimestampSeconds).toFloat()
                                elapsedSeconds += deltaSeconds
                            }

                            chartPoints.add(
                                Entry(
                                    elapsedSeconds,
                                    point.altitude.toFloat()
                                )
                            )

                            lastTimestampSeconds = pointSeconds
                        }
                    }

                    // Falls back to white when the fragment no longer has a context.
                    val color: Int = context?.getColor(R.color.colorPrimaryAccent) ?: Color.WHITE
                    // Setup the data source on the main thread
                    val dataSet = LineDataSet(chartPoints, getString(R.string.run_summary_elevation))

                    // Prepare colors
                    dataSet.setColors(color)

                    // Set styling properties
                    dataSet.lineWidth = Utils.convertDpToPixel(2f)
                    dataSet.fillColor = color
                    // A value of 127 out of 255 draws the area under the line at about half
                    // opacity.
                    dataSet.fillAlpha = 127
                    dataSet.setDrawCircles(false)
                    dataSet.isHighlightEnabled = false
                    dataSet.setDrawFilled(true)

                    val data = LineData(dataSet)
                    data.setDrawValues(false)

					val contentDescription = getString(R.string.run_summary_no_elevation_data)
					val noDataColor = requireContext().getColor(R.color.white)

					// Assign data to the chart
					binding.chart.apply {
						legend.isEnabled = false
						description.isEnabled = false

						xAxis.position = XAxis.XAxisPosition.BOTTOM
						xAxis.textColor = color
						xAxis.valueFormatter = ElevationAxisFormatter()
						xAxis.setDrawGridLines(false)
						xAxis.setDrawAxisLine(false)

						// Y Axis
						axisLeft.setDrawGridLines(false)
						axisLeft.setDrawAxisLine(false)
						axisLeft.setDrawLabels(false)
						axisRight.setDrawGridLines(false)
						axisRight.setDrawAxisLine(false)
						axisRight.setDrawLabels(false)

						setTouchEnabled(false)
						setDrawGridBackground(false)
						setDrawBorders(false)
						setDrawMarkers(false)

						setData(data)

						// Sets the text the chart library draws in place of a plot when it has no
						// data to show.
						setNoDataText(contentDescription)
						setNoDataTextColor(noDataColor)

						invalidate()
					}

					// Geocoding
					val location = startPoint
					// The place name and date label are filled only when the route has a start
					// point and the fragment still has a context.
					if (location != null) {
						context?.let { context ->
							val geocoder =
								Geocoder(
									context,
									Locale.getDefault()
								)
							// The geocoder call blocks, so it runs on the IO dispatcher and asks
							// for at most one result. An IOException gives null, and the footer
							// label is then left unchanged.
							val addresses =
								withContext(Dispatchers.IO) {
									try {
										geocoder.getFromLocation(
											location.lat,
											location.lng,
											1
										)
									} catch (e: IOException) {
										null
									}
								}
							val addr =
								addresses?.firstOrNull()

							if (addr != null) {
								val city =
									addr.locality
								val state = addr.adminArea
								val fmt =
									when {
										// Locality "Austin" with admin area "Texas" gives "Austin,
										// Texas"; if only one of them is non-blank, that one is
										// shown alone.
										!city.isNullOrBlank() && !state.isNullOrBlank() -> {
											"$city, $state"
										}

										!city.isNullOrBlank() -> city
										!state.isNullOrBlank() -> state
										else -> "Unknown Location"
									}

								binding.footerLabel = fmt
							}

							// Format the date label
							val timestamp =
								location.timestamp
							// DAY_IN_MILLIS as the minimum resolution makes the span count whole
							// days, such as "Yesterday". It is then joined with the clock time,
							// giving text like "Yesterday at 7:05 AM".
							val relativeTime =
								DateUtils.getRelativeTimeSpanString(
									timestamp
										.toInstant()
										.toEpochMilli(),
									System
										.currentTimeMillis(),
									DateUtils.DAY_IN_MILLIS
								)
							val timeOnly =
								timestamp.format(
									DateTimeFormatter.ofPattern("h:mm a")
								)

							binding.unitLabel =
								"$relativeTime at $timeOnly"
						}
					}

					// Save summary
                    summary = RunSummary(
						startLocation = markers.first,
						finishLocation = markers.second,
						route = routePolyline,
						maxElevation = elevation.first,
						elevationGain = elevation.second,
						elevationPoints = emptyList(),
						cameraUpdate = cameraUpdate
                    )

                    // If onMapLoaded has already fired, this is the second of the two events and
                    // the summary is drawn now; otherwise onMapLoaded draws it later.
                    // elevationPoints is stored empty because the chart was already built from the
                    // raw points.
                    if (summaryPending){
                        summary?.let { bindSummary(it) }
                    }
                }
            }
        }
    }
}
