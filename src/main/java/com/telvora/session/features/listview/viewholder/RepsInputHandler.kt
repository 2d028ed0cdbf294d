/*
 * Parses typed text as an Int and stores it as the activity's reps only when the number changes.
 */
package com.telvora.session.features.listview.viewholder

import com.telvora.session.viewmodel.ActivityNodeViewModel

internal class RepsInputHandler(
        private val vm: ActivityNodeViewModel
) : (String) -> Unit {
    override fun invoke(valueStr: String) {
        // Text that is not a whole number, such as "" or "8.5", is ignored.
        valueStr.toIntOrNull()?.let { parsedValue ->
            // if entered and stored values are different
            if (vm.reps != parsedValue) {
                vm.reps = parsedValue
            }
        }
    }
}
