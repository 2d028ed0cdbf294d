/*
 * Shared RecyclerView view holder base that the other holders here extend.
 */
package ui.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View): RecyclerView.ViewHolder(view)
