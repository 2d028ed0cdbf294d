package life.ongo.android.app.extensions

import androidx.viewpager2.widget.ViewPager2

/**
 * Calls [onSelected] with the position of each page that becomes selected.
 */
fun ViewPager2.onPageSelectedListener(onSelected: (Int) -> Unit) {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            onSelected(position)
        }
    })
}
