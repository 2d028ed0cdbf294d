/*
 * Parses typed text as an Int, so "8" is stored and "8a" is dropped. A value equal to vm.rpe
 * changes nothing, so rpeLiveData emits only new values.
 */
package com.telvora.session.features.immersive_session.fragment

import com.telvora.session.viewmodel.ActivityNodeViewModel

internal class InputNodeFragmentBindActivity5(
    private val vm: ActivityNodeViewModel) : (String) -> Unit {
  override fun invoke(str: String) {
    val parsed = str.toIntOrNull() ?: return
    if (vm.rpe != parsed) {
      vm.rpe = parsed
      vm.rpeLiveData.value = parsed
    }
  }
}
