/*
 * Home-screen card media whose entity holds an OGCatalogItem, the one field it adds to the
 * HomeScreenCardMedia base it extends.
 */
package life.ongo.android.app.models.api.home

import com.squareup.moshi.JsonClass
import app.reflect.cards.HomeScreenCardMedia
import life.ongo.android.app.models.api.catalog.OGCatalogItem

@JsonClass(generateAdapter = true)
class OGHomeScreenCardTrackMedia : HomeScreenCardMedia() {

    var entity: OGCatalogItem? = null

}
