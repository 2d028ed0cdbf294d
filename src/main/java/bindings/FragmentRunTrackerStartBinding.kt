package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.google.android.material.button.MaterialButton

/**
 * View binding of the start of a run (fragment_run_tracker_start), in the shape its screens use: c
 * is the root, d the blurred cover, f the treadmill button and g the outdoor-run button; i
 * inflates it.
 */
class FragmentRunTrackerStartBinding(
    @JvmField val c: ConstraintLayout,
    @JvmField val d: AppCompatImageView,
    @JvmField val f: MaterialButton,
    @JvmField val g: MaterialButton
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = c

    companion object {
        @JvmStatic
        fun i(inflater: LayoutInflater, parent: ViewGroup?): FragmentRunTrackerStartBinding {
            val root = inflater.inflate(R.layout.fragment_run_tracker_start, parent, false)
            var id = R.id.runTrackerStartPreview
            val preview = ViewBindings.findChildViewById<View>(root, id) as AppCompatImageView?
            if (preview != null) {
                id = R.id.runTrackerStartTreadmill
                val treadmill = ViewBindings.findChildViewById<View>(root, id) as MaterialButton?
                if (treadmill != null) {
                    id = R.id.runTrackerStartRunning
                    val running = ViewBindings.findChildViewById<View>(root, id) as MaterialButton?
                    if (running != null) {
                        return FragmentRunTrackerStartBinding(root as ConstraintLayout, preview, treadmill, running)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }
    }
}
