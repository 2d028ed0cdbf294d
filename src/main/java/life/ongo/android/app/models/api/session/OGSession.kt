/*
 * Session model read from API JSON through a generated Moshi adapter, and also serializable with
 * kotlinx.serialization. Its companion Parceler passes it between components by writing the id and
 * then the kotlinx JSON string, and create reads them back in that same order.
 */
package life.ongo.android.app.models.api.session

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import life.ongo.android.app.lib.SingleToArray
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGResourceFile

@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
class OGSession : OGObject(), Parcelable {
    /**
     * Moshi reads and writes this property under the JSON key "pack".
     */
    @Json(name = "pack")
    var packId: String? = ""
    var archiveId: String = ""
    var title: String? = ""
    var description: String? = ""
    var type: String? = ""
    var ordering: Int = 0
    var conditionJoin: String = ""
    var dayOffset: Int? = 1
    var isPremium: Boolean = false
    var estimatedTime: Int? = 0
    var allowSpeechSynthesis: Boolean? = null
    var trackTitle: String? = null
    var hideWhatToExpect: Boolean? = null
    @SingleToArray
    var requirements: List<OGSessionRequirement?>? = null
    var coverImage: OGResourceFile? = null
    var coverImageHideOverlays: Boolean = false
    var elements: List<OGElement>? = listOf()
    var sets: List<OGSessionSet>? = null
    var graph: OGSessionGraph? = null

    /** Parcelize writes only primary-constructor properties, so the parcel holds the session's JSON and OGObject's id. */
    companion object : Parceler<OGSession> {
        override fun OGSession.write(parcel: Parcel, flags: Int) {
            parcel.writeString(objectId)
            // The kotlinx encoder ignores Moshi's @Json, so inside the parcel this property keeps
            // the key packId, which the decode in create then expects.
            parcel.writeString(kotlinx.serialization.json.Json.encodeToString(serializer(), this))
        }

        override fun create(parcel: Parcel): OGSession {
            // Reads must follow write's order, id first; a null string in either slot makes the !!
            // throw.
            val objectId = parcel.readString()!!
            return kotlinx.serialization.json.Json.decodeFromString(serializer(), parcel.readString()!!).also { it.objectId = objectId }
        }
    }
}
