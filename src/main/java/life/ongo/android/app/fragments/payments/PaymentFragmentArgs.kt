/*
 * Holds the payment screen's navigation arguments and rebuilds them from a Bundle. fromBundle
 * reads each key only when it is present and otherwise uses the constructor defaults: a null
 * direction, the context "UNKNOWN" and overrideTabBar false.
 */
package life.ongo.android.app.fragments.payments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import life.ongo.android.app.models.local.OGNavDirection

data class PaymentFragmentArgs(
    val direction: OGNavDirection?,
    val context: String? = "UNKNOWN",
    val overrideTabBar: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentFragmentArgs {
            // The class loader is set before any read, so the Bundle can unparcel an
            // OGNavDirection with the app's classes.
            bundle.classLoader = PaymentFragmentArgs::class.java.classLoader
            val __direction: OGNavDirection?
            if (bundle.containsKey("direction")) {
                // This tests the declared type, not the stored value, so it either always passes
                // or always throws. A stored value of another type fails at the cast instead.
                if (Parcelable::class.java.isAssignableFrom(OGNavDirection::class.java)
                    || Serializable::class.java.isAssignableFrom(OGNavDirection::class.java)
                ) {
                    __direction = bundle.get("direction") as OGNavDirection?
                } else {
                    throw UnsupportedOperationException(OGNavDirection::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __direction = null
            }
            val __context: String?
            if (bundle.containsKey("context")) {
                // If the key is present but holds null or a non-string, the result is null, not
                // "UNKNOWN".
                __context = bundle.getString("context")
            } else {
                __context = "UNKNOWN"
            }
            val __overrideTabBar: Boolean
            if (bundle.containsKey("overrideTabBar")) {
                __overrideTabBar = bundle.getBoolean("overrideTabBar")
            } else {
                __overrideTabBar = false
            }
            return PaymentFragmentArgs(__direction, __context, __overrideTabBar)
        }
    }
}
