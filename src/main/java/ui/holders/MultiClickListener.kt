/*
 * Handles clicks from many rows and screens with one listener: the integer type picks a branch,
 * and first and second are cast to the objects that branch needs. A caller must pair each type
 * with matching arguments, or the cast throws ClassCastException. Branches either change view or
 * row state in place, hand work to a view model or companion helper, or navigate, and some
 * navigation is chosen by feature flags.
 */
package ui.holders

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.activities.SessionActivityIntents
import life.ongo.android.app.adapters.session_preview.SessionPreviewState
import life.ongo.android.app.adapters.session_preview.holder.SessionVideoViewHolder
import life.ongo.android.app.fragments.library.SessionPreviewFragment
import life.ongo.android.app.fragments.library.ProgramPreviewFragment
import life.ongo.android.app.fragments.library.ProgramPreviewFragmentDirections
import program.preview.PackSection
import program.preview.ProgramPreviewState
import life.ongo.android.app.fragments.library.SessionPreviewToPaymentAction
import life.ongo.android.app.fragments.payments.PaywallContext
import life.ongo.android.app.globals.OGFeatureFlags
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.models.api.session.OGElement
import life.ongo.android.app.utils.AuthUtil
import util.DimensionUtils
import life.ongo.android.app.extensions.safeNavigate
import androidx.navigation.fragment.findNavController
import life.ongo.android.app.fragments.library.SessionOverviewFragment
import life.ongo.android.app.models.api.session.OGSession
import life.ongo.android.app.fragments.settings.DownloadSettingsFragment
import life.ongo.android.app.fragments.settings.SwipeToDeleteCallback
import life.ongo.android.app.downloads.SessionDownload
import life.ongo.android.app.adapters.community.CommunityViewHolderListener
import ui.adapters.CommunityAdapter
import life.ongo.android.app.extensions.update
import androidx.appcompat.app.AlertDialog
import life.ongo.android.app.activities.DialogOptionClickListener
import life.ongo.android.app.activities.ResumeRunTrackerClickListener
import life.ongo.android.app.adapters.session_summary.holder.PromptViewHolder
import life.ongo.android.app.adapters.session_summary.holder.SessionSummaryMediaViewHolder
import life.ongo.android.app.fragments.session.summary.SessionSummaryFragment
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.health.OGHealthData
import com.android.billingclient.api.SkuDetails
import app.ui.databinding.RadioFormBinding
import life.ongo.android.app.fragments.payments.PaymentPlanViewHolder
import life.ongo.android.app.fragments.sessionv2.feedback.FeedbackBottomDrawerFragment
import life.ongo.android.app.managers.AnalyticsTracker

/**
 * first and second are typed Any? and only get meaning from type, which is fixed at construction,
 * so one instance always runs the same branch.
 */
class MultiClickListener(
    val first: Any?,
    val second: Any?,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Types 0 to 13 have their own branches; every other value, including negatives, deletes a
        // download through SwipeToDeleteCallback.
        when (type) {
            //Program preview sessions
            0 -> {
                val pack = first as PackSection
                val holder = second as PackHolder
                // The pack flag is flipped before rebinding so bindPack redraws from the new
                // value, e.g. a collapsed pack comes back expanded with its list shown.
                pack.expanded = !pack.expanded
                holder.bindPack(pack)
            }
            //Session Info Text
            1 -> {
                val text = first as TextView
                val icon = second as ImageView
                // Only expands while the text is still collapsed to its initial line count
                if (text.maxLines == 6) {
                    // Raising maxLines to Integer.MAX_VALUE makes the check above fail on later
                    // clicks, so expansion happens once; the foreground is cleared, 40dp of bottom
                    // padding is added and the icon is hidden.
                    text.maxLines = Integer.MAX_VALUE
                    text.foreground = null
                    text.setPadding(0, 0, 0, DimensionUtils.dpToPx(40, view.context))
                    icon.visibility = View.GONE
                }
            }
            //Session Preview Video
            2 -> {
                val element = first as OGElement
                val holder = second as SessionVideoViewHolder
                val resourceFile = element.resourceFile
                // Only video or photo files open the preview; a null resource file or any other
                // type makes the click do nothing.
                if (resourceFile?.type == "og.video" || resourceFile?.type == "og.photo") {
                    // The file is set on the holder's view model before navigation, so it is in
                    // place when the destination opens.
                    holder.videoViewModel.resourceFile = resourceFile
                    view.findNavController().navigate(R.id.sessionPreviewVideoFragment)
                }
            }
            //Media Prompt
            3 -> {
                val file = first as OGResourceFile?
                val holder = second as PromptViewHolder
                // A photo gives imageUrl, a video gives streamUrl, and a null file or other type
                // gives null, so no note is saved.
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
                // Nothing is deleted on this click; deletion runs only from the positive button,
                // whose listener receives the holder and the health entry.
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
            //Community option
            6 -> {
                val adapter = first as CommunityAdapter
                // The adapter's listener is cast to a function taking Option and invoked with this
                // option; a null listener means nothing happens.
                val option = second as CommunityViewHolderListener.Option
                (adapter.listener as ((CommunityViewHolderListener.Option) -> Unit)?)?.invoke(option)
            }
            //Open session
            7 -> {
                val fragment = first as SessionOverviewFragment
                val session = second as OGSession
                // Starts the session activity for a result with request code 1, passing only the
                // session id.
                fragment.startActivityForResult(
                    SessionActivityIntents.createSessionIntent(
                        context = fragment.context,
                        sessionId = session.objectId
                    ),
                    1
                )
            }
            //Program Session
            8 -> {
                val fragment = first as ProgramPreviewFragment
                val state = second as ProgramPreviewState
                // Any pending timer task runs synchronously before navigation.
                fragment.timerTask?.run()
                // getOrNull makes a missing track or an out-of-range swipeIndex a no-op, and a
                // session without an objectId is skipped; the completed flag is true only when the
                // completed set exists and holds the id.
                state.track?.sessions?.getOrNull(state.swipeIndex)?.let { session ->
                    session.objectId?.let { sessionId ->
                        fragment.findNavController().safeNavigate(ProgramPreviewFragmentDirections.actionProgramPreviewFragmentToSessionPreviewFragment(
                                fragment.args.trackId,
                                sessionId,
                                state.track?.isPremium ?: false,
                                fragment.args.isExpert,
                                state.track?.sessions?.getOrNull(state.swipeIndex),
                                state.completedSessions?.contains(sessionId) == true
                            )
                        )
                    }
                }
            }
            //Complete session
            9 -> {
                val fragment = first as SessionPreviewFragment
                val observer = second as Observer<String?>
                // Completion starts and loading shows before the observer is attached to the view
                // lifecycle, so it stops receiving updates once the fragment's view is destroyed.
                fragment.viewModel.completeSession()
                fragment.viewModel.loadingLiveData.update(true)
                fragment.viewModel.completedSessionLiveData.observe(fragment.viewLifecycleOwner, observer)
            }
            //Start session
            10 -> {
                val state = first as SessionPreviewState
                val fragment = second as SessionPreviewFragment
                state.session?.let { session ->
                    session.objectId?.let { sessionId ->
                        if (session.isPremium && OGCommunityManager.community?.allowPayments == true && AuthUtil.loggedInState.value == false) {
                            // Premium sessions go to the paywall only when the community allows
                            // payments and the user is logged out; og.go-session uses the
                            // single-session context, any other type the program one.
                            fragment.findNavController().safeNavigate(SessionPreviewToPaymentAction(
                                    if (session.type == "og.go-session") PaywallContext.LIBRARY_SINGLE.context else PaywallContext.LIBRARY_PROGRAM.context
                                ))
                            return
                        }
                        // True when no element has a type outside audio, video and guided
                        // meditation, including null or empty lists; e.g. audio plus video gives
                        // true, audio plus any other type gives false.
                        val isMedia = session.elements
                            ?.firstOrNull{ it.type != "og.audio" && it.type != "og.video" && it.type != "og.guided-meditation" } == null
                        // Both flags are read from the fragment's feature-flag client, with each
                        // flag's default as fallback, and cast to Boolean.
                        val useSessionV2Media = fragment.dvcClient.variable(
                            OGFeatureFlags.MEDIA_ONLY_SESSION.id,
                            OGFeatureFlags.MEDIA_ONLY_SESSION.defaultValue
                        ).value as Boolean
                        val useSessionV2Nav = fragment.dvcClient.variable(
                            OGFeatureFlags.SESSION_EXPERIENCE_V2.id,
                            OGFeatureFlags.SESSION_EXPERIENCE_V2.defaultValue
                        ).value as Boolean
                        // The media-only screen wins when both flags apply; otherwise the V2 flag
                        // picks the V2 screen, and with neither the session activity starts with
                        // request code 1.
                        if(isMedia && useSessionV2Media) {
                            fragment.findNavController().navigate(
                                resId = R.id.sessionV2MediaFragment,
                                args = Bundle().apply {
                                    // Both V2 destinations receive only the session id, under the
                                    // Bundle key sessionId.
                                    putString("sessionId", sessionId)
                                },
                                navOptions = NavOptions.Builder()
                                    .setEnterAnim(R.anim.nav_default_enter_anim)
                                    .setExitAnim(R.anim.nav_default_exit_anim)
                                    .build()
                            )
                        } else if (useSessionV2Nav) {
                            fragment.findNavController().navigate(
                                resId = R.id.sessionV2Fragment,
                                args = Bundle().apply {
                                    putString("sessionId", sessionId)
                                },
                                navOptions = NavOptions.Builder()
                                    .setEnterAnim(R.anim.nav_default_enter_anim)
                                    .setExitAnim(R.anim.nav_default_exit_anim)
                                    .build()
                            )
                        } else {
                            fragment.startActivityForResult(
                                SessionActivityIntents.createSessionIntent(
                                    context = fragment.context,
                                    sessionId = session.objectId,
                                    isExpert = fragment.navArgs.isExpert,
                                    isResumeSession = false
                                ),
                                1
                            )
                        }
                    }
                }
            }
            //Payment Plan Variant
            11 -> {
                val holder = first as PaymentPlanViewHolder
                val details = second as SkuDetails
                holder.viewModel.selectPlan(details)
                // The event is sent after the plan is selected, with params built from the same
                // SkuDetails.
                AnalyticsTracker.trackEvent("paywall-selected-plan", holder.viewModel.buildAnalyticsParams(details))
            }
            //CompleteId Submit
            12 -> {
                val fragment = first as SessionSummaryFragment
                val sessionCompleteId = second as String
                fragment.viewModel.loadSessionSummary(sessionCompleteId, false)
            }
            // Feedback submission is delegated to the fragment's companion with the radio form
            // binding.
            13 -> FeedbackBottomDrawerFragment.submitFeedback(first as RadioFormBinding, second as FeedbackBottomDrawerFragment)
            //Delete download
            else -> SwipeToDeleteCallback.deleteDownloadOnSwipe(first as DownloadSettingsFragment, second as SessionDownload)
        }
    }
}
