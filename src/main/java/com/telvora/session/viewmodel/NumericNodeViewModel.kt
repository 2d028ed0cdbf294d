/*
 * Holds the count entered for a counter node, starting at the unset marker -1, together with the
 * node's min and max. updateData stores each new count and mirrors it to valueLiveData only when
 * it differs from the stored count.
 */
package com.telvora.session.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.session.node.CounterSessionNode
import app.session.node.SessionNode

class NumericNodeViewModel(
    val node: CounterSessionNode
) : BaseSessionViewModel() {
    val min = node.min
    val max = node.max

    var value: Int = -1

    val valueLiveData = MutableLiveData<Int>(value)
    val valueData: LiveData<Int> = valueLiveData

    override fun getUiState(): SessionNode = node

    /** The count entered; an equal value notifies no one. */
    fun updateData(count: Int) {
        if (value != count) {
            value = count
            valueLiveData.value = count
        }
    }
}
