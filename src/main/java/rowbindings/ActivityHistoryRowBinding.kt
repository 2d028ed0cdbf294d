package rowbindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

/**
 * View binding of one logged set in the activity info's history (item_activity_history_row): the
 * time it was logged and its values.
 */
class ActivityHistoryRowBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val itemActivityHistoryRowTime: AppCompatTextView,
    @JvmField val itemActivityHistoryRowValues: AppCompatTextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityHistoryRowBinding {
            val root = inflater.inflate(R.layout.item_activity_history_row, parent, false)
            if (attachToParent) parent?.addView(root)
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return ActivityHistoryRowBinding(root as ConstraintLayout, find(R.id.itemActivityHistoryRowTime), find(R.id.itemActivityHistoryRowValues))
        }
    }
}
