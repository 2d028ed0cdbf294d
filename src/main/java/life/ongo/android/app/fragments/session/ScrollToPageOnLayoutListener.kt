/*
 * One-shot layout listener that jumps the session pager to a given page, with no animation, once
 * layout has happened.
 */
package life.ongo.android.app.fragments.session

import android.view.ViewTreeObserver

class ScrollToPageOnLayoutListener(private val fragment: SessionFragment, private val page: Int, private val observer: ViewTreeObserver) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Passing false makes the jump immediate instead of a smooth scroll.
        fragment.viewPager.setCurrentItem(page, false)
        // Only needed on the first layout
        observer.removeOnGlobalLayoutListener(this)
    }

}
