/*
 * Type 0 calls onSuccess, other types onFailure; null callbacks do nothing.
 */
package ui.holders

import android.view.View

class NavClickListener(val holder: FragmentHolder, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> holder.fragment?.onSuccess()
            else -> holder.fragment?.onFailure()
        }
    }
}
