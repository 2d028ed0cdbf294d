package com.telvora.session.features.listview

import androidx.lifecycle.ViewModel
import com.telvora.session.viewmodel.SessionViewModel
import app.session.node.SessionNode

class ListViewModel(
    val sessionViewModel: SessionViewModel
) : ViewModel() {
    val selectedNodes = mutableSetOf<String>()

    fun selectNode(node: SessionNode) {
        // A node outside the conditioned path gives index -1, which is passed on unchanged.
        val index = sessionViewModel.conditionedPath.indexOf(node)
        sessionViewModel.selectPathIndex(index)
    }
}
