/*
 * Models one run of a user through a track as decoded by Moshi. The `@Json` names map the keys
 * `_id`, `user` and `track` to `objectId`, `userId` and `trackId`, and only `userId`, `trackId`
 * and `startedAt` have no default.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.Json

import java.time.ZonedDateTime

data class OGEnrichedProgramIteration(
    @Json(name = "_id")
    val objectId: String? = null,
    val community: String? = null,
    @Json(name = "user")
    val userId: String,
    @Json(name = "track")
    val trackId: String,
    val startedAt: ZonedDateTime,
    val lastCompletedSession: String? = null,
    val createdAt: ZonedDateTime? = null,
    val updatedAt: ZonedDateTime? = null,
    val sessionsCompleted: List<OGTrackSessionComplete>? = null,
)
