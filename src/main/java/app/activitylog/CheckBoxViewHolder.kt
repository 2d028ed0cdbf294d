/*
 * Passes each click on the wrapped checkbox to the listener, with the holder's current adapter
 * position and the box's checked state.
 */
package app.activitylog

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView

class CheckBoxViewHolder(
    val checkBox: CheckBox,
    val listener: ItemCheckListener
) : RecyclerView.ViewHolder(checkBox), View.OnClickListener {


    override fun onClick(v: View?) {
        val adapterPosition = adapterPosition
        val checked = checkBox.isChecked
        listener.onItemChecked(adapterPosition, checked)
    }


}
