/*
 * Holds a recycler section binding and an optional summary listener, and builds and shows the
 * add-media drawer that ClickDispatcher code 0 calls for.
 */
package life.ongo.android.app.adapters.session_summary.holder

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

import life.ongo.android.app.adapters.session_summary.SessionSummaryListener

import app.ui.databinding.RecyclerSectionBinding

import com.telvora.android.ui.dialog.DrawerMenuActionDialog
import com.telvora.android.ui.dialog.OGDrawerAction

class SessionSummaryMediaViewHolder(
    val binding: RecyclerSectionBinding,
    val listener: SessionSummaryListener?
) : BaseSummaryViewHolder(binding.root) {

    companion object {
    }


    /**
     * Both action lists fall back to empty when resources is null. Only the
     * sessionSummaryMediaEntries actions are shown in the drawer, while the
     * community_attachment_options actions go to MediaPromptCallback with the context and this
     * holder.
     */
    fun showAddMediaPrompt() {
        val context = binding.root.context
        val galleryContext = context.resources?.getTextArray(R.array.sessionSummaryMediaEntries)?.map {
            OGDrawerAction(null, it.toString(), null)
        } ?: emptyList()
        val cameraContext =
            context.resources?.getTextArray(R.array.community_attachment_options)?.map {
                OGDrawerAction(null, it.toString(), null)
            } ?: emptyList()
        // This local listener shadows the listener property, so the dialog receives the callback
        // object and not the holder's SessionSummaryListener.
        val listener = MediaPromptCallback(context, cameraContext, this)
        val dialog = DrawerMenuActionDialog(context, galleryContext, null, listener)
        dialog.show()
    }

}
