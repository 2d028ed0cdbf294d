package colors

import android.graphics.Color
import androidx.core.graphics.ColorUtils

/**
 * This colour over [background], made only as opaque as it must be to reach the 4.5:1 contrast of
 * WCAG AA. A colour already that clear is returned as it is, and one that cannot reach it
 * comes back opaque.
 */
fun Int.ensureContrast(background: Int): Int {
    val minimumAlpha = ColorUtils.calculateMinimumAlpha(this, background, 4.5f)
    return when {
        minimumAlpha < 0 -> ColorUtils.setAlphaComponent(this, 255)
        minimumAlpha > Color.alpha(this) -> ColorUtils.setAlphaComponent(this, minimumAlpha)
        else -> this
    }
}
