/*
 * Describes the navigation step from session preview to payment. Only context varies per instance;
 * direction is always null and overrideTabBar is always false. The bundle uses the same keys as
 * the program preview payment action, so the payment screen reads both kinds of action the same
 * way.
 */
package life.ongo.android.app.fragments.library

import android.os.Bundle
import android.os.Parcelable
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import androidx.navigation.NavDirections
import java.io.Serializable
import life.ongo.android.app.models.local.OGNavDirection

class SessionPreviewToPaymentAction(val context: String?) : NavDirections {
    /**
     * Always null, so the bundle's direction entry is null and direction never distinguishes two
     * instances.
     */
    val direction: OGNavDirection? = null

    override val actionId: Int
        get() = R.id.action_SessionPreviewFragment_to_PaymentFragment

    val overrideTabBar: Boolean = false

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The put method depends on whether OGNavDirection implements Parcelable or
            // Serializable. If it implements neither, the direction key is left out.
            if (Parcelable::class.java.isAssignableFrom(OGNavDirection::class.java)) {
                result.putParcelable("direction", this.direction)
            } else if (Serializable::class.java.isAssignableFrom(OGNavDirection::class.java)){
                result.putSerializable("direction", this.direction as Serializable?)
            }
            result.putString("context", this.context)
            result.putBoolean("overrideTabBar", this.overrideTabBar)
            return result
        }

    override fun hashCode(): Int {
        // With direction always null the hash depends only on context. Example: a null context
        // gives 0, then 31 * 0 + 0 = 0, and finally 31 * 0 + 0 = 0.
        var _result: Int = direction.hashCode()
        _result = 31 * _result + context.hashCode()
        _result = 31 * _result + (if (overrideTabBar) 1 else 0)
        return _result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison means an instance never equals a ProgramPreviewToPaymentAction,
        // even when their values match.
        if (other == null || this::class != other::class) return false
        val otherRef = other as SessionPreviewToPaymentAction
        if (direction != otherRef.direction) return false
        if (context != otherRef.context) return false
        if (overrideTabBar != otherRef.overrideTabBar) return false
        return true
    }

    override fun toString(): String {
        return "ActionSessionPreviewFragmentToPaymentFragment(direction=$direction, context=$context, overrideTabBar=$overrideTabBar)"
    }
}
