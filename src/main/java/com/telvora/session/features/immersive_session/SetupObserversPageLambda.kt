/*
 * For each page number received, launches a main-dispatcher coroutine in the fragment's lifecycle
 * scope that selects that page's node, so pending selections are dropped once the fragment is
 * destroyed.
 */
package com.telvora.session.features.immersive_session

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class SetupObserversPageLambda(
    private val fragment: ImmersiveSessionFragment,
    private val viewModel: ImmersiveSessionViewModel
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            SetupObserversPageCoroutine(viewModel, p1).invoke(this)
        }
    }
}
