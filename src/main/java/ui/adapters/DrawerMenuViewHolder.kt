package ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holder for a drawer menu item view.
 */
class DrawerMenuViewHolder(val view: View) : RecyclerView.ViewHolder(view)
