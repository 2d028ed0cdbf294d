/*
 * Makes the session overlay visible on every call, whatever integer is passed in.
 */
package com.telvora.session.features.immersive_session

import android.view.View

class SetupObserversVisibilityLambda(private val fragment: ImmersiveSessionFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.binding.sessionV2Overlay.visibility = View.VISIBLE
    }
}
