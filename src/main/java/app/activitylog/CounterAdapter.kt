/*
 * Shows a fixed 1000 rows, each inflated from view_session_counter_item as a TextView that
 * displays its own position.
 */
package app.activitylog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android.R

class CounterAdapter : RecyclerView.Adapter<TextViewHolder>() {


    override fun getItemCount(): Int {
        return 1000
    }

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        with(holder) {
            textView.text = position.toString()
            // The tag holds the same position as a boxed Int, so row 42 gets the text "42" and the
            // tag 42.
            textView.tag = position
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.view_session_counter_item,
            parent,
            false
        ) as TextView
        return TextViewHolder(view)
    }
}
