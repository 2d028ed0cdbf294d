/*
 * Models a track whose sessions are grouped into packs, and can be read by both Moshi and kotlinx
 * serialization. Every lookup helper works on the flattened sessions list, which is rebuilt from
 * packs on each read. Positions therefore follow pack order, then session order within each pack.
 * Nothing is cached, so each sessionCount or lookup call walks every pack again.
 */
package life.ongo.android.app.models.api.session

import app.serialization.adapters.ZonedDateTimeSerializer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGResourceFile

@JsonClass(generateAdapter = true)
@Serializable
class OGTrack : OGObject() {
    var identifier: String? = null
    var type: String? = null
    var title: String? = null
    var description: String? = null
    var category: String? = null
    var catalogAuthorName: String? = null
    var coverImage: OGResourceFile? = null
    var coverImageHideOverlays: Boolean = false
    var isPremium: Boolean? = null
    var variables: List<OGTrackVariable>? = null
    var apiVersion: Int? = null
    var archiveId: String? = null

    /**
     * Moshi reads and writes this field under the JSON key goSession.
     */
    @Json(name = "goSession")
    var goSessionId: String? = null

    @Serializable(with = ZonedDateTimeSerializer::class)
    var archivedDate: ZonedDateTime? = null
    var trackId: String? = null

    @Serializable(with = ZonedDateTimeSerializer::class)
    var publishDate: ZonedDateTime? = null

    @Serializable(with = ZonedDateTimeSerializer::class)
    var enrollDate: ZonedDateTime? = null
    var enrolled: Boolean? = null
    var enrollCount: Int? = null
    var tags: List<String>? = null

    var packs: List<OGPack>? = null

    // ---------------------------------------------------------------------------------
    // MARK: - Accessors
    // ---------------------------------------------------------------------------------

    val sessionCount: Int get() = this.sessions.size

    /**
     * Joins each pack's sessions in pack order, so packs [A: s1, s2], [B: null], [C: s3] give [s1,
     * s2, s3].
     */
    val sessions: List<OGSession>
        get() {

            // With no packs the result is empty, which also guards the non-null assertion below.
            if (this.packs == null) {
                return emptyList()
            }

            val sessions = mutableListOf<OGSession>()
            for (pack in packs!!) {
                sessions.addAll(pack.sessions ?: emptyList())
            }

            return sessions
        }

    /**
     * Returns the first position whose objectId matches, so s3 in the example above gives 2; no
     * match gives -1.
     */
    fun findIndexOfSession(sessionId: String): Int {
        for ((index, session) in sessions.withIndex()) {
            if (session.objectId ==sessionId) {
                return index
            }
        }

        return -1
    }

    /**
     * Any index outside 0 until sessionCount, including a negative one, yields null rather than
     * throwing.
     */
    fun findSessionAtIndex(index: Int): OGSession? {
        for ((i, session) in sessions.withIndex()) {
            if (i == index) {
                return session
            }
        }

        return null
    }

    fun findSessionInPacks(sessionId: String): OGSession? {
        for (session in sessions) {
            if (session.objectId == sessionId) {
                return session
            }
        }

        return null
    }
}
