/*
 * Reacts to observed values for a media session fragment, with the action code choosing the
 * branch. Code 0 offers a resume snackbar on true. Code 1 moves the pager to the new current node
 * and shows or hides the media controls. Code 2 refreshes the cast status text, the player and the
 * pager. Any other code completes the session on true. Each branch casts the value to the type it
 * expects, so the observer must be attached to data of that type.
 */
package life.ongo.android.app.fragments.sessionv2

import androidx.lifecycle.Observer
import app.ongo.client.android.R
import support.BaseActivity
import com.telvora.core.model.resource_file.ResourceFileType
import app.session.node.SessionNode
import app.session.node.VideoSessionNode
import app.session.node.GuidedMeditationSessionNode
import app.session.node.AudioSessionNode
import life.ongo.android.app.extensions.showSnackbar

class MediaSessionObserver(private val fragment: MediaSessionV2Fragment, private val action: Int) : Observer<Any?> {
  override fun onChanged(`object`: Any?) {

    when (action) {
      // Only a true value leads to the snackbar, and only when the host activity is a
      // BaseActivity.
      0 -> if (`object` as Boolean) {
        val activity = fragment.activity
        if (activity is BaseActivity) {
          // 44 marks the arguments left at their defaults
          activity.showSnackbar(R.id.ogActivityTop, fragment.getString(R.string.resume_prompt), actionText = fragment.getString(R.string.resume_prompt_cta), dismissible = true, action = SavedStateObserver(fragment))
        }
      }
      1 -> {

        val currSessionElement = `object` as SessionNode

        // indexOf gives -1 when the node is not in the session's list, and then the pager stays
        // where it is. Otherwise the page is set without animation, and only if it differs.
        var i =
          fragment.getImmersiveSessionViewModel().session.nodes.indexOf(currSessionElement)
        if (i > -1) {
          if (fragment.binding.viewPager.getCurrentItem() != i) {
            fragment.binding.viewPager.setCurrentItem(i, false)
          }
        }

        // show the media controls only for VOD or track resources
        when (currSessionElement) {
          is AudioSessionNode -> currSessionElement.resourceFile
          is VideoSessionNode -> currSessionElement.resourceFile
          is GuidedMeditationSessionNode -> currSessionElement.resourceFile
          else -> null
        }?.type?.let { fType ->
          when (fType) {
            // Only video and audio files attach the session player to the controls. Any other file
            // type hides them, and so does a node with no resource file, through the run branch
            // below.
            ResourceFileType.VIDEO, ResourceFileType.AUDIO -> {
              fragment.binding.mediaSessionV2Overlay.controlView.show()
              fragment.binding.mediaSessionV2Overlay.controlView.setPlayer(fragment.getSessionViewModel().player)
            }
            else -> {
              fragment.binding.mediaSessionV2Overlay.controlView.hide()
            }
          }
        } ?: run {
          fragment.binding.mediaSessionV2Overlay.controlView.hide()
        }

      }
      2 -> {
        `object` as Boolean

        fragment.binding.mediaSessionV2Overlay.castStatusText.text = fragment.getMediaSessionViewModel().castStatusMessage
        fragment.binding.mediaSessionV2Overlay.controlView.setPlayer(fragment.getSessionViewModel().player)
        // Detaching and reattaching the same adapter makes the pager bind its pages again.
        fragment.binding.viewPager.adapter = null
        fragment.binding.viewPager.adapter = fragment.pagerAdapter
        // The current node's page is redrawn and shown without animation; a current node third in
        // the list gives index 2.
        var sessionIdx = fragment.getImmersiveSessionViewModel().session
          .nodes.indexOf(fragment.getSessionViewModel().currentNode)
        fragment.pagerAdapter?.notifyItemChanged(sessionIdx)
        fragment.binding.viewPager.setCurrentItem(sessionIdx, false)
      }
      else -> {
        if (`object` as Boolean) {
          fragment.completeSession()
        }
      }
    }
  }
}
