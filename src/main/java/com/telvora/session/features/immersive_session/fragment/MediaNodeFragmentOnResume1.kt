/*
 * Callback that plays the given resource in the media fragment through AvatarLoader, starting at
 * seekPosition, with a title that may be null.
 */
package com.telvora.session.features.immersive_session.fragment

import resource.ResourceFile
import media.AvatarLoader

internal class MediaNodeFragmentOnResume1(
    private val fragment: MediaNodeFragment,
    private val resFile: ResourceFile,
    private val seekPosition: Long,
    private val title: String?) : () -> Unit {
  override fun invoke() {
    AvatarLoader.playMedia(fragment, resFile, seekPosition, title)
  }
}
