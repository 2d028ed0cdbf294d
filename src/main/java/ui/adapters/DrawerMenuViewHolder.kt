package ui.adapters

import android.view.View
import androidx.recyclerview.widget.w1_2

/** Holder for a drawer menu item view.
 */
class DrawerMenuViewHolder(val view: View) : w1_2(view)
