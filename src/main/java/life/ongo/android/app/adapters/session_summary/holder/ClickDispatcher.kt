/*
 * Routes a click to one of many screen or holder actions. The constructor fixes an untyped target
 * and an integer code, and onClick switches on the code, casts the target to the class that code
 * expects and calls into it. One instance is attached to one view, so a single listener class
 * serves every button that uses it. The caller must pair each code with a target of the matching
 * class, because nothing checks the pairing before the cast. Most branches only forward to the
 * target's own methods, view model or navigation controller, while the stopwatch code reads and
 * writes timing state kept on the target fragment.
 */
package life.ongo.android.app.adapters.session_summary.holder

import android.content.Intent
import android.view.View

import androidx.navigation.fragment.findNavController
import life.ongo.android.app.extensions.safeNavigate

import com.google.android.play.core.appupdate.AppUpdateManager


import life.ongo.android.app.fragments.library.ProgramResetDialogFragment as LibraryDialogFragment
import life.ongo.android.app.fragments.library.ProgramVideoFragment
import life.ongo.android.app.fragments.account_setup.AccountSetupExperienceFragment
import life.ongo.android.app.fragments.account_setup.AccountSetupGoalFragment
import life.ongo.android.app.fragments.home.HomeFragment
import life.ongo.android.app.fragments.library.ProgramPreviewFragment
import life.ongo.android.app.fragments.library.SessionPreviewFragment
import life.ongo.android.app.fragments.onboarding.OnboardingCreateAccountFragment
import life.ongo.android.app.fragments.onboarding.OnboardingForgotPasswordFragment
import life.ongo.android.app.fragments.onboardingv2.OnboardingV2CreateFragment
import life.ongo.android.app.fragments.onboardingv2.OnboardingV2LandingFragment
import life.ongo.android.app.fragments.onboardingv2.OnboardingV2LandingFragmentDirections
import life.ongo.android.app.fragments.sessionv2.feedback.FeedbackBottomDrawerFragment as SessionFeedbackDialogFragment
import life.ongo.android.app.fragments.settings.ChangePasswordFragment
import life.ongo.android.app.fragments.settings.CreatePasswordFragment
import life.ongo.android.app.fragments.settings.DeleteAccountFragment
import life.ongo.android.app.fragments.settings.ProfileSettingsFragment
import life.ongo.android.app.managers.AppUpdateHandler
import androidx.appcompat.app.AlertDialog
import android.app.Activity
import life.ongo.android.app.fragments.misc.LocationPermissionDialogFragment as ExitRunDialogFragment
import life.ongo.android.app.fragments.run_tracker.RunSummaryFragment
import life.ongo.android.app.fragments.run_tracker.BaseRunTrackerFragment as RunTrackerFragment
import life.ongo.android.app.managers.RunTrackerRunType
import life.ongo.android.app.extensions.sendAppBroadcast
import life.ongo.android.app.extensions.openUrl
import life.ongo.android.app.fragments.session.SessionFragment
import life.ongo.android.app.fragments.session.activity.ActivityElementInfoFragment
import life.ongo.android.app.fragments.session.info.TextChecklistElementFragment
import life.ongo.android.app.fragments.session.info.LinkElementFragment
import life.ongo.android.app.activities.RunTrackerActivity
import life.ongo.android.app.fragments.session.activity.RunTrackerElementFragment
import life.ongo.android.app.fragments.session.activity.StopwatchElementFragment
import life.ongo.android.app.models.api.session.OGActivityLog
import java.time.ZonedDateTime
import java.util.UUID

/**
 * Shared click listener; [type] selects which action runs on [target].
 */
class ClickDispatcher (val target: Any?, val type: Int) :
    View.OnClickListener {

    /**
     * Each branch casts target to the one class it expects, without a check. If a type is paired
     * with the wrong target, the click throws ClassCastException. Any type outside 0..28 falls to
     * the else branch, which expects an AlertDialog.
     */
    override fun onClick(view: View?) {
        // The codes are not in numeric order and 21 has no branch of its own, so code 21 reaches
        // else like any unknown value.
        when (type) {
            0 -> {
                // Code 0 asks the media holder to open its add-media drawer, built in
                // SessionSummaryMediaViewHolder.showAddMediaPrompt.
                val binding = target as SessionSummaryMediaViewHolder
                binding.showAddMediaPrompt()
            }
            5 -> {
                val frag = target as LibraryDialogFragment
                frag.dismiss()
            }
            6 -> {
                (target as ProgramVideoFragment).activity?.onBackPressed()
            }
            1 -> {
                (target as AccountSetupExperienceFragment).onNextSelected()
            }
            2 -> {
                (target as AccountSetupGoalFragment).onNextSelected()
            }
            3 -> {
                val frag = target as HomeFragment
                frag.viewModel.loadCards()
            }
            4 -> {
                val frag = target as ProgramPreviewFragment
                // The offline container is hidden first, then the preview is reloaded for the
                // trackId from the fragment's navigation arguments.
                frag.binding.apply {
                    programPreviewOfflineContainer.visibility = View.GONE
                    frag.viewModel.loadProgramPreview(frag.args.trackId)
                }
            }
            7 -> {
                val frag = target as SessionPreviewFragment
                frag.binding.sessionPreviewOfflineContainer.visibility = View.GONE
                // When the trackId argument is null, sessionId is passed in its place, so the
                // third parameter never receives null from here.
                frag.viewModel.loadSessionPreview(frag.navArgs.sessionId, frag.navArgs.isSingle, frag.navArgs.trackId ?: frag.navArgs.sessionId)
            }
            8 -> {
                val frag = target as ExitRunDialogFragment
                // runType is reset to None before the dialog closes and the host activity
                // finishes; finish is skipped when the fragment has no activity.
                frag.viewModel.runType = RunTrackerRunType.None
                frag.dismiss()
                frag.activity?.finish()
            }
            9 -> {
                (target as OnboardingCreateAccountFragment).onCreateAccountSelected()
            }
            10 -> {
                (target as OnboardingForgotPasswordFragment).onSubmitSelected()
            }
            11 -> {
                OnboardingV2CreateFragment.submitForm(target as OnboardingV2CreateFragment)
            }
            12 -> {
                val frag = target as OnboardingV2LandingFragment
                val directions =
                    OnboardingV2LandingFragmentDirections.actionOnboardingLandingV2FragmentToOnboardingLoginFragment()
                frag.findNavController().safeNavigate(directions)
            }
            13 -> {
                val frag = target as RunTrackerFragment
                // The broadcast is sent only while the fragment has a context, so a click on a
                // detached fragment does nothing.
                frag.context?.let { context ->
                    context.sendAppBroadcast("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.AUDIO_PLAY_PAUSE")
                }
            }
            14 -> {
                val frag = target as RunSummaryFragment
                // RESULT_OK is set before finish so that the activity that launched this one
                // receives OK in its result callback.
                frag.activity?.setResult(Activity.RESULT_OK)
                frag.activity?.finish()
            }
            15 -> {
                val frag = target as SessionFragment
                // A null infoAction makes the click a no-op.
                frag.infoAction?.let { nav ->
                    frag.findNavController().safeNavigate(nav)
                }
            }
            16 -> {
                val frag = target as ActivityElementInfoFragment
                frag.findNavController().navigateUp()
            }
            17 -> {
                val vh = target as RunTrackerElementFragment
                vh.metaData?.let { metaData ->
                    val intent = Intent(vh.requireContext(), RunTrackerActivity::class.java).apply {
                        putExtra("metaData", metaData)
                    }
                    vh.resultLauncher.launch(intent)
                }
            }
            18 -> {
                val vh = target as StopwatchElementFragment
                // The flag is flipped first, so isAdd below holds the new state: true means the
                // stopwatch has just started, false means it has just stopped.
                vh.running = !vh.running
                val handler = vh.mainHandler
                val runnable = vh.progressRunnable
                val isAdd = vh.running
                if (isAdd) {
                    // Starting resets the accumulated duration to zero and schedules the
                    // fragment's progressRunnable on mainHandler after frameDelayMs.
                    vh.pendingDuration = 0.0
                    handler.postDelayed(runnable, vh.frameDelayMs)

                } else {
                    val activityTemplateId = vh.arguments?.getString("activityTemplateId")
                    val sessionId = vh.arguments?.getString("sessionId")

                    // pendingDuration is divided by 1000 to get seconds, e.g. 65432 becomes
                    // 65.432.
                    val timeOnInSeconds = vh.pendingDuration / 1000

                    // Removing the callbacks stops progressRunnable from running once the
                    // stopwatch is off.
                    handler.removeCallbacks(runnable)
                    val formatted = java.lang.String.format("%.2f", timeOnInSeconds).replace(",", ".").toDouble()

                    // Each stop gets a fresh random group id, so every start and stop cycle is
                    // logged as its own group.
                    val hash = UUID.randomUUID().toString()
                    val action = OGActivityLog.duration(formatted).apply {
                        elementId = vh.elementId
                        activityId = activityTemplateId
                        this.sessionId = sessionId
                        group = hash
                        date = ZonedDateTime.now()
                    }
                    // The log entry is sent only when host is set, and host must be a
                    // SessionFragment or the cast throws.
                    vh.host?.let {
                        (it as SessionFragment).sessionManager.logActivities(listOf(action))
                    }
                }

                // Runs after both starting and stopping, so the display reflects the new running
                // flag.
                vh.updateDisplay()
            }
            19 -> {
                val vh = target as LinkElementFragment
                val model = vh.arguments?.getString("url")
                // A missing url argument makes the click do nothing.
                model?.let { vh.openUrl(it) }
            }
            20 -> {
                val vh = target as TextChecklistElementFragment
                // Advances only when host is set, and host must be a SessionFragment or the cast
                // throws.
                vh.host?.let {
                    (it as SessionFragment).goToNextElement()
                }
            }
            22 -> {
                val vh = target as SessionFeedbackDialogFragment
                vh.dismiss()
            }
            23 -> {
                (target as ChangePasswordFragment).onChangePasswordSelected()
            }
            24 -> {
                (target as CreatePasswordFragment).onSavePassword()
            }
            25 -> {
                val frag = target as DeleteAccountFragment
                // Surrounding whitespace is trimmed from the typed text before it is passed to
                // deleteAccount.
                val text = frag.binding.editText.text?.trim().toString()
                frag.viewModel.deleteAccount(text)
            }
            26 -> {
                val frag = target as ProfileSettingsFragment
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "image/*"
                val packageManager = frag.activity?.packageManager
                // The picker opens only if the fragment has an activity and some app can handle
                // ACTION_GET_CONTENT for images; otherwise the click does nothing. The chosen
                // image returns to the fragment's onActivityResult under pickImageRequestCode.
                if (packageManager != null && intent.resolveActivity(packageManager) != null) {
                    frag.startActivityForResult(intent, frag.pickImageRequestCode)
                }
            }
            27 -> {
                val manager = target as AppUpdateHandler
                // Installs an already downloaded in-app update
                (manager.appUpdateManagerRef.get() as AppUpdateManager?)?.apply {
                    // Runs only when the reference held by AppUpdateHandler returns a non-null
                    // AppUpdateManager.
                    completeUpdate()
                }
            }
            // Type 28 and the else branch both cancel an AlertDialog.
            28 -> {
                val result = target as AlertDialog
                result.cancel()
            }
            else -> {
                val result = target as AlertDialog
                result.cancel()
            }
        }
    }

}
