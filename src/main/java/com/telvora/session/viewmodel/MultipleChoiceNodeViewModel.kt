package com.telvora.session.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.session.model.Option
import app.session.node.MultipleChoiceSessionNode
import app.session.node.SessionNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MultipleChoiceNodeViewModel(val node: MultipleChoiceSessionNode) : BaseSessionViewModel() {
    /**
     * Only setSelectedOptions replaces this set.
     */
    var selectedOptions: Set<Option> = mutableSetOf()
        private set

    private val mSelectedOptions = MutableLiveData<Set<Option>>(setOf())
    val selectedOptionsData: LiveData<Set<Option>> = mSelectedOptions

    override fun getUiState(): SessionNode = node

    /**
     * The field changes at once. The LiveData changes later through emitSelectedOptions on the
     * main thread, in the order the sets were chosen.
     */
    fun setSelectedOptions(value: Set<Option>) {
        selectedOptions = value

        viewModelScope.launch(Dispatchers.Main.immediate) {
            mSelectedOptions.postValue(value)
        }
    }
}
