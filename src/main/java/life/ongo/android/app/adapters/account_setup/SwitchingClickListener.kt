package life.ongo.android.app.adapters.account_setup

import android.view.View

/** Forwards a click to [listener]; [kind] tells the call sites apart, and every kind forwards the click. */
class SwitchingClickListener(
    val listener: (View) -> Unit,
    val kind: Int
) : View.OnClickListener {

    /**
     * Kinds above 5 reach the else branch, which also forwards the click, so no kind is dropped.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> listener(v)
            1 -> listener(v)
            2 -> listener(v)
            3 -> listener(v)
            4 -> listener(v)
            5 -> listener(v)
            else -> listener(v)
        }
    }
}
