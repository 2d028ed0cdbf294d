/*
 * Parcelable creator for OGSession that consumes one int from the parcel and returns a newly
 * constructed OGSession.
 */
package app.mapping

import android.os.Parcel
import android.os.Parcelable
import life.ongo.android.app.models.api.session.OGSession

class SessionCreator : Parcelable.Creator<OGSession> {
    override fun createFromParcel(parcel: Parcel): OGSession {

        parcel.readInt()

        return OGSession()
    }

    override fun newArray(size: Int): Array<OGSession?> {
        return arrayOfNulls(size)
    }

}
