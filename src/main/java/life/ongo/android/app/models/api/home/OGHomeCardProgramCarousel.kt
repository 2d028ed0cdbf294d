/*
 * Holds one program-carousel home card read from JSON by Moshi: a title, cover, current item,
 * session list, welcome-track flag and enriched program iteration, all nullable and null by
 * default.
 */
package life.ongo.android.app.models.api.home

import cards.HomeCard
import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.session.OGEnrichedProgramIteration

@JsonClass(generateAdapter = true)
class OGHomeCardProgramCarousel : HomeCard() {
    var title: String? = null
    var coverUrl: String? = null
    var currentItem: String? = null
    var items: List<OGHomeCardProgramCarouselSession>? = null
    var isWelcomeTrack: Boolean? = null
    var programIteration: OGEnrichedProgramIteration? = null
}
