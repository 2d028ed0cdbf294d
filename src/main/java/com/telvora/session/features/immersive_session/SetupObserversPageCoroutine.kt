/*
 * Coroutine body that hands its stored page number to the view model's selectNode; the scope
 * argument goes unused.
 */
package com.telvora.session.features.immersive_session

import kotlinx.coroutines.CoroutineScope

class SetupObserversPageCoroutine(
    private val viewModel: ImmersiveSessionViewModel,
    private val page: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.selectNode(page)
    }
}
