package life.ongo.android.app.models.api.session

import app.entity.TrackVariableEntity
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import life.ongo.android.app.models.api.common.OGObject
import java.time.ZoneId

/**
 * A variable which is recorded about a session.
 */
@JsonClass(generateAdapter = true)
@Serializable
public class OGTrackVariable(
    /**
     * the owner of the track
     */
    public var owner: String? = null,

    /**
     * the track this variable is associated with
     */
    public var track: String? = null,

    /**
     * The Name that is given to this variable
     */
    public var name: String? = null,

    /**
     * The type of value recorded for this variable
     */
    public var type: String? = null,
) : OGObject() {
    /**
     * Timestamps become Instants here, so only the moment is stored and the zone is dropped.
     */
    public fun toEntity(): TrackVariableEntity {
        return TrackVariableEntity(
            objectId = objectId,
            createdAt = createdAt.toInstant(),
            updatedAt = updatedAt.toInstant(),
            hidden = hidden,
            deleted = deleted,
            syncTime = syncTime?.toInstant(),
            owner = owner,
            track = track,
            name = name,
            type  = type,
        )
    }

    public companion object {
        public fun fromEntity(entity: TrackVariableEntity): OGTrackVariable {
            val item = OGTrackVariable()
            item.objectId = entity.objectId
            // Stored Instants carry no zone, so dates come back in the device's default zone. A
            // round trip keeps the same moment, but the zone may differ from the one the server
            // sent.
            item.createdAt = entity.createdAt.atZone(ZoneId.systemDefault())
            item.updatedAt = entity.updatedAt.atZone(ZoneId.systemDefault())
            item.hidden = entity.hidden
            item.deleted = entity.deleted
            // A missing syncTime stays null rather than being given a zone.
            item.syncTime = entity.syncTime?.atZone(ZoneId.systemDefault())

            item.owner = entity.owner
            item.track = entity.track
            item.name = entity.name
            item.type = entity.type
            return item
        }
    }
}
