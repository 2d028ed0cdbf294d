/*
 * Opens a system content picker for an attachment choice, and the picked item comes back to the
 * fragment's activity result under that choice's request code.
 */
package life.ongo.android.app.fragments.community

import android.content.Intent

internal class AttachmentDialogListener(val fragment: CommunityBaseFragment) : (Int) -> Unit {
    override operator fun invoke(type: Int) {
        val (mimeType: String, requestCode: Int) = when (type) {
            0 -> "image/*" to 2
            1 -> "video/mp4" to 3
            else -> return
        }
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = mimeType
        // Nothing is launched if the fragment has no activity or no installed app can handle the
        // intent.
        if (intent.resolveActivity(fragment.activity?.packageManager ?: return) != null)
            fragment.startActivityForResult(intent, requestCode)
    }
}
