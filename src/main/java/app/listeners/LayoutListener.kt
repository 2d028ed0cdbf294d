package app.listeners

import android.view.View
import android.view.ViewTreeObserver
import ui.holders.SessionHolder

/**
 * Acts once its views are laid out; the kind picks what. Kind 3: the program description's "read
 * more" label shows only when the description is longer than its folded lines.
 */
class LayoutListener(val target: Any, val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (kind) {
            3 -> {
                val binding = (target as SessionHolder).binding
                val text = binding.descriptionText
                val longer = text.layout?.let { it.lineCount > text.maxLines || it.getEllipsisCount(it.lineCount - 1) > 0 } ?: false
                binding.titleText.visibility = if (longer || text.isExpanded) View.VISIBLE else View.GONE
            }
        }
    }
}
