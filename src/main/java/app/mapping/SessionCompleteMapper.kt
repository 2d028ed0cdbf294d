/*
 * Produces OGSessionComplete records in two ways: by copying a stored SessionCompleteEntity with
 * timestamps moved into the device's default zone, or by assembling a fresh one from a session and
 * its track for the current user, with identifiers, titles, images and the current time.
 */
package app.mapping

import app.entity.SessionCompleteEntity
import java.time.ZoneId
import java.time.ZonedDateTime
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.session.OGSession
import life.ongo.android.app.models.api.session.OGSessionComplete
import life.ongo.android.app.models.api.session.OGTrack

object SessionCompleteMapper {

    fun fromEntity(entity: SessionCompleteEntity): OGSessionComplete {
        val ret = OGSessionComplete()
        ret.objectId = entity.objectId
        ret.createdAt = entity.createdAt.atZone(ZoneId.systemDefault())
        ret.updatedAt = entity.updatedAt.atZone(ZoneId.systemDefault())
        ret.hidden = entity.hidden
        ret.deleted = entity.deleted
        ret.syncTime = entity.syncTime?.atZone(ZoneId.systemDefault())
        ret.userId = entity.userId
        ret.communityId = entity.communityId
        ret.trackId = entity.trackId
        ret.sessionId = entity.sessionId
        ret.resourceFileId = entity.resourceFileId
        ret.summaryJson = entity.summaryJson
        ret.elapsedTime = entity.elapsedTime
        ret.trackTitle = entity.trackTitle
        ret.sessionTitle = entity.sessionTitle
        ret.imageUrl = entity.imageUrl
        ret.isGoSession = entity.isGoSession
        ret.category = entity.category
        ret.mood = entity.mood


        return ret
    }

    /**
     * Creates an OGSessionComplete object from an OGSession and its OGTrack.
     */
    fun generateSessionComplete(trackSession: OGSession, track: OGTrack): OGSessionComplete {

        val retSessionComplete = OGSessionComplete()
        retSessionComplete.userId = OGUser.currentUserId
        retSessionComplete.communityId = OGCommunityManager.accountExp
        retSessionComplete.trackId = track.objectId
        retSessionComplete.sessionId = trackSession.objectId
        // Takes the first non-null of the session cover's id, the session cover's objectId, the
        // track cover's id and the track cover's objectId; with no cover on either, it stays null.
        retSessionComplete.resourceFileId = trackSession.coverImage?.id
                ?: trackSession.coverImage?.objectId
                        ?:track.coverImage?.id ?:
                        track.coverImage?.objectId
        retSessionComplete.trackTitle = track.title
        retSessionComplete.sessionTitle = trackSession.title

        // The session's own cover image wins; the track's is the fallback.
        retSessionComplete.imageUrl = trackSession.coverImage?.imageUrl
                ?: track.coverImage?.imageUrl

        // Only the exact type string og.go-session marks a go session; any other or null type
        // gives false.
        retSessionComplete.isGoSession = trackSession.type == "og.go-session"
        // Each now() call reads the clock separately, so createdAt and updatedAt can differ
        // slightly; objectId, summaryJson, elapsedTime, category and mood are not set by this
        // method.
        retSessionComplete.createdAt = ZonedDateTime.now()
        retSessionComplete.updatedAt = ZonedDateTime.now()

        return retSessionComplete
    }

}
