package life.ongo.android.app.extensions

import android.widget.TextView

/** Shows [text] with the icon [iconRes] before it, or with no icon when [iconRes] is null. */
fun TextView.setLabel(text: CharSequence?, iconRes: Int?) {
    this.text = text
    setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes ?: 0, 0, 0, 0)
}
