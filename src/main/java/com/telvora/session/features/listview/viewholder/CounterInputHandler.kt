/*
 * Parses typed text as an Int and stores it as the numeric node's value only when it changes.
 */
package com.telvora.session.features.listview.viewholder

import com.telvora.session.viewmodel.NumericNodeViewModel

internal class CounterInputHandler(
        private val vm: NumericNodeViewModel
        ) : (String) -> Unit {
    override fun invoke(valueStr: String) {
        // Unparseable text such as an empty string or "12a" is ignored, so the old value stays.
        valueStr.toIntOrNull()?.let { parsedValue ->
            // if entered and stored values are different
            if (vm.value != parsedValue) {
                vm.value = parsedValue
            }
        }
    }
}
