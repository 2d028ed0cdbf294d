package life.ongo.android.app.extensions

import android.app.Activity
import app.ongo.client.android.R
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a snackbar on the view [parentViewId] of this activity.
 *
 * [icon] is drawn before the message. A non-null [actionText] adds an action button that runs
 * [action]; without one, [showCloseButton] adds a button that only closes the snackbar. A
 * [dismissible] snackbar hides itself after [duration] milliseconds; any other stays until it is
 * closed.
 */
fun Activity.showSnackbar(
    parentViewId: Int,
    message: CharSequence,
    showCloseButton: Boolean = false,
    icon: SnackbarIcon? = null,
    actionText: String? = null,
    duration: Int = 3000,
    dismissible: Boolean = false,
    action: (() -> Unit)? = null
): Snackbar {
    val parent = findViewById<View>(parentViewId)
    val snackbar = Snackbar.make(parent, message, if (dismissible) duration else Snackbar.LENGTH_INDEFINITE)
    val textView = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
    textView.maxLines = 3
    // A message with links in it (the Facebook-migration notice) opens them when they are tapped.
    if (message is Spanned) textView.movementMethod = LinkMovementMethod.getInstance()
    if (icon != null) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon.iconRes, 0, 0, 0)
        textView.compoundDrawablePadding = (8 * resources.displayMetrics.density).toInt()
    }
    if (actionText != null) {
        snackbar.setAction(actionText) { action?.invoke() }
    } else if (showCloseButton) {
        snackbar.setAction(getString(R.string.snackbar_close)) { }
    }
    snackbar.show()
    return snackbar
}
