package app.reflect.cards

/** A home screen card's foreground media; "type" picks the subclass when read (Track or ResourceFile). */
abstract class HomeScreenCardMedia {
    var entityId: String? = null
    var type: String? = null
}
