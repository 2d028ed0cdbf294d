package com.telvora.session.features.immersive_session

import kotlinx.coroutines.CoroutineScope

class OnCreateViewInnerBlock(private val fragment: ImmersiveSessionFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // A null viewModel skips observer setup for this started period.
        fragment.viewModel?.let { fragment.setupObservers(it) }
    }
}
