package home.cards

import life.ongo.android.app.models.api.home.OGUserNotification

/**
 * One row of the home notifications list: either a notification, or the header of an age group
 * ("New", "This week", ...) that carries only its category label.
 */
data class CardItem(
    val notification: OGUserNotification? = null,
    val category: String? = null,
)
