/*
 * Hosts the account setup navigation graph. onCreate sets the layout and picks a readable toolbar
 * title color. onStart may jump straight to the goal step. The member and account goal are read in
 * onStart, once the layout and its nav host container exist.
 */
package life.ongo.android.app.activities

import androidx.core.content.ContextCompat
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import androidx.core.graphics.ColorUtils
import life.ongo.android.app.managers.OGCommunityManager
import logging.AppLogHolder
import androidx.navigation.Navigation

class AccountSetupActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_setup)

        try {
            getColor(R.color.colorPrimary).let {
                val light =
                    ContextCompat.getColor(this, R.color.white)
                val dark =
                    ContextCompat.getColor(this, R.color.ogGray6)
                findViewById<Toolbar>(R.id.accountSetupToolbar).apply {
                    setTitle(R.string.account_setup)
                    // Whichever of white or gray 6 contrasts more with the primary color is used;
                    // a tie goes to white, because dark is chosen only when its contrast is
                    // strictly greater.
                    setTitleTextColor(if (ColorUtils.calculateContrast(light, it) < ColorUtils.calculateContrast(dark, it)) dark else light)
                }
            }
        } catch (e: Exception) {
            // Any failure while styling the toolbar is only logged, so the screen still opens with
            // its default title and color.
            AppLogHolder.e()
        }
    }

    override fun onStart() {
        super.onStart()
        // Navigate to the goal screen for these communities or for a member with experience but no goal
        val member = OGCommunityManager.member
        val communityId = OGCommunityManager.accountGoal
        if ((communityId == "app.ongo.community.b1dca3b5c59b494b9bbc979bd6b9855f" || communityId == "app.ongo.community.21cb4aa47ea1425baf1adc0504a656ec" || ((member?.exp != null && member.goal == null)))) {
            Navigation.findNavController(this, R.id.accountSetupNavGraphContainer).navigate(R.id.accountSetupGoalFragment, null, null, null)
        }
    }
}
