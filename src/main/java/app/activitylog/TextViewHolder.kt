/*
 * Holds a single TextView that serves as both the row's root view and its exposed field.
 */
package app.activitylog

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TextViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
