/*
 * Parses typed text as an Int and stores it as the activity's rpe only when the number changes.
 */
package com.telvora.session.features.listview.viewholder

import com.telvora.session.viewmodel.ActivityNodeViewModel

internal class RpeInputHandler(
        private val vm: ActivityNodeViewModel
) : (String) -> Unit {
    override fun invoke(valueStr: String) {
        // Text that is not a whole number, such as "" or "7.5", is ignored.
        valueStr.toIntOrNull()?.let { parsedValue ->
            // if entered and stored values are different
            if (vm.rpe != parsedValue) {
                vm.rpe = parsedValue
            }
        }
    }
}
