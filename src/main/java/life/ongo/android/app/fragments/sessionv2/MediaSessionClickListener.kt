/*
 * Handles a click in the media session screen: action 0 hides the overlay, and any other action
 * completes the session.
 */
package life.ongo.android.app.fragments.sessionv2

import android.view.View

class MediaSessionClickListener(private val fragment: MediaSessionV2Fragment, private val action: Int) : View.OnClickListener {
  override fun onClick(view: View?) {
    when (action) {
      0 -> fragment.binding.mediaSessionV2Overlay.setVisibility(View.GONE)
      else -> fragment.completeSession()
    }
  }
}
