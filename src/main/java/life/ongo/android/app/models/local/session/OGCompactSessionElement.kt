/*
 * Converts a compact session element between its JSON model, which holds timestamps as
 * ZonedDateTime, and a CompactSessionElementEntity, which holds them as Instant. toEntity and
 * fromEntity copy the same fields one for one, and a null syncTime stays null in both directions.
 */
package life.ongo.android.app.models.local.session

import app.entity.CompactSessionElementEntity
import com.squareup.moshi.JsonClass
import java.time.ZoneId
import life.ongo.android.app.models.api.common.OGObject

@JsonClass(generateAdapter = true)
class OGCompactSessionElement : OGObject() {
  var sessionProgressId: String? = null
  var type: String? = null
  var elementId: String? = null
  var setId: String? = null
  var data: String? = null

  fun toEntity(): CompactSessionElementEntity {
    return CompactSessionElementEntity(
      objectId = objectId,
      createdAt = createdAt.toInstant(),
      updatedAt = updatedAt.toInstant(),
      hidden = hidden,
      deleted = deleted,
      syncTime = syncTime?.toInstant(),
      sessionProgressId = sessionProgressId,
      type = type,
      elementId = elementId,
      setId = setId,
      data = data
    )
  }

  companion object {
    fun fromEntity(entity: CompactSessionElementEntity): OGCompactSessionElement {
      return OGCompactSessionElement().apply {
        objectId = entity.objectId
        // Timestamps are rebuilt in the device's default zone, so the instant survives a round
        // trip but the offset may not: 10:00Z read on a UTC+2 device comes back as 12:00+02:00.
        createdAt = entity.createdAt.atZone(ZoneId.systemDefault())
        updatedAt = entity.updatedAt.atZone(ZoneId.systemDefault())
        hidden = entity.hidden
        deleted = entity.deleted
        syncTime = entity.syncTime?.atZone(ZoneId.systemDefault())
        sessionProgressId = entity.sessionProgressId
        type = entity.type
        elementId = entity.elementId
        setId = entity.setId
        data = entity.data
      }
    }
  }
}
