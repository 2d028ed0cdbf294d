/*
 * Parses typed text as an Int, so "12" is stored and "x" is dropped. A value equal to vm.reps
 * changes nothing, so repsLiveData emits only new values.
 */
package com.telvora.session.features.immersive_session.fragment

import com.telvora.session.viewmodel.ActivityNodeViewModel

internal class InputNodeFragmentBindActivity6(
    private val vm: ActivityNodeViewModel) : (String) -> Unit {
  override fun invoke(str: String) {
    val parsed = str.toIntOrNull() ?: return
    if (vm.reps != parsed) {
      vm.reps = parsed
      vm.repsLiveData.value = parsed
    }
  }
}
