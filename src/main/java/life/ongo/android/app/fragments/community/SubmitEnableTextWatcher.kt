/*
 * Keeps a dialog's positive button in step with two text fields. One watcher is attached per
 * field, with fieldIndex 0 for mFirstEdit and any other value for mSecondEdit. Each change
 * rechecks both fields for non-blank text, stores the results in the refs and calls the fragment's
 * updatePositiveButton.
 */
package life.ongo.android.app.fragments.community

import android.text.Editable
import android.text.TextWatcher
import app.ui.databinding.EditTextPairBinding
import kotlin.jvm.internal.Ref
import androidx.appcompat.app.AlertDialog as ReportSubmitState

class SubmitEnableTextWatcher(
    val primaryFilled: Ref.BooleanRef,
    val secondaryFilled: Ref.BooleanRef,
    val binding: EditTextPairBinding,
    val fragment: CommunityBaseFragment,
    val submitState: ReportSubmitState,
    val hasTitleField: Boolean,
    val fieldIndex: Int
) : TextWatcher{
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (fieldIndex) {
            0 -> {
                // Whitespace-only text counts as empty, so "  " sets the flag to false.
                primaryFilled.element = s.toString().trim().isNotEmpty()
                secondaryFilled.element = binding.mSecondEdit.text.toString().trim().isNotEmpty()
                fragment.updatePositiveButton(submitState, hasTitleField, primaryFilled.element, secondaryFilled.element)
            }
            else -> {
                // Here primaryFilled holds the second field's state. The arguments are therefore
                // swapped so the first field's flag still comes before the second's, as in the
                // branch above.
                primaryFilled.element = s.toString().trim().isNotEmpty()
                secondaryFilled.element = binding.mFirstEdit.text.toString().trim().isNotEmpty()
                fragment.updatePositiveButton(submitState, hasTitleField, secondaryFilled.element, primaryFilled.element)
            }
        }
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
