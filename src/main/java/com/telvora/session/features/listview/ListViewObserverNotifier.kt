/*
 * Bundles the adapter, lifecycle owner and node view model factory that setupObservers passes
 * around.
 */
package com.telvora.session.features.listview

import androidx.lifecycle.LifecycleOwner
import com.telvora.session.viewmodel.NodeViewModelFactory

class ListViewObserverNotifier(
    val adapter: SessionListAdapter,
    val lifecycleOwner: LifecycleOwner,
    val viewModelProvider: NodeViewModelFactory
)
