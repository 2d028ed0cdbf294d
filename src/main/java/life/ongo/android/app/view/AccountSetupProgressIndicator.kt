/*
 * Draws a four-node account setup progress bar that marks each node as completed, current or
 * future. The constructor inflates the child layout into itself, then reads a starting step and a
 * step count from XML attributes. Assigning step restyles the nodes through the three style
 * methods, while the step count hides trailing nodes and segments once, at creation.
 */
package life.ongo.android.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.AppStyleables

class AccountSetupProgressIndicator(context: Context, attributes: AttributeSet?) : LinearLayout(context, attributes) {

    /**
     * Lookups are lazy and keep their first result, so they only find the children after init has
     * inflated the layout.
     */
    private val node1 by lazy { findViewById<View>(R.id.accountSetupProgressNode1) }
    private val node2 by lazy { findViewById<View>(R.id.accountSetupProgressNode2) }
    private val node3 by lazy { findViewById<View>(R.id.accountSetupProgressNode3) }
    private val node4 by lazy { findViewById<View>(R.id.accountSetupProgressNode4) }
    private val segment2 by lazy { findViewById<View>(R.id.accountSetupProgressSegment2) }
    private val segment3 by lazy { findViewById<View>(R.id.accountSetupProgressSegment3) }
    /**
     * Zero-based index of the current node; values outside 0 to 3 are stored but leave every
     * background unchanged. For example, step 2 marks nodes 1 and 2 completed, node 3 current and
     * node 4 future.
     */
    var step: Int = 0
        set(value) {
            field = value
            when (value) {
                0 -> {
                    applyCurrentStyle(node1)
                    applyFutureStyle(node2)
                    applyFutureStyle(node3)
                    applyFutureStyle(node4)
                }
                1 -> {
                    applyCompletedStyle(node1)
                    applyCurrentStyle(node2)
                    applyFutureStyle(node3)
                    applyFutureStyle(node4)
                }
                2 -> {
                    applyCompletedStyle(node1)
                    applyCompletedStyle(node2)
                    applyCurrentStyle(node3)
                    applyFutureStyle(node4)
                }
                3 -> {
                    applyCompletedStyle(node1)
                    applyCompletedStyle(node2)
                    applyCompletedStyle(node3)
                    applyCurrentStyle(node4)                }

            }
        }

    init {
        // Must run before step is assigned below, because the setter resolves the lazy node views.
        View.inflate(context, R.layout.view_account_setup_progress, this)

        context.theme.obtainStyledAttributes(attributes, AppStyleables.attrsPrimary, 0, 0).apply {
            try {
                // Index 0 of attrsPrimary is the step and index 1 the step count; a missing
                // attribute falls back to 0, giving the first node as current and all four nodes
                // shown.
                step = getInteger(0, 0)
                setStepCount(getInteger(1, 0))
            } finally {
                recycle()
            }
        }
    }

    // Hides the nodes and segments beyond the given number of steps.
    private fun setStepCount(value: Int) {
       // Only 3 and 2 hide anything; any other value, such as 0 or 4, leaves the full bar visible.
       when (value) {
           3 -> {
               segment3.visibility = View.GONE
               node4.visibility = View.GONE
           }
           2 -> {
               segment2.visibility = View.GONE
               node3.visibility = View.GONE
               segment3.visibility = View.GONE
               node4.visibility = View.GONE
           }
       }
    }

    /**
     * Each style call loads the drawable from resources again and replaces the view's whole
     * background.
     */
    fun applyCompletedStyle(view: View) {
        view.background = ContextCompat.getDrawable(context, R.drawable.acc_setup_progress_completed)

    }

    fun applyCurrentStyle(view: View) {
        view.background = ContextCompat.getDrawable(context, R.drawable.acc_setup_progress_current)

    }

    fun applyFutureStyle(view: View) {
        view.background = ContextCompat.getDrawable(context, R.drawable.acc_setup_progress_future)

    }
}
