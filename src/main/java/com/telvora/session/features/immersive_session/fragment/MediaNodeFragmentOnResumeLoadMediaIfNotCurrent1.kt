/*
 * Wraps a load action so that it runs only when the session's sessionToken differs from the
 * resource id. Otherwise the existing player is reattached and shown. The resource may be null
 * here: if both the token and resFile are null, they compare equal, and the reattach path is
 * taken.
 */
package com.telvora.session.features.immersive_session.fragment

import android.view.View
import com.google.android.exoplayer2.ExoPlayer
import resource.ResourceFile
import media.AvatarLoader

internal class MediaNodeFragmentOnResumeLoadMediaIfNotCurrent1(
    private val fragment: MediaNodeFragment,
    private val resFile: ResourceFile?) : ((() -> Unit)) -> Unit {
  override fun invoke(load: () -> Unit) {
    // Already loaded: reattach the existing player instead of loading again.
    if (fragment.immersiveSession?.sessionViewModel?.sessionToken == resFile?.id) {
      fragment.playerView.player = fragment.player
      fragment.playerView.visibility = View.VISIBLE
      // Resuming playback and toggling the preview happen only for an ExoPlayer; any other player
      // is just reattached.
      if (fragment.player is ExoPlayer) {
        fragment.player?.setPlayWhenReady(true)
        val p = fragment.player
        // The blurred preview stays visible until the player is actually playing.
        fragment.blurredPreview.visibility =
            if (p == null || p.isPlaying) View.GONE else View.VISIBLE
      }
    } else {
      fragment.immersiveSession?.sessionViewModel?.sessionToken = resFile?.id
      // A thumbnail is shown first only when the resource has a thumbnailUrl.
      resFile?.thumbnailUrl?.let { AvatarLoader.showThumbnail(fragment, it) }
      load()
    }
  }
}
