/*
 * Carries the arguments for navigating from the home screen to the payment screen as a
 * NavDirections object. The arguments getter writes direction, context and the tab bar flag into a
 * new Bundle on each read, and equals and hashCode use the same three properties, so equal actions
 * hash alike.
 */
package navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ongo.client.android.R
import life.ongo.android.app.models.local.OGNavDirection
import java.io.Serializable

class HomeToPaymentAction(
    val direction: OGNavDirection?,
    val context: String?,
    val overrideTabBar: Boolean
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_homeFragment_to_homePaymentFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable takes priority; if OGNavDirection were neither type, the direction key
            // would be missing.
            if (Parcelable::class.java.isAssignableFrom(OGNavDirection::class.java)) {
                result.putParcelable("direction", this.direction as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(OGNavDirection::class.java)) {
                result.putSerializable("direction", this.direction as Serializable?)
            }
            // A null context is stored as a null value under the key.
            result.putString("context", this.context)
            result.putBoolean("overrideTabBar", this.overrideTabBar)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only the exact same class can be equal.
        if (other?.javaClass != javaClass) return false
        other as HomeToPaymentAction
        if (direction != other.direction) return false
        if (context != other.context) return false
        if (overrideTabBar != other.overrideTabBar) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: null direction, null context and overrideTabBar true give 0, then 31 × 0 + 0 =
        // 0, then 31 × 0 + 1 = 1.
        var result = direction?.hashCode() ?: 0
        result = 31 * result + (context?.hashCode() ?: 0)
        result = 31 * result + (if (overrideTabBar) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ActionHomeFragmentToHomePaymentFragment(direction=$direction, context=$context, overrideTabBar=$overrideTabBar)"
    }
}
