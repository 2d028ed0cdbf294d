/*
 * Describes the navigation step from program preview to payment and packs its arguments into a
 * Bundle. direction and context come from the caller, while overrideTabBar is fixed to true.
 * equals and hashCode compare all three values.
 */
package life.ongo.android.app.fragments.library

import android.os.Bundle
import android.os.Parcelable
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import androidx.navigation.NavDirections
import java.io.Serializable
import life.ongo.android.app.models.local.OGNavDirection

class ProgramPreviewToPaymentAction(val direction: OGNavDirection?, val context: String?) : NavDirections {
    override val actionId: Int
        get() = R.id.action_programPreviewFragment_to_paymentFragment

    /**
     * This value is the same for every instance, so in practice only direction and context tell
     * two actions apart.
     */
    val overrideTabBar: Boolean = true

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The put method depends on whether OGNavDirection implements Parcelable or
            // Serializable. If it implements neither, no direction key is written at all.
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
        // A null direction or context hashes to 0 through Kotlin's nullable hashCode, so the
        // nullable fields cannot throw here.
        var _result: Int = direction.hashCode()
        _result = 31 * _result + context.hashCode()
        _result = 31 * _result + (if (overrideTabBar) 1 else 0)
        return _result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        val otherRef = other as ProgramPreviewToPaymentAction
        if (direction != otherRef.direction) return false
        if (context != otherRef.context) return false
        if (overrideTabBar != otherRef.overrideTabBar) return false
        return true
    }

    override fun toString(): String {
        return "ActionProgramPreviewFragmentToPaymentFragment(direction=$direction, context=$context, overrideTabBar=$overrideTabBar)"
    }
}
