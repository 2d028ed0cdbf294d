package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass

/**
 * A missing count stays null; OGHomeRepository reads it as 0.
 */
@JsonClass(generateAdapter = true)
class HomeUnreadCountResponse(
    val unreadCount: Int? = null
)
