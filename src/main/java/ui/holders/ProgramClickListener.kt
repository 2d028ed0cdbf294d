/*
 * Opens the program video from a track header click; type 0 and any other type call
 * navigateToVideo with the same header image and track.
 */
package ui.holders

import android.view.View
import life.ongo.android.app.models.api.session.OGProgramTrack

class ProgramClickListener(
    val holder: ProgramTrackHolder,
    val program: OGProgramTrack,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> ProgramTrackHolder.navigateToVideo(view, holder.binding.viewHeaderProgramPreviewImage, program)
            else -> ProgramTrackHolder.navigateToVideo(view, holder.binding.viewHeaderProgramPreviewImage, program)
        }
    }
}
