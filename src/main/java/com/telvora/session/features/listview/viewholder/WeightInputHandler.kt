/*
 * Parses typed text as a Double and stores it as the activity's weight only when the value
 * changes.
 */
package com.telvora.session.features.listview.viewholder

import com.telvora.session.viewmodel.ActivityNodeViewModel

internal class WeightInputHandler(
        private val vm: ActivityNodeViewModel
) : (String) -> Unit {
    override fun invoke(valueStr: String) {
        // Decimal input such as "62.5" is accepted, while text such as "" or "abc" is ignored.
        valueStr.toDoubleOrNull()?.let { parsedValue ->
            // if entered and stored values are different
            if (vm.weight != parsedValue) {
                vm.weight = parsedValue
            }
        }
    }
}
