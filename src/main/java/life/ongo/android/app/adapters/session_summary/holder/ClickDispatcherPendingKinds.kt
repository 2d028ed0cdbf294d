package life.ongo.android.app.adapters.session_summary.holder

import android.view.View
import life.ongo.android.app.fragments.session.userInput.UserInputElementFragment

/*
 * The kind of ClickDispatcher whose target class is not in the tree (21, the user-input element's
 * submit), moved here unchanged from ClickDispatcher.kt: UserInputElementFragment is absent, no
 * session element type creates it and nothing constructs kind 21, so this file stays on left-out.txt.
 */
private class ClickDispatcherPendingKinds(val target: Any?, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            21 -> {
                UserInputElementFragment.onSubmitClicked(target as UserInputElementFragment)
            }
        }
    }
}
