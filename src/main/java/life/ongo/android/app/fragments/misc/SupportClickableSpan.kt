/*
 * Makes a text span that opens support through the fragment's analytics object when tapped. It
 * draws in the primary action colour with no underline and a transparent background.
 */
package life.ongo.android.app.fragments.misc

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

class SupportClickableSpan(val fragment: SystemMaintenanceFragment): ClickableSpan() {
    override fun onClick(view: View) {
        fragment.analytics.openSupport(fragment.activity)
    }
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // requireContext throws if the fragment is not attached when the span is drawn.
        ds.color = ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimaryAction)
        ds.bgColor = Color.TRANSPARENT
        // These assignments come after super, so they override the link colour and underline that
        // ClickableSpan sets by default.
        ds.linkColor = Color.TRANSPARENT
        ds.isUnderlineText = false
    }
}
