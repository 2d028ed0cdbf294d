/*
 * Holds four strings, two nullable, and writes them into an Android Parcel; CREATOR rebuilds them
 * in the same fixed order.
 */
package app.session.model

import android.os.Parcel
import android.os.Parcelable

data class Option(
    val objectId: String,
    val title: String,
    val variable: String?,
    val strValue: String?,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        // Write order must match the read order in createFromParcel.
        writeString(objectId)
        writeString(title)
        writeString(variable)
        writeString(strValue)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Option> = object : Parcelable.Creator<Option> {
            // The first two reads use !!, so a null objectId or title in the parcel throws.
            override fun createFromParcel(source: Parcel): Option =
                Option(source.readString()!!, source.readString()!!, source.readString(), source.readString())

            override fun newArray(size: Int): Array<Option?> = arrayOfNulls(size)
        }
    }
}
