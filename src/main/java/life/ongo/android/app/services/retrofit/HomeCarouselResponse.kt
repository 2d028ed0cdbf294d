package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.favorite.OGPagination
import life.ongo.android.app.models.api.home.OGHomeCardProgramCarousel

/**
 * One page of program carousel cards; OGHomeRepository shows the first as today's program.
 */
@JsonClass(generateAdapter = true)
class HomeCarouselResponse(
    val pagination: OGPagination,
    val results: List<OGHomeCardProgramCarousel>
)
