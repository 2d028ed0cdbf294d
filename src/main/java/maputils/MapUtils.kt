package maputils

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.OGApplication
import life.ongo.android.app.models.api.session.OGLocationDataPoint

/*
 * The run map's helpers (a run's summary and the profile's runs): the camera over a route, its start
 * and finish markers, its line and its elevation. They are the app's own, which the shrinker had merged
 * into app/ongo/util/AppUtils (left out) with Maps internals; here on the Maps API.
 */

/** The camera that frames every point with a 50 px margin, or null without points. */
fun newBoundsUpdate(points: List<OGLocationDataPoint>): CameraUpdate? {
    if (points.isEmpty()) return null
    val bounds = LatLngBounds.builder()
    points.forEach { bounds.include(it.toLatLng()) }
    return CameraUpdateFactory.newLatLngBounds(bounds.build(), 50)
}

/**
 * The highest altitude and the total climb (each rise from one point to the next, the first from
 * zero); a value that is not above zero is reported as -1.0.
 */
fun computeElevationStats(points: List<OGLocationDataPoint>): Pair<Double, Double> {
    var maxElevation = 0.0
    var totalGain = 0.0
    var lastAlt = 0.0
    for (point in points) {
        if (point.altitude > maxElevation) maxElevation = point.altitude
        val gain = point.altitude - lastAlt
        if (gain > 0) totalGain += gain
        lastAlt = point.altitude
    }
    return Pair(if (maxElevation <= 0) -1.0 else maxElevation, if (totalGain <= 0) -1.0 else totalGain)
}

/** The start and finish markers, centred on their points; a missing point gives no marker. */
fun createStartFinishMarkers(
    startPoint: OGLocationDataPoint?,
    endPoint: OGLocationDataPoint?,
): Pair<MarkerOptions?, MarkerOptions?> {
    val context = OGApplication.appContext
    val start = startPoint?.let {
        MarkerOptions().position(it.toLatLng()).title(context.getString(R.string.run_tracker_start))
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_run_start)).anchor(0.5f, 0.5f)
    }
    val finish = endPoint?.let {
        MarkerOptions().position(it.toLatLng()).title(context.getString(R.string.run_tracker_finish))
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_run_finish)).anchor(0.5f, 0.5f)
    }
    return Pair(start, finish)
}

/** The route's line, or null without points. */
fun createRoutePolyline(points: List<OGLocationDataPoint>): PolylineOptions? {
    if (points.isEmpty()) return null
    return PolylineOptions().zIndex(10f).width(10f)
        .color(OGApplication.appContext.getColor(R.color.run_tracker_route))
        .addAll(points.map { it.toLatLng() })
}
