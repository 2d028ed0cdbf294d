/*
 * Carries a string key and a string-to-string map of extras through a Parcel: writeToParcel writes
 * the key, then the map size, then each key and value in turn. Reading back is left to the shared
 * CREATOR.
 */
package app.parcel2

import android.os.Parcel
import android.os.Parcelable

import parcels.MultiParcelCreator

data class KeyWithExtras(val key: String,
                         val extras: Map<String, String>) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeyWithExtras> = MultiParcelCreator(5)
    }

    override fun describeContents() = 0

    override fun toString(): String {
        return "Key(key=$key, extras=$extras)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        val data = extras
        parcel.writeInt(data.size)
        for ((key, value) in data) {
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }
}
