/*
 * A click listener that passes a boolean answer to the given fragment's saveVariable, choosing the
 * value by mode.
 */
package life.ongo.android.app.fragments.session.userInput

import android.view.View

class YesNoClickListener(
        val fragment: SessionYesNoElementFragment,
        val mode: Int
) : View.OnClickListener {

    // mode 0 saves true, any other mode saves false
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                fragment.saveVariable(true)
            }
            else -> {
                fragment.saveVariable(false)
            }
        }
    }
}
