/*
 * Handles clicks on the community share screen, with the action code given at construction
 * choosing the behavior. Codes 0 and 1 select a post type, 2 leaves the screen for support, 3
 * opens the attachment dialog, and any other code does nothing. The fragment's state and its
 * navigation controller are reached through the held fragment reference.
 */
package life.ongo.android.app.fragments.community

import android.view.View
import life.ongo.android.app.fragments.payments.PaywallContext
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.utils.AuthUtil
import life.ongo.android.app.extensions.safeNavigate
import androidx.navigation.fragment.findNavController

class CommunityShareClickListener(private val fragment: CommunityShareFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> fragment.selectPostType(Triple(1, true, false))
            1 -> {
                val community = OGCommunityManager.community
                val loggedIn = AuthUtil.loggedInState.value
                // The paywall is shown only when the community takes payments and the state is explicitly false
                val shouldRedirectToPayment = community?.allowPayments == true && loggedIn == false
                if (shouldRedirectToPayment) {
                    // Only the paywall context is passed; the action class supplies a null
                    // direction and overrideTabBar true.
                    val nav = ActionCommunityCreateFragmentToCommunityPaymentFragment(PaywallContext.COMMUNITY_QUESTION.context)
                    fragment.findNavController().safeNavigate(nav)
                } else {
                    fragment.selectPostType(Triple(2, false, true))
                }
            }
            2 -> {
                // The share screen is popped before support opens, and the analytics params are
                // built from the fragment's postType at that moment.
                fragment.findNavController().popBackStack()
                fragment.uploadTracker.openSupport(fragment.activity)
                AnalyticsTracker.trackEvent("community-new-post-pressed-help", CommunityShareFragment.getPostTypeParams(fragment.postType))
            }
            3 -> {
                fragment.showAttachmentDialog()
            }
            else -> {
                Unit
            }
        }

    }
}
