/*
 * Routes a tapped option to the choice node's view model. A single-choice model receives the
 * option, even when it is null, as its selection. A multiple-choice model gets its selection back
 * with that option toggled. Any other view model type ignores the tap.
 */
package com.telvora.session.features.listview.viewholder

import com.telvora.session.viewmodel.BaseSessionViewModel
import com.telvora.session.viewmodel.MultipleChoiceNodeViewModel
import com.telvora.session.viewmodel.SingleChoiceNodeViewModel
import app.session.model.Option

/** A choice row's option tapped in the list player: the node's view model takes it as its answer. */
internal fun BaseSessionViewModel.onOptionSelected(option: Any) = ChoiceAdapterClickHandler(this)(option as Option)

internal class ChoiceAdapterClickHandler(
        private val viewModel: BaseSessionViewModel
) : (Option?) -> Unit {

    override fun invoke(option: Option?) {
        val vm = viewModel
        when(vm) {
            is SingleChoiceNodeViewModel -> vm.selectOption(option)
            is MultipleChoiceNodeViewModel -> {
                // The current selection is copied first, so toggling builds a new set: with {A, B}
                // selected, tapping B stores {A}.
                val selectedOptions = vm.selectedOptions.toMutableSet()
                // A null option leaves a multiple-choice selection unchanged.
                option?.let {
                    // toggle the clicked option
                    if (selectedOptions.contains(it)) selectedOptions.remove(it) else selectedOptions.add(it)
                    (viewModel as MultipleChoiceNodeViewModel).setSelectedOptions(selectedOptions)
                }
            }
        }
    }
}
