package maputils

import app.ongo.util.AppUtils
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import life.ongo.android.app.models.api.session.OGLocationDataPoint

/*
 * The run map's helpers as the run summary names them: the camera over a route, its start and finish
 * markers, its line and its elevation. The shrinker merged them into app/ongo/util/AppUtils, which
 * holds them; these hand on to it.
 */

fun newBoundsUpdate(points: List<OGLocationDataPoint>): CameraUpdate? = AppUtils.newBoundsUpdate(points)

fun computeElevationStats(points: List<OGLocationDataPoint>): Pair<Double, Double> = AppUtils.computeElevationStats(points)

fun createStartFinishMarkers(
    startPoint: OGLocationDataPoint?,
    endPoint: OGLocationDataPoint?,
): Pair<MarkerOptions?, MarkerOptions?> = AppUtils.createStartFinishMarkers(startPoint, endPoint)

fun createRoutePolyline(points: List<OGLocationDataPoint>): PolylineOptions? = AppUtils.createRoutePolyline(points)
