/*
 * An open base holder for library rows; it adds only an empty companion object.
 */
package life.ongo.android.app.adapters.library.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class LibraryBaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object
}
