package ids

/**
 * Hands each key (an element's or a node's id) a number that stays the same while the map lives,
 * so a pager keeps a page's saved state when the list around it shifts.
 */
class StableIdMap<T> {
    private val ids = HashMap<T, Long>()
    private var nextId = 0L

    /** The key's number, given the next free one the first time the key is asked for. */
    fun idFor(key: T): Long = ids.getOrPut(key) { nextId++ }

    /** Whether [id] was handed to some key. */
    fun containsStableId(id: Long): Boolean = ids.containsValue(id)
}
