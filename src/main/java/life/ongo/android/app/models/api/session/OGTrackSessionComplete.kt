/*
 * Holds a completed track session, its id read from the JSON "_id" key.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.Json

import java.time.ZonedDateTime

data class OGTrackSessionComplete(
    @Json(name = "_id") val trackSessionCompleteId: String,
    val trackSession: String,
    val createdAt: ZonedDateTime = ZonedDateTime.now(),
)
