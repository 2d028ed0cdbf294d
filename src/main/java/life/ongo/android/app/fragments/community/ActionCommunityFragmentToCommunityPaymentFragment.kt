/*
 * Navigation action from the community screen to the community payment screen, with direction,
 * context and overrideTabBar all supplied by the caller. Each read of arguments builds a new
 * Bundle from those three values, and the hand-written equals, hashCode and toString work over the
 * same three, so two instances holding equal values compare equal and hash alike.
 */
package life.ongo.android.app.fragments.community

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ongo.client.android.R
import java.io.Serializable
import life.ongo.android.app.models.local.OGNavDirection

class ActionCommunityFragmentToCommunityPaymentFragment(
    val direction: OGNavDirection?,
    val context: String?,
    val overrideTabBar: Boolean
) : NavDirections {
    override val actionId = R.id.action_communityFragment_to_communityPaymentFragment
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The put method follows OGNavDirection's type: putParcelable when it implements
            // Parcelable, otherwise putSerializable when it implements Serializable, otherwise the
            // key is left out; a null direction is stored as null.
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
        val that = other as ActionCommunityFragmentToCommunityPaymentFragment
        if (direction != that.direction) {
            return false
        }
        if (context != that.context) {
            return false
        }
        // This line is reached only once direction and context already match, so the result
        // depends on overrideTabBar alone.
        return if (overrideTabBar != that.overrideTabBar) {
            false
        } else true
    }

    override fun hashCode(): Int {
        var result = if (direction != null) direction.hashCode() else 0
        result = 31 * result + if (context != null) context.hashCode() else 0
        result = 31 * result + if (overrideTabBar) 1 else 0
        return result
    }

    override fun toString(): String {
        return ("ActionCommunityFragmentToCommunityPaymentFragment"
                + "(direction="
                + direction
                + ", context="
                + context
                + ", overrideTabBar="
                + overrideTabBar
                + ")")
    }

}
