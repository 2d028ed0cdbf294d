package mapping

import android.os.Parcel
import android.os.Parcelable
import life.ongo.android.app.models.api.session.OGActivityMetric

class OGActivityMetricCreator : Parcelable.Creator<OGActivityMetric> {
    override fun createFromParcel(parcel: Parcel): OGActivityMetric {
        // Reads follow OGActivityMetric.writeToParcel: enabled as 1 or 0, type, then a presence flag
        // and defaultValue only when the flag is 1.
        val enabled = parcel.readInt() == 1
        val type = parcel.readString() ?: ""
        val defaultValue = if (parcel.readInt() == 1) parcel.readInt() else null
        return OGActivityMetric(enabled, type, defaultValue)
    }

    override fun newArray(size: Int): Array<OGActivityMetric?> {
        return arrayOfNulls(size)
    }
}
