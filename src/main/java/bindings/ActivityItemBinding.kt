package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.telvora.android.ui.input.OGSessionListViewActivityInput

/**
 * View binding of the list player's activity and counter row (item_session_lv_activity): its
 * previews, title, current-node indicator, done box and the RPE, reps, weight and counter inputs.
 */
class ActivityItemBinding private constructor(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val itemSessionLVActivityBlurredPreview: AppCompatImageView,
    @JvmField val itemSessionLVActivityPreview: AppCompatImageView,
    @JvmField val itemSessionLVActivityTitle: AppCompatTextView,
    @JvmField val itemSessionLVActivityCurrentIndicator: View,
    @JvmField val itemSessionLVActivityCheckBox: AppCompatCheckBox,
    @JvmField val itemSessionLVActivityRpe: OGSessionListViewActivityInput,
    @JvmField val itemSessionLVActivityReps: OGSessionListViewActivityInput,
    @JvmField val itemSessionLVActivityWeight: OGSessionListViewActivityInput,
    @JvmField val itemSessionLVCounterInput: OGSessionListViewActivityInput
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ActivityItemBinding {
            val root = inflater.inflate(R.layout.item_session_lv_activity, parent, false)
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return ActivityItemBinding(
                root as ConstraintLayout,
                find(R.id.itemSessionLVActivityBlurredPreview),
                find(R.id.itemSessionLVActivityPreview),
                find(R.id.itemSessionLVActivityTitle),
                find(R.id.itemSessionLVActivityCurrentIndicator),
                find(R.id.itemSessionLVActivityCheckBox),
                find(R.id.itemSessionLVActivityRpe),
                find(R.id.itemSessionLVActivityReps),
                find(R.id.itemSessionLVActivityWeight),
                find(R.id.itemSessionLVCounterInput)
            )
        }
    }
}
