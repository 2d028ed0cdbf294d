/*
 * Callback that plays the given resource in the timer fragment through AvatarLoader, with autoplay
 * and looping both switched on.
 */
package com.telvora.session.features.immersive_session.fragment

import resource.ResourceFile
import media.AvatarLoader

internal class TimerNodeFragmentPrepareMedia3(
    private val fragment: TimerNodeFragment,
    private val resourceFile: ResourceFile) : () -> Unit {
  override fun invoke() {
    AvatarLoader.playMedia(fragment, resourceFile, autoPlay = true, loop = true)
  }
}
