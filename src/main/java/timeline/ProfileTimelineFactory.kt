/*
 * Builds date separator items for a profile timeline through a companion function; the private
 * constructor prevents instances.
 */
package timeline

import life.ongo.android.app.models.api.profile.OGProfileTimelineItem
import java.time.ZonedDateTime

class ProfileTimelineFactory private constructor() {

    companion object {
        fun dateSeparator(time: ZonedDateTime): OGProfileTimelineItem {
            val item = OGProfileTimelineItem()
            item.date = time
            // Flags the item as a separator carrying only the date.
            item._isSeparator = true
            return item
        }
    }
}
