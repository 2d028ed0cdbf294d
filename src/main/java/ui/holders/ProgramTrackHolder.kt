/*
 * Navigates from the program preview header to its video screen, with a shared-element transition
 * on the header image.
 */
package ui.holders

import android.view.View
import android.widget.ImageView
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigatorExtras
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.ViewHeaderProgramPreviewBinding
import life.ongo.android.app.fragments.library.ProgramPreviewToProgramVideoAction
import life.ongo.android.app.models.api.session.OGProgramTrack

class ProgramTrackHolder(
    val binding: ViewHeaderProgramPreviewBinding
) : BaseViewHolder(binding.root) {
    companion object {
        /**
         * The view must sit inside a navigation host or findNavController throws; the image's
         * transitionName pairs it with the destination, and the arguments carry the cover URL,
         * which may be null, and title.
         */
        fun navigateToVideo(view: View, sharedImage: ImageView, track: OGProgramTrack) {
            val navController = view.findNavController()
            val action = ProgramPreviewToProgramVideoAction(track.coverImage?.imageUrl, track.title)
            val extras = FragmentNavigatorExtras(sharedImage to sharedImage.transitionName)
            navController.navigate(R.id.action_programPreviewFragment_to_programVideoFragment, action.arguments, null, extras)
        }
    }
}
