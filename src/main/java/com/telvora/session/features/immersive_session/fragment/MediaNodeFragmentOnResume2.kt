/*
 * Callback that passes the resource, seekPosition and the nullable title to AvatarLoader.playMedia
 * for the media fragment.
 */
package com.telvora.session.features.immersive_session.fragment

import resource.ResourceFile
import media.AvatarLoader

internal class MediaNodeFragmentOnResume2(
    private val fragment: MediaNodeFragment,
    private val resFile: ResourceFile,
    private val seekPosition: Long,
    private val title: String?) : () -> Unit {
  override fun invoke() {
    AvatarLoader.playMedia(fragment, resFile, seekPosition, title)
  }
}
