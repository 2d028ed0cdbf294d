/*
 * Holds one item of a session playlist and passes it between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must handle the same fields in the same order. A
 * nullable Boolean or Long is written as an int presence flag, where 0 means null, followed by the
 * value. Nullable strings rely on Parcel's own null handling, and the first three strings are read
 * back with !!.
 */
package life.ongo.android.app.models.local.session

import android.os.Parcel
import android.os.Parcelable

/**
 *
 * @property countdownSeconds The duration to count down in seconds.
 */
class OGSessionPlaylistItem(val elementId: String,
                            val type: String,
                            val description: String,
                            val uri: String? = null,
                            val isDownloaded: Boolean? = null,
                            val speech: String? = null,
                            val thumbnailUrl: String? = null,
                            val countdownSeconds: Long? = null) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel,
                             flags: Int) {
    dest.writeString(elementId)
    dest.writeString(type)
    dest.writeString(description)
    dest.writeString(uri)
    // A true value writes 1 then 1, false writes 1 then 0, and null writes a single 0.
    if (isDownloaded == null) {
      dest.writeInt(0)
    }
    else {
      dest.writeInt(1)
      dest.writeInt(if (isDownloaded) 1 else 0)
    }
    dest.writeString(speech)
    dest.writeString(thumbnailUrl)
    if (countdownSeconds == null) {
      dest.writeInt(0)
    }
    else {
      dest.writeInt(1)
      dest.writeLong(countdownSeconds)
    }
  }

  override fun toString(): String {
    return "OGSessionPlaylistItem(" +
        "elementId='$elementId', " +
        "type='$type', " +
        "description='$description', " +
        "uri=$uri, " +
        "isDownloaded=$isDownloaded, " +
        "speech=$speech, " +
        "thumbnailUrl=$thumbnailUrl, " +
        "countdownSeconds=$countdownSeconds)"
  }


  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OGSessionPlaylistItem> = Creator()
  }

  class Creator : Parcelable.Creator<OGSessionPlaylistItem> {
    override fun createFromParcel(parcel: Parcel): OGSessionPlaylistItem {
      // Kotlin evaluates arguments from left to right, which keeps these reads in the same order
      // as the writes in writeToParcel.
      return OGSessionPlaylistItem(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong()
      )
    }

    override fun newArray(size: Int): Array<OGSessionPlaylistItem?> {
      return arrayOfNulls(size)
    }
  }
}
