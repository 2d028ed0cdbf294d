/*
 * Routes a tap on a reset option to showResetDialog: label 0 opens the restart dialog, and any
 * other label opens the leave dialog.
 */
package life.ongo.android.app.fragments.library

import android.view.View

class ResetOptionClickListener(private val layout: ProgramResetOptionFragment, private val actionLabel: Int) : View.OnClickListener {

    override fun onClick(v: View) {

        when (actionLabel) {

            0 -> layout.showResetDialog(true)
            else -> layout.showResetDialog(false)
        }
    }
}
