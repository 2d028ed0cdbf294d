/*
 * Wraps an untyped coordinate list; nothing here checks its length or element types.
 */
package app.entity

data class OGCoordinate(
    @JvmField val coordinates: List<Any>
)
