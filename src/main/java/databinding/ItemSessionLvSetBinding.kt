package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

/**
 * View binding of the list player's set row (item_session_lv_set), in the shape its holder uses: c
 * is the root, v the list of the set's nodes and f the button that folds it; the set's title and
 * round are named as in the layout.
 */
class ItemSessionLvSetBinding private constructor(
    @JvmField val c: ConstraintLayout,
    @JvmField val v: RecyclerView,
    @JvmField val f: AppCompatImageButton,
    @JvmField val viewSetTextView: AppCompatTextView,
    @JvmField val viewSetRoundsTextView: AppCompatTextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = c

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemSessionLvSetBinding {
            val root = inflater.inflate(R.layout.item_session_lv_set, parent, false)
            if (attachToParent) parent?.addView(root)
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return ItemSessionLvSetBinding(
                root as ConstraintLayout,
                find(R.id.itemSessionLVSetNodes),
                find(R.id.itemSessionLVSetToggle),
                find(R.id.viewSetTextView),
                find(R.id.viewSetRoundsTextView)
            )
        }
    }
}
