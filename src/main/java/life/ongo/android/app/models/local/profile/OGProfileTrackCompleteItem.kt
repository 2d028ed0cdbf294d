/*
 * A profile timeline item whose JSON "object" value holds an OGTrackComplete payload.
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import life.ongo.android.app.models.api.profile.OGProfileTimelineItem
import life.ongo.android.app.models.api.session.OGTrackComplete

@JsonClass(generateAdapter = true)
class OGProfileTrackCompleteItem : OGProfileTimelineItem() {
    /**
     * Null until the "object" key supplies a value.
     */
    @Json(name = "object")
    var trackComplete: OGTrackComplete? = null
}
