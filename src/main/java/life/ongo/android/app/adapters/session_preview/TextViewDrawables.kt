package life.ongo.android.app.adapters.session_preview

import android.widget.TextView
import androidx.core.content.ContextCompat
import util.DimensionUtils

/**
 * Shows [text] with the drawable [drawableRes] before it, [sizeDp] square and tinted with the colour
 * [colorRes].
 */
fun TextView.setTextWithDrawableRes(text: String?, drawableRes: Int, sizeDp: Int, colorRes: Int) {
    this.text = text
    val size = DimensionUtils.dpToPx(sizeDp, context)
    val drawable = ContextCompat.getDrawable(context, drawableRes)?.mutate()?.apply {
        setBounds(0, 0, size, size)
        setTint(ContextCompat.getColor(context, colorRes))
    }
    setCompoundDrawablesRelative(drawable, null, null, null)
}
