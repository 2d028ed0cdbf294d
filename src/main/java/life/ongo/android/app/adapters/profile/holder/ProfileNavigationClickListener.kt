/*
 * Click listener that opens one of three screens from the profile, chosen by the integer given
 * when it is built.
 */
package life.ongo.android.app.adapters.profile.holder

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import app.ongo.client.android.R
import navigation.NavTransitions as NavOptionsFactory
import life.ongo.android.app.extensions.safeNavigate

class ProfileNavigationClickListener(
    val destination: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Each destination index opens a different screen
        when (destination) {
            0 -> {
                val directions = ActionOnlyNavDirections(R.id.action_profileFragment_to_profileGoalFragment)
                // Only this branch goes through safeNavigate. The other two call navigate
                // directly, with the default transition options and no arguments.
                view.findNavController().safeNavigate(directions)
            }
            1 -> {
                view.findNavController().navigate(
                    R.id.sessionSummaryMeasurementsFragment,
                    null,
                    NavOptionsFactory.defaultOptions(),
                    null
                )
            }
            else -> {
                view.findNavController().navigate(
                    R.id.sessionSummaryNotesFragment,
                    null,
                    NavOptionsFactory.defaultOptions(),
                    null
                )
            }
        }
    }
}
