package cards

import life.ongo.android.app.models.api.common.OGObject

/** A card on the home screen: an OGObject with the number of items it holds. */
abstract class HomeCard : OGObject() {
    var itemCount: Int? = null
}
