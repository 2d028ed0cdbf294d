package life.ongo.android.app.adapters.session_summary.holder

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.work.impl.model.NavigationUtils
import java.time.ZonedDateTime
import java.util.UUID
import life.ongo.android.app.fragments.session.activity.StopwatchElementFragment
import life.ongo.android.app.models.api.session.OGActivityLog
import life.ongo.android.app.fragments.session.SessionFragment
import life.ongo.android.app.fragments.account_setup.AccountSetupExperienceFragment
import life.ongo.android.app.fragments.account_setup.AccountSetupGoalFragment
import life.ongo.android.app.fragments.onboarding.OnboardingCreateAccountFragment
import life.ongo.android.app.fragments.onboarding.OnboardingForgotPasswordFragment
import android.app.Activity
import android.content.Intent
import androidx.work.impl.BroadcastUtils
import life.ongo.android.app.activities.RunTrackerActivity
import life.ongo.android.app.fragments.home.HomeFragment
import life.ongo.android.app.fragments.library.ProgramPreviewFragment
import life.ongo.android.app.fragments.library.SessionPreviewFragment
import life.ongo.android.app.fragments.misc.ExitRunDialogFragment
import life.ongo.android.app.fragments.onboardingv2.OnboardingV2LandingFragmentDirections
import life.ongo.android.app.fragments.run_tracker.RunSummaryFragment
import life.ongo.android.app.fragments.run_tracker.RunTrackerFragment
import life.ongo.android.app.fragments.session.userInput.UserInputElementFragment
import life.ongo.android.app.fragments.sessionv2.feedback.SessionFeedbackDialogFragment
import life.ongo.android.app.fragments.settings.ChangePasswordFragment
import life.ongo.android.app.fragments.settings.CreatePasswordFragment
import life.ongo.android.app.fragments.settings.DeleteAccountFragment
import life.ongo.android.app.fragments.settings.ProfileSettingsFragment
import life.ongo.android.app.managers.RunTrackerRunType

/*
 * The kinds of ClickDispatcher whose target classes are not in the build yet (screens other areas
 * write: home, the library previews and dialog, the run tracker, the session summary, the v2
 * feedback dialog, the settings screens), moved here unchanged from ClickDispatcher.kt so the kinds
 * whose classes are in the build compile. Each kind moves back into ClickDispatcher when its class
 * joins; until then this file stays on left-out.txt. Kinds 1, 2, 9, 10 and 18 are constructed
 * nowhere: those buttons (account setup's next, sign-up, the reset request, the stopwatch) run their
 * own listeners; kind 18 holds the stopwatch's start and stop inlined
 * (StopwatchElementFragment.startGlobalPlayback and stopGlobalPlayback).
 */
private class ClickDispatcherPendingKinds(val target: Any?, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val binding = target as SessionSummaryMediaViewHolder
                binding.showAddMediaPrompt()
            }
            1 -> {
                AccountSetupExperienceFragment.onNextSelected(target as AccountSetupExperienceFragment)
            }
            2 -> {
                AccountSetupGoalFragment.onNextSelected(target as AccountSetupGoalFragment)
            }
            9 -> {
                OnboardingCreateAccountFragment.onCreateAccountSelected(target as OnboardingCreateAccountFragment)
            }
            10 -> {
                OnboardingForgotPasswordFragment.launchSubmit(target as OnboardingForgotPasswordFragment)
            }
            3 -> {
                val frag = target as HomeFragment
                frag.viewModel.reload()
            }
            4 -> {
                val frag = target as ProgramPreviewFragment
                frag.binding.apply {
                    // The offline overlay is hidden first. Then the preview is requested again for
                    // the program id in the fragment arguments.
                    programPreviewOfflineContainer.visibility = View.GONE
                    frag.viewModel.loadProgramPreview(frag.args.programId)
                }
            }
            7 -> {
                val frag = target as SessionPreviewFragment
                // Same retry as the program preview. The overlay is hidden, then the session
                // preview reloads from the same three arguments.
                frag.binding.sessionPreviewOfflineContainer.visibility = View.GONE
                frag.viewModel.loadSessionPreview(frag.args.previewType, frag.args.sessionId, frag.args.programId)
            }
            8 -> {
                val frag = target as ExitRunDialogFragment
                // runType is cleared before the dialog closes and the host activity finishes.
                frag.viewModel.runType = RunTrackerRunType.None
                frag.dismiss()
                frag.activity?.finish()
            }
            12 -> {
                val frag = target as OnboardingV2LandingFragment
                val directions =
                    OnboardingV2LandingFragmentDirections.actionOnboardingLandingV2FragmentToOnboardingLoginFragment()
                NavigationUtils.navigate(frag.findNavController(), directions)
            }
            13 -> {
                val frag = target as RunTrackerFragment
                // Nothing is broadcast while the fragment is detached, because context is null
                // then.
                frag.context?.let { context ->
                    BroadcastUtils.sendAction("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.AUDIO_PLAY_PAUSE", context)
                }
            }
            14 -> {
                val frag = target as RunSummaryFragment
                // RESULT_OK is set before finish() so the caller receives it.
                frag.activity?.setResult(Activity.RESULT_OK)
                frag.activity?.finish()
            }
            17 -> {
                val vh = target as RunTrackerElementFragment
                // No tracker is launched while runTrackerMetaData is null.
                vh.runTrackerMetaData?.let { metaData ->
                    val intent = Intent(vh.requireContext(), RunTrackerActivity::class.java).apply {
                        putExtra("metaData", metaData)
                    }
                    vh.runTrackerLauncher.launch(intent)
                }
            }
            18 -> {
                val vh = target as StopwatchElementFragment
                // The flag is flipped first, so isAdd holds the new state: true means the
                // stopwatch has just started.
                vh.isRunning = !vh.isRunning
                val handler = vh.handler
                val runnable = vh.tickRunnable
                val isAdd = vh.isRunning
                if (isAdd) {
                    // A start always resets the elapsed time to zero, then schedules the first
                    // tick after tickDelay.
                    vh.elapsedMillis = 0.0
                    handler.postDelayed(runnable, vh.tickDelay)

                } else {
                    val activityTemplateId = vh.arguments?.getString("activityTemplateId")
                    val sessionId = vh.arguments?.getString("sessionId")

                    // Milliseconds to seconds, e.g. 12345.6 ms gives 12.3456 s.
                    val timeOnInSeconds = vh.elapsedMillis / 1000

                    // Pending ticks are dropped so elapsedMillis stops changing.
                    handler.removeCallbacks(runnable)
                    val formatted = java.lang.String.format("%.2f", timeOnInSeconds).replace(",", ".").toDouble()

                    // A new random group id per stop, so each stop forms its own log group.
                    val hash = UUID.randomUUID().toString()
                    val action = OGActivityLog.duration(formatted).apply {
                        setElementId(vh.elementId)
                        setActivityId(activityTemplateId)
                        setSessionId(sessionId)
                        setGroup(hash)
                        setDate(ZonedDateTime.now())
                    }
                    // The log is only recorded when sessionCallback is set. It must be a
                    // SessionFragment.
                    vh.host?.let {
                        (it as SessionFragment).sessionManager.logActivities(listOf(action))
                    }
                }

                // Runs on both start and stop.
                vh.updateViews()
            }
            21 -> {
                UserInputElementFragment.onSubmitClicked(target as UserInputElementFragment)
            }
            22 -> {
                val vh = target as SessionFeedbackDialogFragment
                vh.dismiss()
            }
            23 -> {
                ChangePasswordFragment.submit(target as ChangePasswordFragment)
            }
            24 -> {
                CreatePasswordFragment.submit(target as CreatePasswordFragment)
            }
            25 -> {
                val frag = target as DeleteAccountFragment
                // Surrounding whitespace is stripped before the text is sent for deletion.
                val text = frag.binding.etEmail.text?.trim().toString()
                frag.viewModel.deleteAccount(text)
            }
            26 -> {
                val frag = target as ProfileSettingsFragment
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "image/*"
                val packageManager = frag.activity?.packageManager
                // The picker only starts if some activity handles ACTION_GET_CONTENT for images.
                // Otherwise the click does nothing.
                if (packageManager != null && intent.resolveActivity(packageManager) != null) {
                    frag.startActivityForResult(intent, frag.pickImageRequestCode)
                }
            }
        }
    }
}
