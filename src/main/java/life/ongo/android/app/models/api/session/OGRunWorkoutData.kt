/*
 * Holds one run workout as exchanged with the API, with an adapter generated by Moshi from the
 * JsonClass annotation. Several ids are renamed to the shorter JSON keys through Json annotations.
 * toEntity maps the object into a RunWorkoutDataEntity for storage. In that mapping, dates lose
 * their zone and become Instants, and coordinates are rewrapped in the entity's own coordinate
 * type.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.entity.RunWorkoutDataEntity
import java.time.ZoneId
import java.time.ZonedDateTime
import life.ongo.android.app.models.api.common.OGObject

@JsonClass(generateAdapter = true)
class OGRunWorkoutData : OGObject() {
    /**
     * A new object takes the device's current zone id, and the generated adapter keeps that
     * default when the JSON has no timezone key.
     */
    var timezone: String? = ZoneId.systemDefault().id
    var type: String? = null
    var owner: String? = null
    var source: String? = null
    var sourceId: String? = null
    var sourceName: String? = null
    var locationIds: List<String>? = null
    var locations: List<OGLocationDataPoint>? = null
    var mood: String? = null

    @Json(name = "community")
    var communityId: String? = null

    @Json(name = "track")
    var trackId: String? = null

    @Json(name = "session")
    var sessionId: String? = null

    @Json(name = "sessionElement")
    var sessionElementId: String? = null

    var sessionTitle: String? = null
    var trackTitle: String? = null
    var startDate: ZonedDateTime? = null

    /**
     * The start and stop points use the JSON keys startLocation and stopLocation.
     */
    @Json(name = "startLocation") var startLatLng: OGCoordinate? = null

    @Json(name = "stopLocation") var stopLatLng: OGCoordinate? = null
    var runDuration: Double? = null
    var runDistance: Double? = null
    var tags: List<String>? = null

    companion object {
        const val indoorType = "og.indoor"
        const val outdoorType = "og.outdoor"
    }

    /**
     * createdAt and updatedAt are converted without null checks, while syncTime and startDate stay
     * null when absent. A missing start or stop coordinate becomes an entity coordinate holding an
     * empty list, never null. The locations list is not passed on; only locationIds are.
     */
    fun toEntity(): RunWorkoutDataEntity = RunWorkoutDataEntity(
        objectId = objectId,
        createdAt = createdAt.toInstant(),
        updatedAt = updatedAt.toInstant(),
        hidden = hidden,
        deleted = deleted,
        syncTime = syncTime?.toInstant(),
        type = type,
        owner = owner,
        source = source,
        sourceId = sourceId,
        sourceName = sourceName,
        communityId = communityId,
        trackId = trackId,
        sessionId = sessionId,
        sessionElementId = sessionElementId,
        sessionTitle = sessionTitle,
        trackTitle = trackTitle,
        startDate = startDate?.toInstant(),
        startLatLng = app.entity.OGCoordinate(startLatLng?.coordinates ?: listOf()),
        stopLatLng = app.entity.OGCoordinate(stopLatLng?.coordinates ?: listOf()),
        runDuration = runDuration,
        runDistance = runDistance,
        timezone = timezone,
        mood = mood,
        tags = tags,
        locationIds = locationIds,
    )
}
