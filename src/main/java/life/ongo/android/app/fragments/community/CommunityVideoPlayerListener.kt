/*
 * Supplies kohii's playback controller for the community video screen, letting playback start
 * unconditionally and leaving teardown empty. When the renderer is a StyledPlayerView,
 * setupRenderer turns on its controls, paints the shutter black and shows the controller.
 */
package life.ongo.android.app.fragments.community

import app.ongo.client.android.R
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.ui.StyledPlayerView
import kohii.v1.core.Playback

class CommunityVideoPlayerListener(private val fragment: CommunityVideoFragment) : Playback.Controller {


    override fun kohiiCanStart() = true

    override fun teardownRenderer(playback: Playback, renderer: Any?) {
    }

    override fun setupRenderer(playback: Playback, engine: Any?) {
        if (engine is StyledPlayerView) {
            engine.setUseController(true)
            engine.setControllerAutoShow(true)
            engine.setControllerHideOnTouch(true)
            engine.setShutterBackgroundColor(fragment.rootView.context.getColor(R.color.black))

            val isControllerVisible = engine.isControllerFullyVisible
            // Show the controller, indefinitely or with the view's own timeout
            if (engine.useController) {
                // Visibility is read before showController, so a controller that is already fully
                // visible gets timeout 0, while a hidden one keeps its current timeout, say 5000
                // ms, before it is shown.
                val timeoutMs = if (isControllerVisible) 0 else engine.controllerShowTimeoutMs
                engine.controllerShowTimeoutMs = timeoutMs
                engine.showController()
            }
        }
    }

}
