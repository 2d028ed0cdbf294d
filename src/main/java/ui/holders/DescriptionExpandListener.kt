package ui.holders

import android.content.Context
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import at.blogc.android.views.ExpandableTextView

/** The program description's "read more" label follows the description as it unfolds and folds. */
class DescriptionExpandListener(val holder: SessionHolder, val context: Context) : ExpandableTextView.OnExpandListener {
    override fun onExpand(view: ExpandableTextView) {
        holder.binding.titleText.text = context.getString(R.string.program_preview_read_less)
    }

    override fun onCollapse(view: ExpandableTextView) {
        holder.binding.titleText.text = context.getString(R.string.program_preview_read_more)
    }
}
