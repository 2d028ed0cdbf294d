/*
 * Builds the navigation action from the community create screen to the community payment screen,
 * with a context string as its only constructor input. Each read of arguments packs direction,
 * context and overrideTabBar into a new Bundle, and equals, hashCode and toString compare, hash
 * and print those same three values.
 */
package life.ongo.android.app.fragments.community

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ongo.client.android.R
import java.io.Serializable
import life.ongo.android.app.models.local.OGNavDirection

class ActionCommunityCreateFragmentToCommunityPaymentFragment(
    val context: String?
) : NavDirections {
    /**
     * Nothing assigns this, so direction is always null here, and the bundle gets a null under
     * "direction" whenever OGNavDirection is Parcelable or Serializable.
     */
    val direction: OGNavDirection? = null
    override val actionId = R.id.action_communityCreateFragment_to_communityPaymentFragment
    val overrideTabBar: Boolean = true

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The put method is picked by whether OGNavDirection implements Parcelable, else
            // Serializable; if it implements neither, no "direction" key is written.
            if (Parcelable::class.java.isAssignableFrom(OGNavDirection::class.java)) {
                bundle.putParcelable("direction", this.direction as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(OGNavDirection::class.java)) {
                bundle.putSerializable("direction", this.direction as Serializable?)
            }
            bundle.putString("context", this.context)
            bundle.putBoolean("overrideTabBar", this.overrideTabBar)
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val that = other as ActionCommunityCreateFragmentToCommunityPaymentFragment
        if (direction != that.direction) {
            return false
        }
        if (context != that.context) {
            return false
        }
        return if (overrideTabBar != that.overrideTabBar) {
            false
        } else true
    }

    /**
     * Fields are combined with multiplier 31 and nulls count as 0: a null direction, context "a"
     * and true give 31 × (31 × 0 + 97) + 1 = 3008.
     */
    override fun hashCode(): Int {
        var result = if (direction != null) direction.hashCode() else 0
        result = 31 * result + if (context != null) context.hashCode() else 0
        result = 31 * result + if (overrideTabBar) 1 else 0
        return result
    }

    override fun toString(): String {
        return ("ActionCommunityCreateFragmentToCommunityPaymentFragment"
                + "(direction="
                + direction
                + ", context="
                + context
                + ", overrideTabBar="
                + overrideTabBar
                + ")")
    }
}
