/*
 * Observes a choice value and applies it to the adapter and the fragment, branching on kind. Kind
 * 0 treats the value as one picked option: it replaces the selection, records a condition and
 * advances the session. Any other kind treats the value as the current selection set and enables
 * the confirm button only while that set is non-empty.
 */
package com.telvora.session.features.immersive_session.fragment

import androidx.lifecycle.Observer
import app.session.model.Option
import com.telvora.session.features.immersive_session.adapters.ChoiceNodeAdapter
import com.telvora.session.viewmodel.setConditionMap

internal class ChoiceObserver(
    private val adapter: ChoiceNodeAdapter?,
    private val fragment: ChoiceNodeFragment,
    private val kind: Int) : Observer<Any?> {
  override fun onChanged(o: Any?) {
    when (kind) {
      0 -> {
        (o as Option?)?.let { option ->
          adapter?.selectedOptions?.clear()
          adapter?.selectedOptions?.add(option)
          adapter?.notifyDataSetChanged()
          fragment.immersiveSession?.sessionViewModel?.apply {
            // Works on a copy of conditionMap, and a new map is pushed only when the option has
            // both a variable and a strValue.
            val map = conditionMap.toMutableMap()
            option.variable?.let { key ->
              option.strValue?.let { value ->
                map[key] = value
                setConditionMap(map)
              }
            }
          }
          // Runs for every non-null option, whether or not the condition map was updated.
          fragment.immersiveSession?.advance()
        }
      }
      else -> {
        // Any kind other than 0 must deliver a Set of options here.
        val selected = o as Set<Option>
        if (selected.isNotEmpty()) {
          adapter?.selectedOptions = selected.toMutableSet()
          adapter?.notifyDataSetChanged()
          fragment.binding.button.isEnabled = true
        } else {
          fragment.binding.button.isEnabled = false
        }
      }
    }
  }
}
