/*
 * An open base RecyclerView holder that adds nothing; the home card, greeting, info and section
 * holders extend it.
 */
package life.ongo.android.app.adapters.home.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class HomeBaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
