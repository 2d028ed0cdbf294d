package clicks

import android.view.View
import androidx.navigation.findNavController
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.ElementItemBinding
import life.ongo.android.app.OGApplication

/**
 * A tap on an element of a session's plan opens the element's info video or photo in the session
 * preview's video screen, which plays the file its player view model holds; other files open
 * nothing.
 */
class ExpectationClickListener(private val binding: ElementItemBinding) : View.OnClickListener {
    override fun onClick(view: View) {
        val resourceFile = binding.mModel?.infoResourceFile ?: return
        if (resourceFile.type == "og.video" || resourceFile.type == "og.photo") {
            OGApplication.ogComponent.playerViewModelProvider.get().resourceFile = resourceFile
            view.findNavController().navigate(R.id.sessionPreviewVideoFragment)
        }
    }
}
