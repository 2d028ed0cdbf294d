/*
 * Implements NavDirections from a plain action id and argument Bundle, so it can be passed to
 * navigation, and makes it Parcelable. writeToParcel writes the bundle and then the id, and
 * Creator reads them back in that same order. Changing the order on one side without the other
 * would mismatch the two fields.
 */
package life.ongo.android.app.models.local

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavDirections

class OGNavDirection(val args: Bundle, val id: Int) : NavDirections, Parcelable {

    override val actionId: Int
        get() = id

    override val arguments: Bundle
        get() = args

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeBundle(args)
        parcel.writeInt(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OGNavDirection> = Creator()
    }

    class Creator : Parcelable.Creator<OGNavDirection> {
        override fun createFromParcel(parcel: Parcel): OGNavDirection {
            // The bundle is read with this class's loader so that Parcelable values stored inside
            // it can be re-created.
            val loader: ClassLoader? = OGNavDirection::class.java.getClassLoader()
            // The !! throws if the parcel held a null bundle.
            return OGNavDirection(parcel.readBundle(loader)!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<OGNavDirection?> {
            // Returns an array of the requested size filled with nulls.
            return MutableList<OGNavDirection?>(size) { null }.toTypedArray()
        }
    }
}
