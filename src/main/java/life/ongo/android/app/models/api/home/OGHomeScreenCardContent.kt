/*
 * Holds a card's content block as mutable nullable properties filled from JSON, each staying null
 * when its key is absent; OGHomeScreenCard reads it to build a presenter.
 */
package life.ongo.android.app.models.api.home

import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.catalog.OGCatalogTag
import app.reflect.cards.HomeScreenCardMedia

@JsonClass(generateAdapter = true)
class OGHomeScreenCardContent {

    var targetUrl: String? = null

    var header: String? = null

    var title: String? = null

    var description: String? = null

    var ctaText: String? = null

    var width: Int? = null

    var height: Int? = null

    var background: OGHomeScreenCardContentBackground? = null

    var foregroundMedia: List<HomeScreenCardMedia>? = null

    var tags: List<OGCatalogTag>? = null

    var sections: OGHomeScreenCardContentSectionFlags? = null
}
