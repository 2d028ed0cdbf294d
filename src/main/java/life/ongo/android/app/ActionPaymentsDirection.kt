/*
 * Describes one navigation step to the payments destination: the three constructor values become
 * the argument bundle under the keys "direction", "context" and "overrideTabBar", and actionId
 * names the action to run. Equality, hashing and toString all use the same three values, so
 * instances built from equal values are interchangeable.
 */
package life.ongo.android.app

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

import java.io.Serializable

import life.ongo.android.app.models.local.OGNavDirection

class ActionPaymentsDirection(
    val direction: OGNavDirection?, val context: String?,
    val overrideTabBar: Boolean
) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is on the class, not the value, so every instance uses the same put
            // method; if OGNavDirection is neither Parcelable nor Serializable, no "direction"
            // entry is written.
            if (Parcelable::class.java.isAssignableFrom(OGNavDirection::class.java)) {
                result.putParcelable("direction", direction as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(OGNavDirection::class.java)) {
                result.putSerializable("direction", direction as Serializable?)
            }
            result.putString("context", this.context)
            result.putBoolean("overrideTabBar", this.overrideTabBar)
            return result
        }
    override val actionId: Int
        get() = R.id.action_payments

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionPaymentsDirection) {
            return false
        }
        val that = other
        if (direction != that.direction) {
            return false
        }
        return if (context != that.context) {
            false
        } else overrideTabBar == that.overrideTabBar
    }

    override fun hashCode(): Int {
        // A null value hashes to 0, matching equals, where two nulls compare equal.
        var result = direction?.hashCode() ?: 0
        result = 31 * result + (context?.hashCode() ?: 0)
        result = 31 * result + (if (overrideTabBar) 1 else 0)
        return result
    }

    override fun toString(): String {
        return ("ActionPayments(direction=" + direction + ", context=" + context
                + ", overrideTabBar=" + overrideTabBar + ")")
    }
}
