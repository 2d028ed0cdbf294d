package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.favorite.OGPagination
import life.ongo.android.app.models.api.session.OGTrackComplete

/**
 * Both fields are required; the adapter throws when either is absent or null.
 */
@JsonClass(generateAdapter = true)
data class OGTrackCompletionsResponse(
    val pagination: OGPagination,
    val results: List<OGTrackComplete>
)
