/*
 * A plain holder that extends RecyclerView.ViewHolder directly and adds no fields.
 */
package life.ongo.android.app.adapters.home.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HomeEmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
