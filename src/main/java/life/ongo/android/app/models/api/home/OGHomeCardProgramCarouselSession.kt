/*
 * Holds one session shown in a program carousel: an optional title, cover and duration in minutes,
 * plus completion and premium flags that start false.
 */
package life.ongo.android.app.models.api.home

import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.common.OGObject

@JsonClass(generateAdapter = true)
class OGHomeCardProgramCarouselSession : OGObject() {
    var title: String? = null
    var coverUrl: String? = null
    var durationMins: Int? = null
    var isCompleted: Boolean = false
    var isPremium: Boolean = false
}
