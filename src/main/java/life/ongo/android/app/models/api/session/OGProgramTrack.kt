/*
 * Models a program track whose sessions are stored inside its packs rather than directly on the
 * track. getSessions flattens the packs into one ordered list, and the completion and index
 * helpers all run against that list. They compare session objectIds with a caller-supplied list of
 * completed session ids. renderOGTrack copies the track into an OGTrack and reduces its tags to
 * their ids.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.Json
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import life.ongo.android.app.models.api.catalog.OGCatalogTag
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGResourceFile
import app.serialization.adapters.ZonedDateTimeSerializer

class OGProgramTrack : OGObject() {
    var identifier: String? = null
    var type: String? = null
    var title: String? = null
    var description: String? = null
    var trackId: String? = null
    var category: String? = null
    var apiVersion: Int? = null
    var archiveId: String? = null

    /**
     * Moshi reads and writes this field under the JSON key "goSession".
     */
    @Json(name = "goSession")
    var goSessionId: String? = null
    var enrolled: Boolean? = null
    var enrollCount: Int? = null
    var variables: List<OGTrackVariable>? = null
    var tags: List<OGCatalogTag>? = null
    var packs: List<OGPack>? = null

    /**
     * These annotations pick ZonedDateTimeSerializer for kotlinx.serialization only; Moshi does
     * not read them.
     */
    @Serializable(with = ZonedDateTimeSerializer::class)
    var enrollDate: ZonedDateTime? = null

    @Serializable(with = ZonedDateTimeSerializer::class)
    var archivedDate: ZonedDateTime? = null

    @Serializable(with = ZonedDateTimeSerializer::class)
    var publishDate: ZonedDateTime? = null

    /**
     * The field is nullable, yet a new track starts with false rather than null.
     */
    var isPremium: Boolean? = false

    var coverImage: OGResourceFile? = null
    var coverImageHideOverlays: Boolean = false
    var catalogAuthorName: String? = null

    /**
     * all() returns true on an empty list, so a track with no packs or no sessions counts as
     * completed.
     */
    fun isTrackCompleted(sessionCompletes: List<String>): Boolean =
        this.getSessions().all { session ->
            sessionCompletes.contains(session.objectId)
        }

    /**
     * This walks the flattened session list; a negative or too large index returns null.
     */
    fun findSessionAtIndex(index: Int): OGSession? {
        var count = 0

        for (session in this.getSessions()) {
            if (count == index) {
                return session
            }
            count++
        }

        return null
    }

    // Returns -1 when every session is complete
    fun findFirstSessionIndexIncomplete(sessionCompletes: List<String>): Int? {
        var idx = 0
        for (session in this.getSessions()) {
            if (!(sessionCompletes.contains(session.objectId))) {
                return idx
            }

            idx++
        }

        return -1
    }

    /**
     * Each call rebuilds the flattened list just to count it.
     */
    fun getSessionCount(): Int = this.getSessions().count()

    /** getSessionCount() and getSessions() as properties, as the screens read them. */
    val sessionCount: Int
        @JvmName("sessionCountProperty") get() = getSessionCount()
    val sessions: List<OGSession>
        @JvmName("sessionsProperty") get() = getSessions()

    /**
     * Sessions come out pack by pack in list order, and a pack with null sessions adds nothing. A
     * new list is built on every call, but the session objects inside it are the ones held by the
     * packs.
     */
    fun getSessions(): List<OGSession> {
        if (packs == null) return listOf()

        val mutableSessions = mutableListOf<OGSession>()
        // The !! relies on the null check above; packs is a mutable property, so Kotlin cannot
        // smart-cast it.
        for (pack in packs!!) {
            mutableSessions.addAll(pack.sessions ?: listOf())
        }
        return mutableSessions
    }

    /**
     * Fields are copied by reference, so the packs list, variables and coverImage are shared with
     * the new OGTrack rather than duplicated.
     */
    fun renderOGTrack(): OGTrack =
        OGTrack().apply {
            this.identifier = this@OGProgramTrack.identifier
            this.type = this@OGProgramTrack.type
            this.title = this@OGProgramTrack.title
            this.description = this@OGProgramTrack.description
            this.category = this@OGProgramTrack.category
            this.catalogAuthorName = this@OGProgramTrack.catalogAuthorName
            this.coverImage = this@OGProgramTrack.coverImage
            this.coverImageHideOverlays = this@OGProgramTrack.coverImageHideOverlays
            this.isPremium = this@OGProgramTrack.isPremium
            this.variables = this@OGProgramTrack.variables
            this.apiVersion = this@OGProgramTrack.apiVersion
            this.archiveId = this@OGProgramTrack.archiveId
            this.goSessionId = this@OGProgramTrack.goSessionId
            this.archivedDate = this@OGProgramTrack.archivedDate
            this.trackId = this@OGProgramTrack.trackId
            this.publishDate = this@OGProgramTrack.publishDate
            this.enrollDate = this@OGProgramTrack.enrollDate
            this.enrolled = this@OGProgramTrack.enrolled
            this.enrollCount = this@OGProgramTrack.enrollCount
            // Tags are reduced to their objectIds: [tag "x", tag "y"] becomes ["x", "y"], and null
            // tags become an empty list.
            this.tags = (
                this@OGProgramTrack.tags?.fold(listOf<String>()) { acc, current ->
                    acc + current.objectId
                } ?: listOf()
            )
            this.packs = this@OGProgramTrack.packs
            this.objectId = this@OGProgramTrack.objectId
            this.createdAt = this@OGProgramTrack.createdAt
            this.updatedAt = this@OGProgramTrack.updatedAt
            this.syncTime = this@OGProgramTrack.syncTime
            this.deleted = this@OGProgramTrack.deleted
            this.hidden = this@OGProgramTrack.hidden
        }
}
