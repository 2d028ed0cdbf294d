/*
 * The common holder type for session preview rows, around any view.
 */
package life.ongo.android.app.adapters.session_preview.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class SessionPreviewBaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
