package mapping

import android.os.Parcel
import android.os.Parcelable
import life.ongo.android.app.models.api.session.OGActivityMetric

/** Reads an OGActivityMetric in the order writeToParcel writes it: enabled, type, then defaultValue if present. */
class OGActivityMetricCreator : Parcelable.Creator<OGActivityMetric> {
    override fun createFromParcel(parcel: Parcel): OGActivityMetric {
        val enabled = parcel.readInt() == 1
        val type = parcel.readString() ?: ""
        val defaultValue = if (parcel.readInt() == 1) parcel.readInt() else null
        return OGActivityMetric(enabled, type, defaultValue)
    }

    override fun newArray(size: Int): Array<OGActivityMetric?> = arrayOfNulls(size)
}
