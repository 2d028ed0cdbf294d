/*
 * Rebuilds OGLocationDataPoint objects from a Parcel for Parcelable.
 */
package app.mapping

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime
import life.ongo.android.app.models.api.session.OGLocationDataPoint

class LocationDataPointCreator : Parcelable.Creator<OGLocationDataPoint> {
    override fun createFromParcel(parcel: Parcel): OGLocationDataPoint {

        // Reads an int, three doubles, a serialized ZonedDateTime and two doubles; this order must
        // match how the point was written, and a null timestamp fails the cast.
        return OGLocationDataPoint(
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readSerializable() as ZonedDateTime,
                parcel.readDouble(),
                parcel.readDouble()
        )

    }

    override fun newArray(size: Int): Array<OGLocationDataPoint?> {
        return arrayOfNulls(size)
    }

}
