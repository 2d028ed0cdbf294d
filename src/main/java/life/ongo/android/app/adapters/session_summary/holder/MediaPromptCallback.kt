/*
 * Works as a function from an index to an action: invoking it shows a drawer dialog of the given
 * attachment options, and the option picked there, together with the invoked index, chooses one of
 * the holder's listener callbacks. The holder's listener is read only when a choice arrives, so if
 * it is null then, the choice does nothing.
 */
package life.ongo.android.app.adapters.session_summary.holder

import android.content.Context
import app.ongo.client.android.R
import com.telvora.android.ui.dialog.DrawerMenuActionDialog
import com.telvora.android.ui.dialog.OGDrawerAction

class MediaPromptCallback(private val ctx: Context, private val communityAttachmentOptions: List<OGDrawerAction> , private val holder: SessionSummaryMediaViewHolder ) : (Int) -> Unit {

	override fun invoke(index: Int)
	{
		DrawerMenuActionDialog(ctx, communityAttachmentOptions, R.string.session_summary_media_empty, listener = { c ->

			val imageType = when (c) {
				// Choice 1 counts as video and any other choice as image, so index 0 with choice 1
				// calls onDeleteClicked, while an index other than 0 or 1 calls nothing.
				1 -> "video/*"
				else -> "image/*"
			}

			when
			{
				index == 0 && imageType == "image/*" -> holder.listener?.onSaveClicked()
				index == 0 && imageType == "video/*" -> holder.listener?.onDeleteClicked()
				index == 1 && imageType == "image/*" -> holder.listener?.onBackClicked()
				index == 1 && imageType == "video/*" -> holder.listener?.onShareClicked()
			}

		}).show()
	}

}
