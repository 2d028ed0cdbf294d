/*
 * Shows the referenced text view as soon as the object is constructed and starts a
 * HideAfterCountdownTimer, which is given the same view reference and completion callback.
 */
package life.ongo.android.app.utils

import android.view.View
import android.widget.TextView
import java.lang.ref.WeakReference

class ViewRevealCountdown(
    view: WeakReference<TextView>,
    complete: () -> Unit
){

    var timer: HideAfterCountdownTimer? = HideAfterCountdownTimer(
        view,
        complete
    )

    init {
        // If the view has already been collected, nothing is shown, but the timer still starts.
        view.get()?.visibility = View.VISIBLE
        timer?.start()
    }

    companion object
}
