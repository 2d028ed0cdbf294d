/*
 * Models one health-data entry exchanged with the API. Moshi generates its JSON adapter, and the
 * @Json annotations map wire names such as "_id", "community" and "user" onto the Kotlin
 * properties. Entries the app creates itself get default values: source "ongo", a random sourceId,
 * and today's date for start and end. getUuidv5Key joins identity fields into one string, and
 * dateOf exposes createdAt.
 */
package life.ongo.android.app.models.api.health

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import life.ongo.android.app.models.api.common.OGResourceFile

/**
 * With the generated adapter, a JSON field that is absent takes its default here. The four
 * parameters without defaults (objectId, communityId, userId, type) must always be present. The
 * date defaults use the device's local date at construction, in ISO yyyy-MM-dd form.
 */
@JsonClass(generateAdapter = true)
data class OGHealthData(

        @Json(name = "_id")
        val objectId: String,

        @Json(name = "community")
        val communityId: String,

        @Json(name = "user")
        val userId: String,

        val source: String = "ongo",

        val sourceId: String = UUID.randomUUID().toString(),

        val sourceName: String = "Ongo",

        val type: String,

        val name: String = "undefined",

        val startDate: String = DateTimeFormatter.ISO_LOCAL_DATE.format(LocalDate.now()),

        val startTime: Double = 0.0,

        val endDate: String = DateTimeFormatter.ISO_LOCAL_DATE.format(LocalDate.now()),

        val endTime: Double = 0.0,

        val groupId: String? = null,

        val refType: String? = null,

        val refId: String? = null,

        val refObj: OGResourceFile? = null,

        val value: Double? = null,

        val units: String? = null,

        val content: OGHealthDataContent? = null,

        @Json(name = "sessionComplete")
        val sessionCompleteId: String? = null,

        @Json(name = "sessionElement")
        val sessionElementId: String? = null,

        @Json(name = "trackSession")
        val trackSessionId: String? = null,

        @Json(name = "pack")
        val packId: String? = null,

        @Json(name = "track")
        val trackId: String? = null,

        val createdAt: ZonedDateTime? = null,

        val updatedAt: ZonedDateTime? = null

) {
    // Key in the form "userId:type:source:sourceId"
    fun getUuidv5Key(): String {
        // An entry built without a sourceId draws a fresh UUID, so its key differs from every
        // other such entry, even with the same user, type and source.
        return "${this.userId}:${this.type}:${this.source}:${this.sourceId}"
    }

    /** When the entry was recorded; summaries list a session's entries newest first by it. */
    val dateOf: ZonedDateTime?
        get() = createdAt
}
