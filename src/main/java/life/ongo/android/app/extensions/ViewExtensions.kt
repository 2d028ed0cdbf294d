package life.ongo.android.app.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.ToggleButton
import androidx.core.graphics.ColorUtils
import app.ongo.client.android.R

/** [View.VISIBLE] when [visible], else [View.GONE]. */
fun visibleOrGone(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE

/** Converts [dp] density-independent pixels to pixels for the screen of [context]. */
fun dpToPx(dp: Float, context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

/** Colors the like button's text and icon: [likedColors] while [liked], else [defaultColors]. */
fun CompoundButton.tintLikeButton(liked: Boolean, likedColors: ColorStateList, defaultColors: ColorStateList) {
    val colors = if (liked) likedColors else defaultColors
    setTextColor(colors)
    compoundDrawableTintList = colors
}

/** Shows [label] whether the toggle is checked or not. */
fun ToggleButton.setLabel(label: CharSequence) {
    textOn = label
    textOff = label
    text = label
}

/** Gives the toggle the background [backgroundRes], the text color [textColor] and [endIcon] after the text. */
fun ToggleButton.applyStyle(backgroundRes: Int, textColor: Int, endIcon: Drawable?) {
    setBackgroundResource(backgroundRes)
    setTextColor(textColor)
    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, endIcon, null)
}

/** Fills the drawable with [color] and rounds every corner by [radius] pixels. */
fun GradientDrawable.fill(color: Int, radius: Float) {
    setColor(color)
    cornerRadius = radius
}

/** Fills the drawable with [color] and rounds the corners by [radii] (x/y pairs, from the top left clockwise). */
fun GradientDrawable.fill(color: Int, radii: FloatArray) {
    setColor(color)
    cornerRadii = radii
}

/** Shows [content] followed by a faded "(edited)" mark. */
fun TextView.setEditedText(content: CharSequence?) {
    val mark = context.getString(R.string.community_edited_mark)
    val faded = ColorUtils.setAlphaComponent(currentTextColor, 0x99)
    text = SpannableStringBuilder(content ?: "").append(" ")
        .append(mark, ForegroundColorSpan(faded), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** Runs [action] on a click, leaving out the clicks that follow within half a second. */
fun View.setOnSingleClickListener(action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = android.os.SystemClock.elapsedRealtime()
        if (now - lastClick >= 500) {
            lastClick = now
            action(it)
        }
    }
}
