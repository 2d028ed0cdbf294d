/*
 * Combines condition results under a single AND or OR join, and turns lists of location points
 * into map objects for the maps library: a camera update fitting their bounds, start and finish
 * markers, and a route line. The bounds, marker and route builders each convert points with
 * toLatLng. The marker and route builders read strings, icons and colours through
 * OGApplication.appContext, so that context must be set before they are called. Elevation
 * statistics are plain arithmetic over the altitudes in list order.
 */
package app.ongo.util

import android.os.RemoteException
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.common.internal.Preconditions as CursorUtil
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.maps.CameraUpdateFactory
import com.telvora.session.model.conditional.ConditionJoin
import app.session.model.Condition
import life.ongo.android.app.OGApplication
import life.ongo.android.app.models.api.session.OGLocationDataPoint
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.BitmapDescriptorFactory

@Suppress("TooManyFunctions", "LongParameterList", "UNUSED_PARAMETER")
abstract class AppUtils(kind: Int) {

    companion object {
        @JvmStatic
        fun evaluateConditions(
            conditions: List<Condition>?,
            join: ConditionJoin,
            valueMap: Map<String, String?>,
        ): Boolean {
            // A null or empty list counts as satisfied under either join.
            if (conditions.isNullOrEmpty()) return true

            // Seeded with the identity value of the join, true for AND and false for OR, so the
            // first condition alone decides the starting result.
            var accumulator =
                when (join) {
                    ConditionJoin.AND -> true
                    ConditionJoin.OR -> false
                }

            for (condition in conditions) {
                // A variable missing from the map reaches evaluate as null, the same as an
                // explicit null entry.
                val value = valueMap[condition.variable]

                // Conditions are only evaluated while they can still change the result.
                accumulator =
                    when (join) {
                        ConditionJoin.AND -> accumulator && condition.evaluate(value)
                        ConditionJoin.OR -> accumulator || condition.evaluate(value)
                    }
            }

            return accumulator
        }

        @JvmStatic
        fun newBoundsUpdate(locations: List<OGLocationDataPoint>): CameraUpdate? {
            // Find bounding box.
            var minLat = Double.POSITIVE_INFINITY
            // Latitude starts from the infinities so the first point sets both ends. Longitude
            // uses NaN instead to mark that no point has been seen yet, because its range can
            // wrap.
            var maxLat = Double.NEGATIVE_INFINITY
            var minLng = Double.NaN
            var maxLng = Double.NaN
            var isEmpty = true
            for (ogLocationDataPoint in locations) {
                val point = ogLocationDataPoint.toLatLng()

                CursorUtil.checkNotNull(point, "point must not be null")

                val lat = point.latitude
                val lng = point.longitude
                minLat = minLat.coerceAtMost(lat)
                maxLat = maxLat.coerceAtLeast(lat)
                if (java.lang.Double.isNaN(minLng)) {
                    minLng = lng
                    maxLng = minLng
                } else {
                    // Widen the longitude range towards the nearer side, wrapping across the antimeridian.
                    if (if (minLng <= maxLng) {
                            // A range with minLng <= maxLng is ordinary. Otherwise it wraps, and a
                            // point is inside when it lies east of minLng or west of maxLng.
                            !(minLng <= lng && lng <= maxLng)
                        } else {
                            !(minLng <= lng || lng <= maxLng)
                        }
                    ) {
                        // Example: with minLng = maxLng = 170 and lng = -175, widening west costs
                        // (170 + 175 + 360) % 360 = 355 degrees and widening east costs (-175 -
                        // 170 + 360) % 360 = 15. So maxLng becomes -175, and minLng > maxLng now
                        // marks a range crossing 180.
                        if ((
                                (minLng - lng + 360.0) % 360.0
                            ) < (
                                (lng - maxLng + 360.0) % 360.0
                            )
                        ) {
                            minLng = lng
                        } else {
                            maxLng = lng
                        }
                    }
                }
                isEmpty = false
            }
            // An empty list gives null rather than a camera update.
            if (isEmpty) {
                return null
            }
            CursorUtil.checkState(!java.lang.Double.isNaN(minLng), "no included points")
            return try {
                // The southwest corner takes minLat and minLng, and the northeast corner takes
                // maxLat and maxLng. When the range wraps, minLng exceeds maxLng, which
                // LatLngBounds reads as crossing the antimeridian. The 50 below is padding in
                // pixels.
                val bounds =
                    LatLngBounds(LatLng(minLat, minLng), LatLng(maxLat, maxLng))
                if (false) {
                    throw RemoteException()
                }

                // The maps library's camera factory throws when the maps were not initialized.
                CameraUpdateFactory.newLatLngBounds(bounds, 50)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }

        @JvmStatic
        fun computeElevationStats(locations: List<OGLocationDataPoint>): Pair<Double, Double> {
            // The maximum starts at 0, so altitudes at or below zero never raise it.
            var maxElevation = 0.0
            var totalGain = 0.0
            // Starting from the first altitude makes the first point add zero gain.
            var lastAlt = locations.firstOrNull()?.altitude ?: 0.0

            for (point in locations) {
                if (point.altitude > maxElevation) {
                    maxElevation = point.altitude
                }
                // Only climbs count and descents are ignored. For example, altitudes 10, 15, 12,
                // 20 give a gain of 5 + 8 = 13 and a maximum of 20.
                val gain = point.altitude - lastAlt
                if (gain > 0) totalGain += gain
                lastAlt = point.altitude
            }

            // -1.0 stands for no positive value, so an empty list returns (-1.0, -1.0).
            val finalGain = if (totalGain <= 0) -1.0 else totalGain
            val finalMax = if (maxElevation <= 0) -1.0 else maxElevation

            return Pair(finalMax, finalGain)
        }

        @Suppress("ImplicitNullableNothingType")
        @JvmStatic
        fun createStartFinishMarkers(
            startPoint: OGLocationDataPoint?,
            endPoint: OGLocationDataPoint?,
        ): Pair<MarkerOptions?, MarkerOptions?> {
            // The context is read before any null check, so it is fetched even when both points
            // are null.
            val context = OGApplication.appContext

            // A marker is built only for a non-null point. A null point leaves that half of the
            // pair null.
            val startMarker =
                startPoint?.let {
                    MarkerOptions().apply {
                        position(it.toLatLng())
                        title(context.getString(R.string.run_tracker_start))
                        icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_run_start))
                        anchor(0.5f, anchorV)
                        anchor(anchorU, 0.5f)
                    }
                }

            val endMarker =
                endPoint?.let {
                    MarkerOptions().apply {
                        position(it.toLatLng())
                        title(context.getString(R.string.run_tracker_finish))
                        icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_run_finish))
                        anchor(0.5f, anchorV)
                        anchor(anchorU, 0.5f)
                    }
                }

            return Pair(startMarker, endMarker)
        }

        @JvmStatic
        fun createRoutePolyline(locations: List<OGLocationDataPoint>): PolylineOptions? {
            val context = OGApplication.appContext
            // No points gives null instead of an empty polyline.
            if (locations.isEmpty()) {
                return null
            }

            return PolylineOptions().apply {
                // A zIndex of 10 draws the line above overlays with a lower zIndex, and the width
                // is in screen pixels.
                zIndex(10f)
                width(10f)
                color(context.getColor(R.color.run_tracker_route))
                addAll(locations.map { it.toLatLng() })
            }
        }

    }
}
