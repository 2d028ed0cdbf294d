package com.telvora.session.features.immersive_session

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class OnCreateViewLifecycleBlock(private val fragment: ImmersiveSessionFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The block restarts on every entry to STARTED and is cancelled at STOPPED; observers are
        // set up at the first start that finds the view model, and stay for later starts.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            OnCreateViewInnerBlock(fragment).invoke(this)
        }
    }
}
