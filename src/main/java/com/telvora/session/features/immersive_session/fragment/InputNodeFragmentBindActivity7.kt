/*
 * Parses typed text as a Double, so "62.5" is stored and "kg" is dropped. A value equal to
 * vm.weight changes nothing, so weightLiveData emits only new values.
 */
package com.telvora.session.features.immersive_session.fragment

import com.telvora.session.viewmodel.ActivityNodeViewModel

internal class InputNodeFragmentBindActivity7(
    private val vm: ActivityNodeViewModel) : (String) -> Unit {
  override fun invoke(str: String) {
    val parsed = str.toDoubleOrNull() ?: return
    if (vm.weight != parsed) {
      vm.weight = parsed
      vm.weightLiveData.value = parsed
    }
  }
}
