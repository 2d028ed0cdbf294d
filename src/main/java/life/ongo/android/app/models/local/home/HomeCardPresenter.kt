package life.ongo.android.app.models.local.home

import life.ongo.android.app.models.api.catalog.OGCatalogItem
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.home.OGHomeCardProgramCarousel
import life.ongo.android.app.models.api.home.OGHomeScreenCardContentSectionFlags
import life.ongo.android.app.models.api.session.OGEnrichedProgramIteration

// Data models
data class HomeCardPresenter(
    val mediaType: HomeCardMediaType,
    val carousel: OGHomeCardProgramCarousel? = null,
    val header: String? = null,
    val title: String? = null,
    val description: String? = null,
    val tags: List<String>? = null,

    val cardContentCatalogItem: OGCatalogItem? = null,
    val cardContentResourceFile: OGResourceFile? = null,
    val cardContentCarouselItems: List<OGCatalogItem>? = null,

    val imageCardWidth: Int? = null,
    val imageCardHeight: Int? = null,
    val ctaText: String? = null,
    val deepLink: String? = null,
    val bgColor: Int? = -1,

    val entityId: String? = null,
    val sectionFlags: OGHomeScreenCardContentSectionFlags? = null,

    val programIteration: OGEnrichedProgramIteration? = null,
)
