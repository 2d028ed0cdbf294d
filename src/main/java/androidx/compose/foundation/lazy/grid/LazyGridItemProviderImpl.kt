/*
 * Supplies a lazy grid's items by index: the item count, fallback keys and content types come from
 * the interval content, index lookup by key from the key map, and each item is composed inside a
 * pinnable wrapper tied to the state's pinned list.
 */
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.runtime.Composable

internal class LazyGridItemProviderImpl(
    private val state: LazyGridState,
    private val itemsProvider: LazyGridIntervalContent,
    itemContentProvider: NearestRangeKeyIndexMap
) : LazyGridItemProvider {

    private val itemContentProvider: LazyLayoutKeyIndexMap = itemContentProvider

    override val itemCount: Int
        get() = itemsProvider.g().b

    /**
     * The key map is asked first, and only a null answer falls back to the interval content, so
     * any index the map has no key for still gets one.
     */
    override fun getKey(index: Int): Any =
        itemContentProvider.getKey(index) ?: itemsProvider.h(index)

    override fun getIndex(key: Any): Int =
        itemContentProvider.getIndex(key)

    override fun getContentType(index: Int): Any? =
        itemsProvider.f(index)

    @Composable
    override fun Item(index: Int, key: Any) {
        LazyLayoutPinnableItem(key, index, state.pinnedItems) {
            itemsProvider.withInterval(index) { localIndex, content ->
                content.item(LazyGridItemScopeImpl, localIndex)
            }
        }
    }

    /**
     * Equality and hash code rest only on the interval content, so two providers over the same
     * content compare equal even with different states or key maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyGridItemProviderImpl) return false

        return itemsProvider == other.itemsProvider
    }

    override fun hashCode(): Int {
        return itemsProvider.hashCode()
    }
}
