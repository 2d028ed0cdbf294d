/*
 * Bundles a run's start and finish markers, route line, elevation figures and camera view so they
 * can travel through a Parcel. The writer and the companion reader must keep the same order: three
 * map-option parcelables, max elevation, elevation gain, a count-prefixed list of elevation
 * points, then one value slot.
 */
package life.ongo.android.app.models.local.run_tracker

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

data class RunSummary(
    val startLocation: MarkerOptions?,
    val finishLocation: MarkerOptions?,
    val route: PolylineOptions?,
    val maxElevation: Double,
    val elevationGain: Double,
    val elevationPoints: List<Double>,
    val cameraUpdate: CameraUpdate?,
) : Parcelable {

    /**
     * Naming the companion object CREATOR makes Kotlin emit the static CREATOR field that
     * Parcelable needs.
     */
    companion object CREATOR : Parcelable.Creator<RunSummary> {
        /**
         * The RunSummary class loader is passed so the Maps option classes can be resolved when
         * reading.
         */
        override fun createFromParcel(source: Parcel): RunSummary {
            return RunSummary(
                source.readParcelable(RunSummary::class.java.classLoader),
                source.readParcelable(RunSummary::class.java.classLoader),
                source.readParcelable(RunSummary::class.java.classLoader),
                source.readDouble(),
                source.readDouble(),
                List(source.readInt()) {
                    source.readDouble()
                },
                source.readValue(RunSummary::class.java.classLoader) as CameraUpdate?,
            )
        }

        override fun newArray(size: Int): Array<RunSummary?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(startLocation, flags)
        dest.writeParcelable(finishLocation, flags)
        dest.writeParcelable(route, flags)
        dest.writeDouble(maxElevation)
        dest.writeDouble(elevationGain)
        // The size goes first because a Parcel carries no length marker of its own, and the reader
        // needs it to know how many doubles follow.
        dest.writeInt(elevationPoints.size)

        elevationPoints.forEach {
            dest.writeDouble(it)
        }

        // A camera update wraps a Maps object that a parcel cannot marshal, so null is written in
        // its place; the reader's readValue and cast give it back as null.
        dest.writeValue(null)
    }

}
