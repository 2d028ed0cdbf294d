package life.ongo.android.app.extensions

import android.content.Intent
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Hides the soft keyboard from the focused view of this fragment's dialog or activity, or from
 * its own view when nothing has focus.
 */
fun Fragment.hideKeyboard() {
    val dialogFocus = (this as? DialogFragment)?.dialog?.currentFocus
    val target = dialogFocus ?: activity?.currentFocus ?: view ?: return
    val imm = target.context.getSystemService(InputMethodManager::class.java) ?: return
    imm.hideSoftInputFromWindow(target.windowToken, 0)
}

/** Opens [url] in the app that handles web links. */
fun Fragment.openUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/** Shows an alert with [title] and [message] and a single button that closes it. */
fun Fragment.showErrorDialog(title: String, message: String) {
    AlertDialog.Builder(requireContext())
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
