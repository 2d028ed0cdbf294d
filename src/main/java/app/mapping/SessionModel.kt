/*
 * Holds a data sample as an OGObject subclass with zoned dates and converts it to a
 * DataSampleEntity for storage. Its time zone defaults to the device's zone at construction, and
 * toEntity turns every ZonedDateTime into an Instant, keeping the zone only as the timezone id
 * string.
 */
package app.mapping

import app.entity.DataSampleEntity
import java.time.ZoneId
import java.time.ZonedDateTime
import life.ongo.android.app.models.api.common.OGObject

class SessionModel : OGObject() {

    // region DataSampleEntity properties
    var content: String? = null

    var endDate: ZonedDateTime? = null

    var mood: String? = null

    var originalData: String? = null

    var owner: String? = null

    var source: String? = null

    var sourceId: String? = null

    var sourceName: String? = null

    var startDate: ZonedDateTime? = null

    var tags: List<String>? = null

    var timezone: String


    var type: String? = null

    /**
     * Defaults to NaN, which toEntity passes through unchanged if no value was assigned.
     */
    var value: Double = Double.NaN

    // endregion

    init {
        // Records the device's zone id, such as Europe/Berlin, at construction; toEntity stores it
        // beside the zone-free instants.
        timezone = ZoneId.systemDefault().id
    }

    fun toEntity(): DataSampleEntity =
            DataSampleEntity(
                    objectId = objectId,
                    createdAt = createdAt.toInstant(),
                    updatedAt = updatedAt.toInstant(),
                    hidden = hidden,
                    deleted = deleted,
                    syncTime = syncTime?.toInstant(),
                    owner = owner,
                    source = source,
                    sourceId = sourceId,
                    sourceName = sourceName,
                    type = type,
                    startDate = startDate?.toInstant(),
                    endDate = endDate?.toInstant(),
                    value = value,
                    content = content,
                    originalData = originalData,
                    timezone = timezone,
                    mood = mood,
                    tags = tags
            )
}
