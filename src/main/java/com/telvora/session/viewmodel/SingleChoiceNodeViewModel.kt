/*
 * Keeps the option chosen on a single-choice node screen and publishes it to observers.
 */
package com.telvora.session.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.session.model.Option
import app.session.node.SessionNode
import app.session.node.SingleChoiceSessionNode
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class SingleChoiceNodeViewModel(val node: SingleChoiceSessionNode) :
    BaseSessionViewModel() {

    internal val mutableSelected = MutableLiveData<Option?>(null)
    val selected: LiveData<Option?> = mutableSelected

    var selectedOption: Option? = null

    override fun getUiState(): SessionNode = node

    /**
     * selectedOption changes at once, while the selected LiveData receives the option through
     * postValue from a coroutine on the main dispatcher.
     */
    fun selectOption(option: Option?) {
        this.selectedOption = option
        viewModelScope.launch(Dispatchers.Main.immediate) {
            mutableSelected.postValue(option)
        }
    }

}
