package life.ongo.android.app.models.api.session

import android.os.Parcel
import android.os.Parcelable
import mapping.OGActivityMetricCreator
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

//  This will hold the activity metrics
@JsonClass(generateAdapter = true)
@Serializable
class OGActivityMetric(
        // whether or not the user has toggled the metric to on
        val enabled: Boolean,
        // acts as the field name
        val type: String,
        // provides the default value for the metric
        val defaultValue: Int? = null
) : Parcelable {

    /**
     * Metric type strings used as the type field value.
     */
    companion object {
        const val REPETITIONS_METRIC_TYPE = "repetitions"
        const val RPE_METRIC_TYPE = "rpe"
        const val WEIGHT_METRIC_TYPE = "weight"

        @JvmField
        val CREATOR: Parcelable.Creator<OGActivityMetric> = OGActivityMetricCreator()
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [.writeToParcel],
     * the return value of this method must include the
     * [.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by the Parcelable.
     */
    override fun describeContents(): Int {
        // Nothing special is written, such as file descriptors.
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param out  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Parcel layout: enabled as 1 or 0, then type, then a 1 or 0 presence flag. defaultValue
        // follows only when the flag is 1. CREATOR must read fields in this same order.
        out.writeInt(if (enabled) 1 else 0)
        out.writeString(type)
        defaultValue?.let {
            out.writeInt(1)
            out.writeInt(defaultValue)
        } ?: kotlin.run {
            out.writeInt(0)
        }
    }
}
