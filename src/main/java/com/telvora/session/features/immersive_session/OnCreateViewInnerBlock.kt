package com.telvora.session.features.immersive_session

import kotlinx.coroutines.CoroutineScope

class OnCreateViewInnerBlock(private val fragment: ImmersiveSessionFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // A null viewModel skips observer setup for this started period, and observers already
        // bound are not bound again.
        fragment.viewModel?.takeUnless { fragment.observersBound }?.let { fragment.setupObservers(it) }
    }
}
