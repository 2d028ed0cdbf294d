/*
 * Sends a tap on a session action button to the holder's listener: action 0 calls onSuccess, and
 * any other value calls onFailure.
 */
package life.ongo.android.app.adapters.session_preview.holder

import android.view.View

class SessionActionClickListener(
    private val holder: SessionActionViewHolder,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            // A null listener makes the tap do nothing.
            0 -> holder.listener?.onSuccess()
            else -> holder.listener?.onFailure()
        }
    }
}
