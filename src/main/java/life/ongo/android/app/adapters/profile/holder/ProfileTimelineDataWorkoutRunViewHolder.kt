/*
 * Map card holder for a recorded run. When the map is ready, it draws start and finish markers and
 * a route line from the workout's locations, then moves the camera to fit them. The geometry is
 * built on a background dispatcher and applied to the map on the main thread. The owner must set
 * workout before the map becomes ready, or nothing is drawn.
 */
package life.ongo.android.app.adapters.profile.holder

import android.view.View
import app.ui.databinding.MapCardBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.ongo.android.app.models.api.session.OGRunWorkoutData
import com.google.android.gms.maps.GoogleMap as GoogleMapHandle
import com.google.android.gms.maps.OnMapReadyCallback as OnMapReadyListener
import app.ongo.util.AppUtils

class ProfileTimelineDataWorkoutRunViewHolder(
    val binding: MapCardBinding,
    val compact: Boolean
) : ProfileBaseViewHolder(binding.root), OnMapReadyListener {

    /**
     * ProfileWorkoutClickListener casts this to ProfileFragment when it deletes a workout.
     */
    var listener: ProfileHolderMarker? = null
    /**
     * Read when the map becomes ready and again at click time. While it is null the map is left
     * untouched.
     */
    var workout: OGRunWorkoutData? = null

    override fun onMapReady(map: GoogleMapHandle) {

        CoroutineScope(Dispatchers.Default).launch {

            // Captured once, so a change to the field while the coroutine runs does not mix two
            // workouts.
            val workout = workout ?: return@launch

            // A null list becomes empty and null entries are dropped. With one location, first and
            // last are the same point.
            val locations = workout.locations?.let { it.filterNotNull() } ?: emptyList()
            val first = locations.firstOrNull()
            val last = locations.lastOrNull()
            val bounds = AppUtils.newBoundsUpdate(locations)
            val markers = AppUtils.createStartFinishMarkers(first, last)
            val polyline = AppUtils.createRoutePolyline(locations)

            val start = markers.first
            val finish = markers.second

            // Map calls have to run on the main thread, so the built objects are applied here.
            withContext(Dispatchers.Main) {

                // Only show the map if there is information to show
                if (start == null && finish == null && polyline == null && bounds == null) {
                    // Hides only the map view. The card itself keeps its place in the list.
                    binding.mapView.visibility = View.GONE
                    return@withContext
                }

                if (start != null) {
                    map.addMarker(start)
                }

                if (finish != null) {
                    map.addMarker(finish)
                }

                if (polyline != null) {
                    map.addPolyline(polyline)
                }

                if (bounds != null) {
                    map.moveCamera(bounds)
                }
            }
        }
    }
}
