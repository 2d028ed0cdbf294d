/*
 * On each scroll callback, shifts views sideways in proportion to their distance from the current
 * page, scaled by two values read from config. For each index below layoutManager.H(), it shifts
 * the view returned by G(index). It does nothing until config is set and throws if any lookup
 * returns null.
 */
package ui.pager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.e1_2
import com.google.android.exoplayer2.a0_2
import java.util.Locale

class PagerTransformer(val layoutManager: LinearLayoutManager) : PageChangeCallback() {

    var config: BaseFragment? = null

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, offset: Float, offsetPx: Int) {
        val config = this.config ?: return
        val rollBackOffset = -offset
        (0 until layoutManager.H()).forEach { index ->
            val child = layoutManager.G(index)
                ?: throw IllegalStateException(
                    String.format(
                        Locale.US,
                        "LayoutManager returned a null child at pos %d/%d while transforming pages",
                        index,
                        layoutManager.H()
                    )
                )

            val viewPosition = e1_2.N(child)
            // For example, with position 2, offset 0.25 and a child at 3, the result is -0.25 + 1
            // = 0.75, so translationX is -(c*2 - d) * 0.75.
            val viewOffset = rollBackOffset + (viewPosition - position)

            child.translationX = -((config as a0_2).c * 2 - config.d) * viewOffset
        }
    }

    override fun onPageSelected(position: Int) {}
}
