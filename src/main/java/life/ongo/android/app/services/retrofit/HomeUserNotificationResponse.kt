package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.favorite.OGPagination
import life.ongo.android.app.models.api.home.OGUserNotification

/**
 * One page of the user's recent notifications.
 */
@JsonClass(generateAdapter = true)
class HomeUserNotificationResponse(
    val pagination: OGPagination,
    val results: List<OGUserNotification>
)
