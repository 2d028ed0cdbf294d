/*
 * Runs cleanup when a view is attached or detached, with kind choosing how target is cast and what
 * is done. Kind 2 registers accessibility and touch-exploration listeners on attach and sets up
 * content capture, then undoes all of it on detach. Kinds 0 and 1 remove a global layout listener
 * from a stored ViewTreeObserver, and the remaining kinds clear other state. Kinds other than 2
 * unregister this listener on detach, so their cleanup runs once. Kind 2 stays registered and
 * repeats on each attach and detach cycle.
 */
package app.listeners

import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.contentcapture.ContentCaptureSession
import android.widget.TextView

import androidx.compose.ui.platform.j0_2

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

import com.google.android.gms.internal.measurement.r4_2

import contentcapture.ContentCaptureApi29
import contentcapture.ContentCaptureApi30

import kotlinx.coroutines.e1_2

// Shared attach-state listener; [kind] selects how [target] is handled.
class AttachStateListener(
    val target: Any,
    val kind: Int,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // Only kind 2 reacts to attach; every other kind does nothing here.
        when (kind) {
            2 -> {
                val delegate = target as j0_2
                val am: AccessibilityManager = delegate.g
                am.addAccessibilityStateChangeListener(delegate.p)
                am.addTouchExplorationStateChangeListener(delegate.v)
                val sdk = Build.VERSION.SDK_INT
                // setImportance exists only from API 30, so older releases skip it.
                if (sdk >= 30) {
                    ContentCaptureApi30.setImportance(v, 1)
                }
                // Below API 29, or when the view has no session, k0_3 is set to null.
                val session: ContentCaptureSession? = if (sdk >= 29) ContentCaptureApi29.getSession(v) else null
                delegate.k0_3 = if (session != null) r4_2(session, v, 2) else null
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        when (kind) {
            0 -> {
                val h = target as ViewTreeObserverHolder
                // An observer that is no longer alive cannot remove listeners, so it is swapped
                // for the view's current one first. If none was stored, nothing is removed.
                if (h.treeObserver != null &&
                    (h.treeObserver?.isAlive != true)
                ) {
                    h.treeObserver = v.viewTreeObserver
                }
                h.treeObserver?.removeGlobalOnLayoutListener(h.globalLayoutListener)
                v.removeOnAttachStateChangeListener(this)
            }

            1 -> {
                val h2 = target as ViewTreeObserverHolder2
                if (h2.treeObserver != null &&
                    (h2.treeObserver?.isAlive != true)
                ) {
                    h2.treeObserver = v.viewTreeObserver
                }
                h2.treeObserver?.removeGlobalOnLayoutListener(h2.globalLayoutListener)
                v.removeOnAttachStateChangeListener(this)
            }

            2 -> {
                val delegate = target as j0_2
                // Cancels y0 if it is still posted on y, then removes the two listeners added on
                // attach. It also drops k0_3, so the next attach builds a new one.
                delegate.y.removeCallbacks(delegate.y0)
                delegate.g.removeAccessibilityStateChangeListener(delegate.p)
                delegate.g.removeTouchExplorationStateChangeListener(delegate.v)
                delegate.k0_3 = null
            }

            3 -> {
                // Kind 3 unregisters itself before calling e(null) on target.
                v.removeOnAttachStateChangeListener(this)
                (target as e1_2).e(null)
            }

            else -> {
                // Any kind outside 0 to 3 treats target as a TextView, so another type throws
                // ClassCastException.
                val tv = target as TextView
                kotlin.jvm.internal.q.u0(tv)
                v.removeOnAttachStateChangeListener(this)
                v.setTag(R.id.markwon_drawables_scheduler, null)
            }
        }
    }
}
