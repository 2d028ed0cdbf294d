/*
 * Wraps a load action for the timer fragment so that it runs only when the sessionToken differs
 * from this resource's id. On a match, the existing player is reattached, made visible and
 * resumed, and the blurred preview is hidden.
 */
package com.telvora.session.features.immersive_session.fragment

import android.view.View
import resource.ResourceFile

internal class TimerNodeFragmentPrepareMediaLoadMediaIfNotCurrent1(
    private val fragment: TimerNodeFragment,
    private val resourceFile: ResourceFile) : ((() -> Unit)) -> Unit {
  override fun invoke(load: () -> Unit) {
    // Already loaded: reattach the existing player instead of loading again.
    if (fragment.immersiveSession?.sessionViewModel?.sessionToken == resourceFile.id) {
      fragment.playerView.player = fragment.player
      fragment.playerView.visibility = View.VISIBLE
      fragment.player?.setPlayWhenReady(true)
      fragment.blurredPreview.visibility = View.GONE
    } else {
      // Storing the id first means a repeat call for the same resource reuses the player instead
      // of loading again.
      fragment.immersiveSession?.sessionViewModel?.sessionToken = resourceFile.id
      load()
    }
  }
}
