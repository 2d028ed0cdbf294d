/*
 * Parses typed text as an Int, so "3" is stored and "" is dropped. A value equal to vm.value
 * changes nothing, so valueLiveData emits only new values.
 */
package com.telvora.session.features.immersive_session.fragment

import com.telvora.session.viewmodel.NumericNodeViewModel

internal class InputNodeFragmentBindCounter2(
    private val vm: NumericNodeViewModel) : (String) -> Unit {
  override fun invoke(str: String) {
    val parsed = str.toIntOrNull() ?: return
    if (vm.value != parsed) {
      vm.value = parsed
      vm.valueLiveData.value = parsed
    }
  }
}
