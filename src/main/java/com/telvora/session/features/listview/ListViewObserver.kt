package com.telvora.session.features.listview

import androidx.lifecycle.Observer
import app.session.node.SessionNode

/**
 * Type 0 refreshes the list when a node is emitted; any other type
 * passes the emitted set on to the adapter.
 */
class ListViewObserver(
    private val fragment: ListViewFragment,
    private val type: Int
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                // Null passes the cast; any non-node value throws ClassCastException.
                t as SessionNode?
                val adapter = fragment.adapter
                if (t != null) {
                    adapter?.notifyDataSetChanged()
                }
            }

            else -> {
                t as Set<*>
                fragment.adapter?.let {
                    // Unchecked: elements are only checked when read as String.
                    it.completedIds = t as Set<String>
                    it.notifyDataSetChanged()
                }
            }
        }
    }
}
