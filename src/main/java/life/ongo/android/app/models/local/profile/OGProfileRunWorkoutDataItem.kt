/*
 * A profile timeline entry that extends OGProfileTimelineItem and carries its run workout payload
 * under the JSON key "object".
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import life.ongo.android.app.models.api.profile.OGProfileTimelineItem
import life.ongo.android.app.models.api.session.OGRunWorkoutData

@JsonClass(generateAdapter = true)
class OGProfileRunWorkoutDataItem : OGProfileTimelineItem() {
    @Json(name = "object")
    var runWorkoutData: OGRunWorkoutData? = null
}
