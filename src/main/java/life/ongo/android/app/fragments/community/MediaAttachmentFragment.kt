package life.ongo.android.app.fragments.community

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.telvora.android.ui.dialog.DrawerMenuActionDialog
import com.telvora.android.ui.dialog.OGDrawerAction

/**
 * The share screen's media attachment step (`action_communityCreateFragment_to_mediaAttachmentFragment`,
 * its attach icon): the attachment choice the share screen offers, a photo or a video from the
 * system's picker, whose result goes to the share screen beneath.
 */
class MediaAttachmentFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val share = parentFragmentManager.fragments.first { it is CommunityShareFragment } as CommunityShareFragment
        val choices = resources.getTextArray(R.array.community_attachment_options).map { OGDrawerAction(null, it.toString(), null) }
        return DrawerMenuActionDialog(requireContext(), choices, R.string.community_attachment_title, AttachmentDialogListener(share))
    }
}
