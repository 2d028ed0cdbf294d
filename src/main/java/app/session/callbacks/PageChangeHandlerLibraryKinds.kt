package app.session.callbacks

import java.util.ArrayList
import java.util.ConcurrentModificationException
import kohii.v1.core.n_2
import keyboard.FeedResultComparator
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback as PageChangeCallback

/*
 * The members of PageChangeHandler that belong to library internals R8 merged into it (ViewPager2's
 * composite page-change callback, its scroll-state recycler refresh and kohii's playback manager),
 * moved here unchanged from PageChangeHandler.kt so the app's kinds (the session pager, the counter
 * and the selection block) compile. Their classes are not served under these names: this file stays
 * on left-out.txt.
 */
private class PageChangeHandlerLibraryKinds : PageChangeCallback {
    val type: Int
    val target: Any

    constructor() {
        type = Callback
        // Dispatching starts with an empty list, initial capacity 3.
        target = ArrayList<PageChangeCallback>(3)
    }
    constructor(manager: n_2) {
        type = Transform
        target = manager
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        if (type == Callback) {
            try {
                // Iterates the live list. If a callback adds or removes callbacks during dispatch,
                // the ConcurrentModificationException is rethrown as IllegalStateException.
                for (callback in target as List<PageChangeCallback>) {
                    callback.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            } catch (exception: ConcurrentModificationException) {
                throw IllegalStateException(
                    "Adding and removing callbacks during dispatch to callbacks is not supported",
                    exception
                )
            }
        }
    }

    override fun onPageSelected(position: Int) {
        when (type) {
            Recycler -> (target as FeedResultComparator).update(false)
            Callback -> try {
                for (callback in target as List<PageChangeCallback>) {
                    callback.onPageSelected(position)
                }
            } catch (exception: ConcurrentModificationException) {
                throw IllegalStateException(
                    "Adding and removing callbacks during dispatch to callbacks is not supported",
                    exception
                )
            }
            Transform -> (target as n_2).i()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (type) {
            // Recycler mode refreshes on selection and scroll-state changes, but not on scroll
            // offsets.
            Recycler -> (target as FeedResultComparator).update(false)
            Callback -> try {
                for (callback in target as List<PageChangeCallback>) {
                    callback.onPageScrollStateChanged(state)
                }
            } catch (exception: ConcurrentModificationException) {
                throw IllegalStateException(
                    "Adding and removing callbacks during dispatch to callbacks is not supported",
                    exception
                )
            }
            Transform -> (target as n_2).i()
        }
    }

    companion object {
        private const val Recycler = 0
        private const val Callback = 1
        private const val Transform = 3
    }
}
