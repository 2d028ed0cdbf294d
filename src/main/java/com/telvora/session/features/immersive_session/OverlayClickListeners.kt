package com.telvora.session.features.immersive_session

import android.view.View

/** A tap on the shown overlay hides it again; a tap on a node's page shows it. */
class OverlayClickListener(private val fragment: ImmersiveSessionFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.binding.sessionV2Overlay.visibility = View.GONE
    }
}

/** The overlay's finish button ends the session where it stands: the player then saves it. */
class FinishClickListener(private val viewModel: ImmersiveSessionViewModel) : View.OnClickListener {
    override fun onClick(view: View) {
        viewModel.sessionViewModel.mutableAtEnd.value = true
    }
}
