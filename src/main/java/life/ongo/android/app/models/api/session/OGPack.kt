package life.ongo.android.app.models.api.session

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import life.ongo.android.app.models.api.common.OGObject

/**
 * A pack of sessions belonging to a track.
 *
 * [trackId] is read from and written to the JSON field "track".
 */
@JsonClass(generateAdapter = true)
@Serializable
class OGPack : OGObject() {

        /**
         * This Moshi annotation does not affect kotlinx.serialization, which still uses the
         * property name trackId.
         */
        @Json(name = "track")
        var trackId: String? = null

        var title: String? = null

        var description: String? = null

        var ordering: Int? = null

        var sessions: List<OGSession>? = null

}
