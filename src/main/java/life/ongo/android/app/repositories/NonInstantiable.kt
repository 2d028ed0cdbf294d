package life.ongo.android.app.repositories

/**
 * [NonInstantiable] has only a private constructor, so it can't be instantiated from outside.
 */
class NonInstantiable private constructor()
