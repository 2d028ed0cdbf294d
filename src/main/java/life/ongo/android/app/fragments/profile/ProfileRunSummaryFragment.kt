/*
 * Shows a summary screen for one recorded workout: a static map with the route and start and
 * finish markers, an elevation-over-time chart, the start place and time, and duration, distance
 * and pace figures. onCreateView inflates the layout, fills the labels with "---" placeholders and
 * asks the embedded map fragment for its map. onMapReady stores the map, turns off gestures,
 * applies a style and registers this fragment as the map-loaded callback. onMapLoaded then loads
 * the workout by the navigation argument's id on the IO dispatcher, builds overlays and elevation
 * stats there, and switches to the main dispatcher to fill the map, chart and labels. The map
 * field is set only in onMapReady, and onMapLoaded is registered there, so the map is assigned
 * before onMapLoaded uses it.
 */
package life.ongo.android.app.fragments.profile

import android.graphics.Color
import android.location.Address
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
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.components.XAxis.XAxisPosition
import com.google.android.gms.maps.SupportMapFragment
import app.ui.databinding.ChartScreenBinding
import formatters.ElevationAxisFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.ongo.android.app.OGApplication as AppGlobals
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.repositories.OGRunWorkoutDataRepository
import life.ongo.android.app.utils.UnitConversionUtil as UnitFormatter
import logging.AppLogHolder
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.GoogleMap as GoogleMapHandle
import com.google.android.gms.maps.OnMapReadyCallback as MapReadyCallback
import com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback as RunDataLoader
import app.ongo.util.AppUtils
import java.time.Instant
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.io.IOException
import java.util.Locale

class ProfileRunSummaryFragment : Fragment(), MapReadyCallback, RunDataLoader {
    /**
     * Supplies the workoutId that onMapLoaded loads.
     */
    private val navArgs: ProfileRunSummaryFragmentArgs by navArgs()
    private lateinit var binding: ChartScreenBinding
    private lateinit var map: GoogleMapHandle
    /**
     * Created in onCreateView before the map is requested, so it is set by the time the map
     * callbacks reach onMapLoaded.
     */
    private lateinit var dataWorkoutRepository: OGRunWorkoutDataRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataWorkoutRepository = AppGlobals.ogComponent.createRunWorkoutDataRepository()

        // The map fragment is looked up in the child fragment manager, and the cast requires the
        // view with that id to be a SupportMapFragment.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_run_summary, container, false)
        (childFragmentManager.findFragmentById(R.id.runSummaryMapFragment) as SupportMapFragment).getMapAsync(
            this
        )
        activity?.setTitle(R.string.run_summary_title)
        binding.actionButton.setVisibility(View.GONE)

        // The placeholders and loading state remain until onMapLoaded replaces them and clears
        // isLoading as its last step.
        binding.setIsLoading(true)
        binding.setValueLabel("---")
        binding.setDescription("---")
        binding.setRangeLabel("---")
        binding.setSubtitle("---")
        binding.setTitle("---")

        return binding.root
    }

    /**
     * The as? cast makes this a no-op when the host activity is not an OGActivity.
     */
    override fun onResume() {
        super.onResume()
        (activity as? OGActivity)?.setBottomNavigationVisible(false)
    }


    override fun onMapLoaded() {
        val workoutId = navArgs.workoutId
        // The repository load and the AppUtils geometry work run off the main thread, and all view
        // and map updates happen inside the withContext(Dispatchers.Main) block below.
        lifecycleScope.launch(Dispatchers.IO) {
            val data = dataWorkoutRepository.loadWorkout(workoutId)
            // A missing workout or missing locations give an empty list, so startPoint and
            // endPoint become null and the AppUtils helpers receive empty input.
            val locations = data?.locations?.toList() ?: emptyList()

            val startPoint = locations.firstOrNull()
            val endPoint = locations.lastOrNull()

            val cameraUpdate = AppUtils.newBoundsUpdate(locations)
            val markerPair = AppUtils.createStartFinishMarkers(startPoint, endPoint)
            val routeOptions = AppUtils.createRoutePolyline(locations)
            val elevationDetails = AppUtils.computeElevationStats(locations)

            withContext(Dispatchers.Main) {
                var markersStart: MarkerOptions?
                var markersEnd: MarkerOptions?
                markersStart = markerPair.first
                markersEnd = markerPair.second

                // The map container is hidden only when all four map results are null. Otherwise
                // each non-null piece is drawn on its own, so a route can appear without markers
                // or without a camera move.
                if (markersStart == null && markersEnd == null
                    && routeOptions == null && cameraUpdate == null
                ) {
                    binding.fragmentContainer.visibility = View.GONE
                } else {
                    markersStart?.let {
                        map.addMarker(it)
                    }

                    markersEnd?.let {
                        map.addMarker(it)
                    }

                    routeOptions?.let {
                        map.addPolyline(it)
                    }

                    cameraUpdate?.let {
                        map.moveCamera(it)
                    }
                }

                // X values are seconds elapsed since the first point. For timestamps 100, 130 and
                // 190 the entries get x = 0, 30 and 90, because lastEpoch starts at 0 and the
                // guard skips the delta for the first point.
                val entries = mutableListOf<Entry>()
                var totalTime = 0f
                var lastEpoch = 0L

                // Elevation entries over elapsed seconds since the first point
                locations.forEach { point ->
                    val epoch = point.timestamp.toEpochSecond()

                    if (lastEpoch > 0L) {
                        val delta = (epoch - lastEpoch).toFloat()
                        totalTime += delta
                    }

                    entries.add(
                        Entry(
                            totalTime,
                            point.altitude.toFloat()
                        )
                    )

                    lastEpoch = epoch
                }

                // Falls back to white when the fragment has no context, and the same colour is
                // used for the line, fill and x-axis text.
                val elevationColor = context?.getColor(R.color.colorPrimaryAccent) ?: Color.WHITE
                // Configure dataset
                val config = LineDataSet(entries, getString(R.string.run_summary_elevation)).apply {
                    setColors(elevationColor)
                    lineWidth = Utils.convertDpToPixel(2f)
                    fillColor = elevationColor
                    // MPAndroidChart alpha runs from 0 to 255, so 127 draws the fill at about half
                    // opacity under the line.
                    fillAlpha = 127
                    setDrawCircles(false)
                    isHighlightEnabled = false
                    setDrawFilled(true)
                }
                // Despite its name, this is the chart's LineData built from the single elevation
                // dataset, and it is assigned to the chart further down.
                val markerOptions = LineData(config)

                // No value markers
                markerOptions.setDrawValues(false)

                val xAxis = binding.chart.xAxis
                val yAxis = binding.chart.axisLeft
                val yRightAxis = binding.chart.axisRight
                val description = binding.chart.description
                val legend = binding.chart.legend

                // No data text
                val emptyLabel = getString(R.string.run_summary_no_elevation_data)
                //* App hex white
                val emptyColor = requireContext().getColor(R.color.white)

                // The legend and description are hidden, leaving only the filled line and the
                // bottom x-axis labels.
                legend.isEnabled = false
                description.isEnabled = false

                xAxis.position = XAxisPosition.BOTTOM
                xAxis.textColor = elevationColor
                // Formats the elapsed-second x values for display, while both y axes are drawn
                // without labels.
                xAxis.valueFormatter = ElevationAxisFormatter()
                xAxis.setDrawGridLines(false)
                xAxis.setDrawAxisLine(false)

                yAxis.setDrawGridLines(false)
                yAxis.setDrawAxisLine(false)
                yAxis.setDrawLabels(false)

                // Remove the right Y-axis
                yRightAxis.setDrawGridLines(false)
                yRightAxis.setDrawAxisLine(false)
                yRightAxis.setDrawLabels(false)

                // Disable touch interactions
                binding.chart.setTouchEnabled(false)

                // Remove the background grid
                binding.chart.setDrawGridBackground(false)
                binding.chart.setDrawBorders(false)

                binding.chart.setDrawMarkers(false)

                // The data is set before invalidate so that the redraw uses the new dataset and
                // the no-data text settings.
                binding.chart.data = markerOptions

                binding.chart.noDataText = emptyLabel
                binding.chart.setNoDataTextColor(emptyColor)

                // Refresh the chart
                binding.chart.invalidate()

                // Geocoding and the time label run only when there is a first point and the
                // fragment is still attached to a context.
                startPoint?.let { point ->
                    context?.let { ctx ->
                        val geocoder = Geocoder(ctx, Locale.getDefault())
                        // getFromLocation blocks, so it moves back to the IO dispatcher. It asks
                        // for at most one result, and an IOException becomes null, which leaves
                        // the footer label unchanged.
                        val results: List<Address>? = withContext(Dispatchers.IO) {
                            try {
                                geocoder.getFromLocation(point.lat, point.lng, 1)
                            } catch (e: IOException) {
                                null
                            }
                        }
                        results?.firstOrNull()?.let { addressResult ->

                            val city = addressResult.locality
                            val state = addressResult.adminArea
                            val hasCity = !city.isNullOrBlank()
                            val hasState = !state.isNullOrBlank()

                            // A result with both locality and admin area reads "city, state", one
                            // of them alone is used as is, and with neither the footer shows
                            // "Unknown Location".
                            val address = when {
                                hasCity && hasState -> "$city, $state"
                                hasCity -> city
                                hasState -> state
                                else -> "Unknown Location"
                            }

                            binding.footerLabel = address

                        }

                        // Offset and pattern
                        val zdt: ZonedDateTime = point.timestamp
                        // The run's start is compared with the current wall-clock time to build a
                        // relative phrase.
                        val instant: Instant = zdt.toInstant()
                        val now: Long = System.currentTimeMillis()
                        val dayOffsetMillis: Long = 24L * 60 * 60 * 1000


                        // A minimum resolution of one day makes the phrase day-grained, such as
                        // "Today" or "Yesterday", rather than hours or minutes ago.
                        val timeAgo = DateUtils.getRelativeTimeSpanString(
                            /* time = */ instant.toEpochMilli(),
                            /* now = */ now,
                            /* minResolution = */ dayOffsetMillis
                        )

                        // Format as 12-hour time
                        val formatter = DateTimeFormatter.ofPattern("h:mm a")
                        // Formats in the timestamp's own zone, so a 19:05 start gives "7:05 PM".
                        val formatted: String = zdt.format(formatter)

                        binding.unitLabel = "$timeAgo at $formatted"
                    }
                }

                // Despite its name, area holds the run duration, and a null workout gives 0.0 for
                // both figures.
                val area: Double = data?.runDuration ?: 0.0
                val distance: Double = data?.runDistance ?: 0.0

                // The value label shows duration, the description shows distance, and the range
                // label shows pace derived from distance and duration. Subtitle and title go back
                // to placeholders until the elevation checks below.
                binding.setValueLabel(UnitFormatter.formatPaceMinutes(area));
                binding.setDescription(UnitFormatter.formatDistance(distance, false));
                binding.setRangeLabel(UnitFormatter.formatPace(distance, area));
                binding.setSubtitle("---")
                binding.setTitle("---")

                // An indoor workout shows the switcher's second child and hides the chart and map
                // container, even if overlays were drawn above.
                if (data?.type == "og.indoor") {
                    // Indoor run: switch view and hide chart and map container
                    binding.switcher.displayedChild = 1
                    binding.chart.visibility = View.GONE
                    binding.fragmentContainer.visibility = View.GONE

                } else {
                    binding.switcher.displayedChild = 0
                }

                // The first and second elevation figures fill the subtitle and title only when
                // positive, and they are formatted with the same distance formatter. Zero keeps
                // "---".
                if (elevationDetails.first > 0)
                    binding.setSubtitle(UnitFormatter.formatDistance(elevationDetails.first, false))

                if (elevationDetails.second > 0)
                    binding.setTitle(UnitFormatter.formatDistance(elevationDetails.second, false))

                // Cleared only after every label and the chart are set, so the loading state
                // covers the whole update.
                binding.isLoading = false
            }
        }
    }

    override fun onMapReady(map: GoogleMapHandle) {
        this.map = map

        // With gestures off, the map stays at the camera position that onMapLoaded moves it to.
        map.uiSettings.setAllGesturesEnabled(false)
        // Registering here ensures onMapLoaded runs only after the map field has been assigned.
        map.setOnMapLoadedCallback(this)

        // A failed style load only logs: a false result logs a warning and an exception logs an
        // error, and either way the map keeps its default style.
        try {
            // Apply the custom map style
            val success = map.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style))

            if (!success) {
                AppLogHolder.logger.warn()
            }
        } catch (e: Exception) {
            AppLogHolder.logger.error()
        }
    }
}
