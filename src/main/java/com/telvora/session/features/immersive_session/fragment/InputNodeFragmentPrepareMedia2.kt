/*
 * Callback that plays the given resource in the input fragment through AvatarLoader, with autoplay
 * and looping both switched on.
 */
package com.telvora.session.features.immersive_session.fragment

import resource.ResourceFile
import media.AvatarLoader

internal class InputNodeFragmentPrepareMedia2(
    private val fragment: InputNodeFragment,
    private val resourceFile: ResourceFile) : () -> Unit {
  override fun invoke() {
    AvatarLoader.playMedia(fragment, resourceFile, autoPlay = true, loop = true)
  }
}
