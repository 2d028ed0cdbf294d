package com.telvora.session.features.immersive_session

import kotlinx.coroutines.CoroutineScope

class SetupObserversFlowCollector(
    private val viewModel: ImmersiveSessionViewModel,
    private val fragment: ImmersiveSessionFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * collect suspends until the flow completes or this coroutine is cancelled, so nothing placed
     * after it runs meanwhile.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        // Collector bound to the fragment handles each emitted value
        viewModel.sessionViewModel.pathFlow.collect { fragment.onPathChanged(it) }
    }
}
