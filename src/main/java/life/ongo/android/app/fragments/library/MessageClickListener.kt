/*
 * Handles the two buttons of the program reset dialog: each dismisses it, then kind 0 sends the
 * message with mayExit true when sendResult is set, and any other kind sends it with mayExit false
 * when sendResult is not set.
 */
package life.ongo.android.app.fragments.library

import android.text.SpannableStringBuilder
import android.view.View
import kotlin.jvm.internal.Ref

class MessageClickListener(private val fragment: ProgramResetDialogFragment, private val sendResult: Boolean, private val message: Ref.ObjectRef<*>, val kind: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                fragment.dismissWithAnimation(false, false)
                if (sendResult) {
                    fragment.sendCallback(message.element as SpannableStringBuilder, mayExit = true)
                }
            }
            else -> {
                fragment.dismissWithAnimation(false, false)
                if (!sendResult) {
                    fragment.sendCallback(message.element as SpannableStringBuilder, mayExit = false)
                }
            }
        }
    }
}
