package ids

/**
 * Gives each key a stable item id, the first time it is asked for, so a pager keeps a page's saved
 * state under the same id however the list around it shifts.
 */
class StableIdMap<K> {
    private val ids = LinkedHashMap<K, Long>()

    fun idFor(key: K): Long? = ids.getOrPut(key) { ids.size.toLong() }

    fun containsStableId(id: Long): Boolean = id >= 0 && id < ids.size
}
