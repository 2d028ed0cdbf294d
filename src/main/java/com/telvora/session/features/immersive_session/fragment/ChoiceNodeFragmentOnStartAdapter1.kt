/*
 * Routes a set of selected options to the fragment according to the choice strategy. Single choice
 * forwards one option, multiple choice forwards a mutable copy of the set, and the text checklist
 * only toggles the confirm button. Any other strategy is ignored.
 */
package com.telvora.session.features.immersive_session.fragment

import app.session.model.Option
import com.telvora.session.features.immersive_session.adapters.ChoiceStrategy

internal class ChoiceNodeFragmentOnStartAdapter1(
    private val strategy: ChoiceStrategy,
    private val fragment: ChoiceNodeFragment,
    private val options: List<Option>) : (Set<@JvmSuppressWildcards Option>) -> Unit {
  override fun invoke(it: Set<Option>) {
    when (strategy) {
      // Expects a non-empty set, because first() throws on an empty one; with several options,
      // only the set's first is used.
      ChoiceStrategy.SINGLE_CHOICE -> fragment.singleChoiceViewModel?.selectOption(it.first())
      ChoiceStrategy.MULTIPLE_CHOICE -> fragment.multipleChoiceViewModel?.setSelectedOptions(it.toMutableSet())
      // The checklist can only be confirmed once every item is ticked.
      ChoiceStrategy.TEXT_CHECKLIST -> fragment.binding.button.isEnabled = it.size == options.size
      else -> {
      }
    }
  }
}
