/*
 * A profile timeline entry that extends OGProfileTimelineItem, with its completed-session payload
 * read from and written to the JSON key "object".
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import life.ongo.android.app.models.api.profile.OGProfileTimelineItem
import life.ongo.android.app.models.api.session.OGSessionComplete

@JsonClass(generateAdapter = true)
class OGProfileSessionCompleteItem : OGProfileTimelineItem() {
    @Json(name = "object")
    var sessionComplete: OGSessionComplete? = null
}
