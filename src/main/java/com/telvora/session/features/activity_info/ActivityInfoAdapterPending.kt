package com.telvora.session.features.activity_info

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.session.model.Option
import android.view.View
import app.ui.clicks.DispatchingClickListener
import colors.ColorResolver

/*
 * The parts of ActivityInfoAdapter whose classes are not in the build yet, moved here unchanged: each goes
 * back into ActivityInfoAdapter as they join: the clicks of the history's date rows and the choice rows, which
 * go through the app's click dispatcher (app/ui/clicks/DispatchingClickListener kinds 3 and 6). (The home program
 * carousel's rows, kind 2, are back in ActivityInfoAdapter.)
 */
class ActivityInfoAdapterPending {
    val viewType: Int
    var items: List<*>? = null
    var itemState: Any? = null
    var listener: Any? = null

    fun onBindViewHolderPending(holder: RecyclerView.ViewHolder, position: Int, groupHolder: ActivityHistoryGroupViewHolder, binding: bindings.ChoiceItemBinding, dateView: AppCompatTextView, choiceHolder: RecyclerView.ViewHolder, option: Option) {
                        dateView.setOnClickListener(DispatchingClickListener(groupHolder, binding, 3))
                choiceHolder.itemView.setOnClickListener(DispatchingClickListener(this, option, 6))
        when (viewType) {
        }
    }

    fun onCreateViewHolderPending(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
        }
    }
}
