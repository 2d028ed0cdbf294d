package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass

/**
 * The JSON body of the recent-notifications request: an empty object, paging goes in the query.
 */
@JsonClass(generateAdapter = true)
class HomeUserNotificationRequestBody
