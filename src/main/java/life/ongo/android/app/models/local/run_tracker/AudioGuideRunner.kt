/*
 * Carries an audio guide's total and current position plus playing and seek flags, and moves them
 * through kotlinx serialization or an Android Parcel. writeToParcel and the Creator must stay in
 * step field by field, because every nullable field is written as a presence int followed by its
 * value.
 */
package life.ongo.android.app.models.local.run_tracker

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class AudioGuideRunner(
    val total: Long?,
    val current: Long?,
    val isPlaying: Boolean? = null,
    val isSeek: Boolean? = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is total, current, isPlaying, isSeek. For example, total null and current 5 writes
     * 0, then 1 and 5L. Booleans go out as an int, 1 for true and 0 for false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(total)
        }
        if (current == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(current)
        }
        if (isPlaying == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPlaying) 1 else 0)
        }
        if (isSeek == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSeek) 1 else 0)
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that the Parcelable framework looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AudioGuideRunner> = Creator()
    }

    class Creator : Parcelable.Creator<AudioGuideRunner> {
        override fun createFromParcel(parcel: Parcel): AudioGuideRunner {
            // Arguments are evaluated left to right, so each readInt takes a presence flag and the
            // next read takes the value only when the flag is nonzero. Any nonzero boolean int
            // reads back as true.
            return AudioGuideRunner(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<AudioGuideRunner?> {
            return arrayOfNulls(size)
        }
    }
}
