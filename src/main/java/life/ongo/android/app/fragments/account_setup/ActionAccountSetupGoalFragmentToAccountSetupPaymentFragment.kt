/*
 * Describes the navigation action from the goal step to the payment step. Each read of arguments
 * packs the optional direction, context string and overrideTabBar flag into a fresh Bundle under
 * keys of the same names.
 */
package life.ongo.android.app.fragments.account_setup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.models.local.OGNavDirection
import java.io.Serializable

data class ActionAccountSetupGoalFragmentToAccountSetupPaymentFragment(
    val direction: OGNavDirection? = null,
    val context: String? = null,
    val overrideTabBar: Boolean = false
) : NavDirections {
    override val actionId = R.id.action_accountSetupGoalFragment_to_accountSetupPaymentFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The type check picks how direction is stored; a null direction is still written
            // under its key.
            if (Parcelable::class.java.isAssignableFrom(OGNavDirection::class.java)) {
                 result.putParcelable("direction", this.direction as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(OGNavDirection::class.java)) {
                 result.putSerializable("direction", this.direction as Serializable?)
            }
             result.putString("context", this.context)
             result.putBoolean("overrideTabBar", this.overrideTabBar)
            return result
        }
}
