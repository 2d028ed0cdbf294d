package life.ongo.android.app.models.api.session

import app.entity.TrackVariableInstanceEntity
import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.common.OGObject
import java.time.ZonedDateTime

/**
 * The value of a variable which is being recorded about a track.
 */
@JsonClass(generateAdapter = true)
public class OGTrackVariableInstance(

    /**
     * The owner of the variable instance
     */
    public var owner: String? = null,

    /**
     * The variable which the value is associated with
     */
    public var variable: String? = null,

    /** Variable's string value */
    public var stringValue: String? = null,

    /**
     * Variable's number value
     */
    public var numberValue: Double? = null,

    /** Variable's boolean value */
    public var booleanValue: Boolean? = null,

    /**
     * Variable's date value
     */
    public var dateValue: ZonedDateTime? = null,
) : OGObject() {
    public companion object
    /**
     * As in OGTrackVariable, every timestamp, including dateValue, is reduced to an Instant and
     * loses its zone. A null dateValue stays null.
     */
    public fun toEntity(): TrackVariableInstanceEntity {
        return TrackVariableInstanceEntity(
            objectId = objectId,
            createdAt = createdAt.toInstant(),
            updatedAt = updatedAt.toInstant(),
            hidden = hidden,
            deleted = deleted,
            syncTime = syncTime?.toInstant(),

            owner = owner,
            variable = variable,
            stringValue = stringValue,
            numberValue = numberValue,
            booleanValue = booleanValue,
            dateValue = dateValue?.toInstant(),
        )
    }
}
