/*
 * Holds a snapshot of a run-tracking session (state, run type, recorded location segments, time,
 * distance and goal progress) and passes it between Android components through a hand-written
 * Parcelable. writeToParcel writes the fields in a fixed order, putting a count before each list
 * and a 0/1 flag before the optional metadata. Creator.createFromParcel reads them back in exactly
 * that order, so any field change must be made in both places.
 */
package life.ongo.android.app.models.local.run_tracker

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import life.ongo.android.app.managers.RunTrackerRunType
import life.ongo.android.app.managers.RunTrackerState
import life.ongo.android.app.models.api.session.OGLocationDataPoint

@Serializable
data class RunTrackerPresenter(
    val runTrackerState: RunTrackerState,
    val runType: RunTrackerRunType,
    val locationSegments: List<List<OGLocationDataPoint>>,
    val currentSegmentLocations: List<OGLocationDataPoint>,
    var secondsElapsed: Double,
    var distanceTraveled: Double,
    val sessionId: String,
    val elementId: String,
    val goalDescription: String,
    val goalPercentage: Int,
    val metaData: RunTrackerTrackSessionMetaData? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Enums are written by name and restored with valueOf, so renaming a constant makes
            // older parcels throw IllegalArgumentException.
            writeString(runTrackerState.name)
            writeString(runType.name)
            // Nested lists are flattened: outer count, then each segment's count and points, so
            // [[a,b],[c]] is written as 2, 2, a, b, 1, c.
            writeInt(locationSegments.size)
            locationSegments.forEach {
                writeInt(it.size)
                it.forEach { location -> location.writeToParcel(this, flags) }
            }
            writeInt(currentSegmentLocations.size)
            currentSegmentLocations.forEach { it.writeToParcel(this, flags) }
            writeDouble(secondsElapsed)
            writeDouble(distanceTraveled)
            writeString(sessionId)
            writeString(elementId)
            writeString(goalDescription)
            writeInt(goalPercentage)
            // apply keeps this bound to metaData, so this@with is needed to reach the parcel; flag
            // 0 means null and 1 means the metadata follows.
            metaData.apply {
                if (this == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    this.writeToParcel(this@with, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RunTrackerPresenter> = Creator()
    }

    class Creator : Parcelable.Creator<RunTrackerPresenter> {
        override fun createFromParcel(parcel: Parcel): RunTrackerPresenter {
            return RunTrackerPresenter(
                runTrackerState = RunTrackerState.valueOf(parcel.readString()!!),
                runType = RunTrackerRunType.valueOf(parcel.readString()!!),
                locationSegments = buildList {
                    // Mirrors the writer: read the segment count, then for each segment its size
                    // and that many points.
                    val segmentCount = parcel.readInt()
                    repeat(segmentCount) {
                        val locationCount = parcel.readInt()
                        add(List(locationCount) { OGLocationDataPoint.CREATOR.createFromParcel(parcel) })
                    }
                },
                currentSegmentLocations = List(parcel.readInt()) {
                    OGLocationDataPoint.CREATOR.createFromParcel(parcel)
                },
                secondsElapsed = parcel.readDouble(),
                distanceTraveled = parcel.readDouble(),
                sessionId = parcel.readString()!!,
                elementId = parcel.readString()!!,
                goalDescription = parcel.readString()!!,
                goalPercentage = parcel.readInt(),
                metaData = if (parcel.readInt() == 0) {
                    null
                } else {
                    // A non-zero flag means metadata was written, so it is read with the
                    // parcelize-generated creator.
                    parcelableCreator<RunTrackerTrackSessionMetaData>().createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<RunTrackerPresenter?> {
            return arrayOfNulls(size)
        }
    }
}
