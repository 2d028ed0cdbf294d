/*
 * Handles clicks in the profile's report and block dialogs. It turns the chosen item into a call
 * on the fragment's profile view model for the user whose id is stored in the fragment's
 * arguments.
 */
package life.ongo.android.app.fragments.profile

import android.content.DialogInterface
import life.ongo.android.app.models.local.community.CommunityReportReason

class ProfileDialogClickListener(
    private val fragment: ProfileFragment,
    private val type: Int
) : DialogInterface.OnClickListener {

    // type 0 handles the report dialog, any other value the block dialog
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> {
                // If no user id is stored under this key, the click does nothing.
                val userId = fragment.arguments?.getString("Arg : User Id") ?: return
                // Maps the list position to a reason: 0 is offensive, 1 inappropriate and 2 spam,
                // and any other position, such as 3, falls to OTHER. Only the reason's value is
                // sent.
                val reportReason = when (which) {
                    0 -> CommunityReportReason.OFFENSIVE
                    1 -> CommunityReportReason.INAPPROPRIATE
                    2 -> CommunityReportReason.SPAM
                    else -> CommunityReportReason.OTHER
                }.value

                fragment.profileViewModel.reportProfile(userId, reportReason)
            }
            else -> {
                val userId = fragment.arguments?.getString("Arg : User Id") ?: return

                // The user view model's feed and post sources are invalidated before the block
                // request is sent.
                fragment.userViewModel.run {
                    invalidateFeedSource()
                    invalidatePostSources()
                }

                fragment.profileViewModel.blockProfile(userId)
            }
        }
    }
}
