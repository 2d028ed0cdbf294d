package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DefaultScrollableState
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.layout.AwaitFirstLayoutModifier
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.ObservableScopeInvalidator
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.ui.layout.Remeasurement
import androidx.compose.ui.unit.Constraints

/**
 * A state object that can be hoisted to control and observe scrolling.
 *
 * @param firstVisibleItemIndex the initial index of the first visible item
 * @param firstVisibleItemScrollOffset the initial scroll offset of the first visible item
 */
class LazyGridState constructor(
    firstVisibleItemIndex: Int,
    firstVisibleItemScrollOffset: Int
) : ScrollableState {
    /**
     * The holder class for the current scroll position.
     */
    private val scrollPosition = LazyGridScrollPosition(firstVisibleItemIndex, firstVisibleItemScrollOffset)

    /**
     * Information about the items measured for the current scroll position.
     */
    private val layoutInfoState = mutableStateOf(EmptyLazyGridLayoutInfo, neverEqualPolicy())

    /** Source of the drag interactions of this grid. */
    internal val internalInteractionSource = MutableInteractionSource()

    init {
        androidx.work.impl.model.f_2.X(0)
    }

    /** Scroll distance that the next remeasure still has to apply. */
    internal var scrollToBeConsumed = 0f

    internal var isVertical = true

    private val scrollableState = DefaultScrollableState { delta ->
        // The scroll position moves against the drag delta.
        val distance = -delta
        // A delta toward a side that can't scroll further is reported as fully unconsumed.
        if (distance < 0 && !canScrollForward || distance > 0 && !canScrollBackward) {
            0f
        } else {
            // The remeasure consumes from scrollToBeConsumed and leaves the rest. For delta -30,
            // distance is 30. If 10 is left, 20 was consumed and -20 is returned.
            scrollToBeConsumed += distance
            val preScrollToBeConsumed = scrollToBeConsumed
            // Without a remeasurement nothing is consumed, so 0 is returned.
            remeasurement?.forceRemeasure()
            onMeasured(preScrollToBeConsumed - scrollToBeConsumed, layoutInfoState.value)
            val consumed = distance - scrollToBeConsumed
            // The leftover is dropped rather than carried into the next delta.
            scrollToBeConsumed = 0f
            -consumed
        }
    }

    private val isScrollEnabled = true

    /**
     * -1 means no prefetch has been scheduled yet.
     */
    private var lastPrefetchIndex = -1

    internal val prefetchHandles = mutableVectorOf<LazyLayoutPrefetchState.PrefetchHandle>()

    private var lastScrollUp = false

    internal var remeasurement: Remeasurement? = null

    internal val remeasurementModifier = androidx.compose.foundation.lazy.q(this, 1)

    internal val awaitLayoutModifier = AwaitFirstLayoutModifier()

    /** Maps a line index to the items of that line and their constraints. */
    private val prefetchInfoRetriever = mutableStateOf<(Int) -> List<Pair<Int, Constraints>>>({ emptyList() })

    internal val placementAnimator = g_2()

    internal val beyondBoundsInfo = LazyLayoutBeyondBoundsInfo()

    internal val pinnedItems = LazyLayoutPinnedItemList()

    internal val placementScopeInvalidator = ObservableScopeInvalidator()

    private val canScrollForwardState = mutableStateOf(false)

    private val canScrollBackwardState = mutableStateOf(false)

    internal val prefetchState = LazyLayoutPrefetchState()

    override fun dispatchRawDelta(delta: Float): Float {
        return scrollableState.dispatchRawDelta(delta)
    }

    override val isScrollInProgress: Boolean
        get() = scrollableState.isScrollInProgress

    override val canScrollForward: Boolean
        get() = canScrollForwardState.value

    override val canScrollBackward: Boolean
        get() = canScrollBackwardState.value

    /**
     * Schedules prefetching of the line next to the visible items in the scroll direction.
     */
    fun onMeasured(
        scrollConsumed: Float,
        layoutInfo: LazyGridLayoutInfo
    ) {
        if (!isScrollEnabled)
            return

        // A layoutInfo of any other type throws ClassCastException here.
        layoutInfo as LazyGridMeasureResult
        if (layoutInfo.e.isNotEmpty()) {
            val scrollUp = scrollConsumed < 0
            val index: Int
            val scrollOffset: Int
            if (scrollUp) {
                val lastItem = layoutInfo.e.last() as LazyGridMeasuredItem
                index = (if (isVertical) lastItem.row else lastItem.column) + 1
                scrollOffset = lastItem.index + 1
            } else {
                val firstItem = layoutInfo.e.first() as LazyGridMeasuredItem
                index = (if (isVertical) firstItem.row else firstItem.column) - 1
                scrollOffset = firstItem.index - 1
            }

            // Prefetch is rescheduled only for a new index whose offset lies within 0 until h.
            if (index != lastPrefetchIndex &&
                scrollOffset in 0 until layoutInfo.h
            ) {
                if (lastScrollUp != scrollUp) {
                    // The scroll direction changed, so the pending prefetches are cancelled.
                    prefetchHandles.forEach { it.cancel() }
                }
                lastScrollUp = scrollUp
                lastPrefetchIndex = index
                // Handles are dropped from the list even when the direction is unchanged. Only a
                // direction change cancels them.
                prefetchHandles.clear()
                val itemIndexAndHandle = prefetchInfoRetriever.value.invoke(index)
                for (i in itemIndexAndHandle.indices) {
                    val itemIndex = itemIndexAndHandle[i].first
                    val itemHandle = itemIndexAndHandle[i].second
                    prefetchHandles += prefetchState.schedulePrefetch(itemIndex, itemHandle)
                }
            }
        }
    }

    /**
     * Call this function to take control of scrolling and gain the ability to send scroll events
     * via [ScrollScope.scrollBy]. All actions that change the logical scroll position must be
     * performed within a [scroll] block (even if they don't call any other methods on this object)
     * in order to guarantee that mutual exclusion is enforced.
     */
    override suspend fun scroll(
        scrollPriority: MutatePriority,
        block: suspend ScrollScope.() -> Unit
    ) {
        // Waiting for the first layout keeps the block from running against an unmeasured grid.
        awaitLayoutModifier.waitForFirstLayout()
        scrollableState.scroll(scrollPriority, block)
    }

    companion object {
        /**
         * Saves and restores the first visible item index and its scroll offset.
         */
        val Saver: Saver<LazyGridState, *> = listSaver(
            save = { listOf(it.scrollPosition.index, it.scrollPosition.scrollOffset) },
            restore = {
                LazyGridState(
                    firstVisibleItemIndex = it[0],
                    firstVisibleItemScrollOffset = it[1]
                )
            }
        )
    }
}
