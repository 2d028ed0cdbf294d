/*
 * Pairs pagination with a list of profile timeline items; both are required constructor properties
 * without defaults.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.favorite.OGPagination
import life.ongo.android.app.models.api.profile.OGProfileTimelineItem

@JsonClass(generateAdapter = true)
class ProfileTimelineResponse(
    val pagination: OGPagination,
    val results: List<OGProfileTimelineItem>
)
