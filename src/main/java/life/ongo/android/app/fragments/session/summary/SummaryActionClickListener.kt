/*
 * Serves buttons on three summary screens, with actionType choosing both the branch and the
 * fragment type that host is cast to. Closing the measurement input hides the keyboard and
 * dismisses it. Completing returns RESULT_OK with isDoneButtonSelected and finishes the activity.
 * Any other value saves the note text to the view model and navigates up. Each cast is unchecked,
 * so if host does not match the action type, the click throws ClassCastException.
 */
package life.ongo.android.app.fragments.session.summary

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import life.ongo.android.app.extensions.hideKeyboard

class SummaryActionClickListener(
    private val host: Fragment, private val actionType: Int
) : View.OnClickListener {
    object ActionType {
        const val CLOSE_INPUT_BUTTON = 0
        const val COMPLETE_BUTTON = 1
        const val SAVE_BUTTON = 2
    }

    override fun onClick(v: View?) {
        when (actionType) {
            ActionType.CLOSE_INPUT_BUTTON -> {
                val inputFragment = host as MeasurementsInputFragment
                inputFragment.hideKeyboard()
                inputFragment.dismiss()
            }
            ActionType.COMPLETE_BUTTON -> {
                val sessionSummaryFragment = host as SessionSummaryFragment
                val sessionActivity = sessionSummaryFragment.activity
                // With no attached activity, the tap does nothing.
                if (sessionActivity != null) {
                    val resultIntent = Intent()
                    resultIntent.putExtra("isDoneButtonSelected", true)
                    sessionActivity.setResult(Activity.RESULT_OK, resultIntent)
                    sessionActivity.finish()
                }
            }
            else -> {
                val notesFragment = host as SessionSummaryNotesFragment
                val imm =
                    notesFragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(notesFragment.binding.sessionSummaryNotesEditText.windowToken, 0)
                val notesFrom = notesFragment.binding.sessionSummaryNotesEditText.text.toString()
                // The note is stored before navigating up, while the binding can still be read.
                notesFragment.viewModel.setNotesForCurrentSummary(notesFrom)
                notesFragment.findNavController().navigateUp()
            }
        }
    }
}
