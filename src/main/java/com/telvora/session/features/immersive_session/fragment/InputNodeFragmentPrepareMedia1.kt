/*
 * Callback that hands the given resource to the input fragment's openMedia, with fixed arguments
 * 0L and an empty string.
 */
package com.telvora.session.features.immersive_session.fragment

import resource.ResourceFile

internal class InputNodeFragmentPrepareMedia1(
    private val fragment: InputNodeFragment,
    private val resourceFile: ResourceFile) : () -> Unit {
  override fun invoke() {
    fragment.openMedia(resourceFile, 0L, "")
  }
}
