/*
 * Serves as a focus listener for two screens, chosen by type, and the meaning of first and second
 * depends on it. For types 0 to 2 they are the strength fragment and its form binding, and losing
 * focus commits the reps, RPE or weight field with codes 3 to 5. For any other type they are a
 * search EditText and a LibraryFragment.
 */
package life.ongo.android.app.fragments.session.activity

import android.view.View
import android.widget.EditText
import app.ui.databinding.AccountFormBinding
import life.ongo.android.app.fragments.library.LibraryFragment

class StrengthFocusChangeListener(
  private val first: Any,
  private val second: Any,
  private val type: Int
) : View.OnFocusChangeListener {
  override fun onFocusChange(view: View?, hasFocus: Boolean) {
    when (type) {
      0 -> {
        val fragment = first as StrengthElementFragment
        val binding = second as AccountFormBinding
        fragment.setContentVisible(hasFocus, false)
        if (!hasFocus) {
          fragment.refreshInputField(binding.sessionStrengthRepsEditText, 3)
        }
      }
      1 -> {
        val fragment = first as StrengthElementFragment
        val binding = second as AccountFormBinding
        fragment.setContentVisible(hasFocus, false)
        if (!hasFocus) {
          fragment.refreshInputField(binding.sessionStrengthRpeEditText, 4)
        }
      }
      2 -> {
        val fragment = first as StrengthElementFragment
        val binding = second as AccountFormBinding
        // Only the weight field passes true as the second argument.
        fragment.setContentVisible(hasFocus, true)
        if (!hasFocus) {
          fragment.refreshInputField(binding.sessionStrengthWeightEditText, 5)
        }
      }
      else -> {
        val searchInput = first as EditText
        val libraryFragment = second as LibraryFragment
        // Null and whitespace-only text both count as empty, and this is sent together with the
        // current focus state.
        val isClearEmpty = searchInput.text.isNullOrBlank()
        libraryFragment.updateAdapterFlag(isClearEmpty, hasFocus)
      }
    }
  }
}
