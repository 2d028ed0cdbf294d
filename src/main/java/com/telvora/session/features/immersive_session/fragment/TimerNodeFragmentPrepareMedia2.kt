/*
 * Callback that hands the given resource to the timer fragment's loadMedia, with fixed arguments
 * 0L and an empty string.
 */
package com.telvora.session.features.immersive_session.fragment

import resource.ResourceFile

internal class TimerNodeFragmentPrepareMedia2(
    private val fragment: TimerNodeFragment,
    private val resourceFile: ResourceFile) : () -> Unit {
  override fun invoke() {
    fragment.loadMedia(resourceFile, 0L, "")
  }
}
