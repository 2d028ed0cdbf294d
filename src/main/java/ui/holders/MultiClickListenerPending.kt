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
import life.ongo.android.app.adapters.session_summary.holder.PromptViewHolder
import life.ongo.android.app.adapters.session_summary.holder.SessionSummaryMediaViewHolder
import life.ongo.android.app.fragments.library.ProgramPreviewFragment
import life.ongo.android.app.fragments.payments.PaymentPlanViewHolder
import life.ongo.android.app.fragments.session.summary.SessionSummaryFragment
import life.ongo.android.app.fragments.sessionv2.feedback.FeedbackBottomDrawerFragment
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.health.OGHealthData
import program.preview.PackSection
import program.preview.ProgramPreviewState
import life.ongo.android.app.extensions.safeNavigate
import androidx.navigation.fragment.findNavController

/**
 * The branches of MultiClickListener whose screens and holders are not in the build yet (the
 * session summary's media prompts and reload, the paywall plan, and the session feedback form, whose
 * submit is private to its drawer): moved here unchanged, each to go back into MultiClickListener's
 * when as its classes join the build.
 */
class MultiClickListenerPending(
    val first: Any?,
    val second: Any?,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            //Media Prompt
            3 -> {
                val file = first as OGResourceFile?
                val holder = second as PromptViewHolder
                // Photos pass their image URL and videos their stream URL; a null or other file
                // gives no URL and no save call.
                val url = when (file?.type) {
                    "og.photo" -> file?.imageUrl
                    "og.video" -> file?.streamUrl
                    else -> null
                }
                if (url != null) holder.listener?.onNoteSaved(url ?: "", file?.type ?: "")
            }
            //Delete progress entry
            4 -> {
                val holder = first as PromptViewHolder
                val data = second as OGHealthData
                // This click deletes nothing; the positive button's listener receives the holder
                // and the entry.
                AlertDialog.Builder(view.context)
                    .setTitle(R.string.session_summary_progress_delete_title)
                    .setMessage(R.string.session_summary_progress_delete_message)
                    .setNegativeButton(R.string.cancel, DialogOptionClickListener(1))
                    .setPositiveButton(R.string.delete, ResumeRunTrackerClickListener(holder, data, 1))
                    .show()
            }
            //Empty media list
            5 -> {
                val resourceFiles = first as List<*>
                val holder = second as SessionSummaryMediaViewHolder
                // A non-empty list leaves the click without effect.
                if (resourceFiles.isEmpty()) {
                    holder.showAddMediaPrompt()
                }
            }
            //Payment Plan Variant
            11 -> {
                val holder = first as PaymentPlanViewHolder
                val details = second as SkuDetails
                holder.viewModel.selectPlan(details)
                // Event properties are built from the same SKU details just selected.
                AnalyticsTracker.trackEvent("paywall-selected-plan", holder.viewModel.planProperties(details))
            }
            //CompleteId Submit
            12 -> {
                val fragment = first as SessionSummaryFragment
                val sessionCompleteId = second as String
                fragment.viewModel.loadSessionComplete(sessionCompleteId, false)
            }
            // Submits the feedback form together with its drawer fragment.
            13 -> FeedbackBottomDrawerFragment.submitFeedback(first as RadioFormBinding, second as FeedbackBottomDrawerFragment)
        }
    }
}
