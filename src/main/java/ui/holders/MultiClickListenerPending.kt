package ui.holders

import androidx.navigation.findNavController
import androidx.appcompat.app.AlertDialog
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.android.billingclient.api.SkuDetails
import com.google.android.gms.internal.cast.q0_2
import app.ui.databinding.RadioFormBinding
import life.ongo.android.app.activities.DialogOptionClickListener
import life.ongo.android.app.activities.ResumeRunTrackerClickListener
import life.ongo.android.app.activities.SessionActivity
import life.ongo.android.app.adapters.community.CommunityViewHolderListener
import life.ongo.android.app.adapters.session_summary.holder.PromptViewHolder
import life.ongo.android.app.adapters.session_summary.holder.SessionSummaryMediaViewHolder
import life.ongo.android.app.fragments.library.ProgramPreviewFragment
import life.ongo.android.app.fragments.library.SessionOverviewFragment
import life.ongo.android.app.fragments.payments.PaymentPlanViewHolder
import life.ongo.android.app.fragments.session.summary.SessionSummaryFragment
import life.ongo.android.app.fragments.sessionv2.feedback.FeedbackBottomDrawerFragment
import life.ongo.android.app.fragments.settings.DownloadSettingsFragment
import life.ongo.android.app.fragments.settings.SwipeToDeleteCallback
import life.ongo.android.app.downloads.SessionDownload
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.health.OGHealthData
import life.ongo.android.app.models.api.session.OGSession
import ui.adapters.CommunityAdapter
import program.preview.PackSection
import program.preview.ProgramPreviewState
import life.ongo.android.app.extensions.safeNavigate
import androidx.navigation.fragment.findNavController

/**
 * The branches of MultiClickListener whose screens and holders are not in the build yet (the
 * community options, the downloads list, the paywall plan and the session feedback form): moved here
 * unchanged, each to go back into MultiClickListener's when as its classes join the build.
 */
class MultiClickListenerPending(
    val first: Any?,
    val second: Any?,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            //Community option
            6 -> {
                val adapter = first as CommunityAdapter
                val option = second as CommunityViewHolderListener.Option
                adapter.listener(option)
            }
            //Open session
            7 -> {
                val fragment = first as SessionOverviewFragment
                val session = second as OGSession
                // Request code 1 lets the fragment recognise this result in onActivityResult.
                fragment.startActivityForResult(
                    SessionActivity.createSessionIntent(
                        context = fragment.context,
                        sessionId = session.objectId
                    ),
                    1
                )
            }
            //Payment Plan Variant
            11 -> {
                val holder = first as PaymentPlanViewHolder
                val details = second as SkuDetails
                holder.viewModel.selectPlan(details)
                // Event properties are built from the same SKU details just selected.
                AnalyticsTracker.trackEvent("paywall-selected-plan", holder.viewModel.planProperties(details))
            }
            // Submits the feedback form together with its drawer fragment.
            13 -> FeedbackBottomDrawerFragment.submitFeedback(first as RadioFormBinding, second as FeedbackBottomDrawerFragment)
            //Delete download
            else -> SwipeToDeleteCallback.deleteDownloadOnSwipe(first as DownloadSettingsFragment, second as SessionDownload)
        }
    }
}
