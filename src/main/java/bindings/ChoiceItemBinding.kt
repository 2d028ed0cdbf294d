package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

/**
 * kind tags which constructor ran, and the untyped fields mean different things per tag. 0 and 1
 * hold views, 5 to 8 hold non-view values, and 2 to 4 come only from the general constructor.
 */
class ChoiceItemBinding {
    @JvmField val kind: Int
    @JvmField val rootView: Any?
    @JvmField val options: Any?
    @JvmField val title: Any?

    constructor(rootView: ViewGroup, options: ViewGroup, title: View, kind: Int) {
        this.kind = kind
        this.rootView = rootView
        this.options = options
        this.title = title
    }

    constructor(
            rootView: ConstraintLayout,
            title: AppCompatTextView,
            options: AppCompatImageButton
    ) {
        kind = 1
        this.rootView = rootView
        this.title = title
        this.options = options
    }

    /** The view after the root in the kind's order: the title (the markdown node's text). */
    val secondary: Any? get() = title

    /** The view after that: the options (the markdown node's next button). */
    val tertiary: Any? get() = options

    /** The root as the row holders use it (kind 0 a ConstraintLayout, kind 3 a LinearLayoutCompat). */
    @get:JvmName("rootGroup")
    val root: ViewGroup get() = rootView as ViewGroup

    /** The list choice row's options (kind 0). */
    val itemSessionLVChoiceOptions: RecyclerView get() = options as RecyclerView

    /** The list choice row's question, its title (kind 0). */
    val itemSessionLVChoiceQuestion: AppCompatTextView get() = title as AppCompatTextView

    /** The history group's date label (kind 3). */
    val labelView: Any? get() = title

    /** The history group's entries (kind 3). */
    val listView: Any? get() = options

    /**
     * Every kind casts rootView to ConstraintLayout, so this works only when that slot actually
     * holds one. Otherwise it throws ClassCastException.
     */
    fun getRoot(): ConstraintLayout {
        val kind = this.kind
        val rootView = this.rootView
        return when (kind) {
            0 -> rootView as ConstraintLayout
            1 -> rootView as ConstraintLayout
            else -> rootView as ConstraintLayout
        }
    }

    companion object {
        @JvmStatic
        fun inflate(
                inflater: LayoutInflater,
                parent: ViewGroup?
        ): ChoiceItemBinding {
            val root = inflater.inflate(R.layout.item_session_lv_choice, parent, false)
            var id = R.id.itemSessionLVChoiceOptions
            val options = ViewBindings.findChildViewById<View>(root, id) as RecyclerView?
            if (options != null) {
                id = R.id.itemSessionLVChoiceTitle
                val title = ViewBindings.findChildViewById<View>(root, id) as AppCompatTextView?
                if (title != null) {
                    // Inflated bindings use kind 0, and options here is the RecyclerView, not an
                    // image button.
                    return ChoiceItemBinding(rootView = root as ConstraintLayout,
                            options = options,
                            title = title,
                            kind = 0)
                }
            }
            // id names the first of the two views that came back null.
            throw NullPointerException("Missing required view with ID: "
                    .plus(root.resources.getResourceName(id)))
        }
    }
}
