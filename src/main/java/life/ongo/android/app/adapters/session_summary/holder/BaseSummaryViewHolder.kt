/*
 * Open, empty RecyclerView.ViewHolder subclass that the binding-backed summary holders here
 * extend.
 */
package life.ongo.android.app.adapters.session_summary.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseSummaryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

}
