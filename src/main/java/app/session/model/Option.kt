package app.session.model

import android.os.Parcel
import android.os.Parcelable

import app.parcel.TypedParcelCreator

data class Option(
    val objectId: String,
    val title: String,
    val variable: String?,
    val strValue: String?,
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Fields are written in declaration order, nulls included; the reading side must read them in
     * this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(objectId)
        writeString(title)
        writeString(variable)
        writeString(strValue)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR: Parcelable.Creator<Option> = TypedParcelCreator(23) as Parcelable.Creator<Option>
    }
}
