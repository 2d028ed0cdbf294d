/*
 * Maps a session progress record, made up of user, session and page index, between its JSON model
 * with ZonedDateTime timestamps and a SessionProgressEntity that holds Instants. Both directions
 * copy the same fields. fromEntity rebuilds the timestamps in the system default zone, so the
 * instant survives a round trip but the original offset does not.
 */
package life.ongo.android.app.models.local.session

import app.entity.SessionProgressEntity
import com.squareup.moshi.JsonClass
import java.time.ZoneId
import life.ongo.android.app.models.api.common.OGObject

@JsonClass(generateAdapter = true)
class OGSessionProgress : OGObject() {
  var user: String? = null
  var sessionId: String? = null
  /**
   * This field is nullable, so a missing page index stays null instead of becoming 0.
   */
  var pageIndex: Int? = null

  fun toEntity(): SessionProgressEntity = SessionProgressEntity(
    objectId = objectId,
    createdAt = createdAt.toInstant(),
    updatedAt = updatedAt.toInstant(),
    hidden = hidden,
    deleted = deleted,
    syncTime = syncTime?.toInstant(),
    user = user,
    sessionId = sessionId,
    pageIndex = pageIndex
  )

  companion object {
    fun fromEntity(entity: SessionProgressEntity): OGSessionProgress {
      return OGSessionProgress().apply {
        objectId = entity.objectId
        createdAt = entity.createdAt.atZone(ZoneId.systemDefault())
        updatedAt = entity.updatedAt.atZone(ZoneId.systemDefault())
        hidden = entity.hidden
        deleted = entity.deleted
        syncTime = entity.syncTime?.atZone(ZoneId.systemDefault())
        user = entity.user
        sessionId = entity.sessionId
        pageIndex = entity.pageIndex
      }
    }
  }
}
