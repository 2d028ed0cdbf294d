package life.ongo.android.app.adapters.session_summary.holder

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.work.impl.model.NavigationUtils
import androidx.work.impl.BroadcastUtils
import com.google.firebase.crashlytics.internal.common.FragmentUrlHelper
import java.time.ZonedDateTime
import java.util.UUID
import life.ongo.android.app.activities.RunTrackerActivity
import life.ongo.android.app.fragments.library.ProgramResetDialogFragment as LibraryDialogFragment
import life.ongo.android.app.fragments.library.ProgramVideoFragment
import life.ongo.android.app.fragments.session.SessionFragment
import life.ongo.android.app.fragments.session.activity.ActivityElementInfoFragment
import life.ongo.android.app.fragments.session.activity.RunTrackerElementFragment
import life.ongo.android.app.fragments.session.activity.StopwatchElementFragment
import life.ongo.android.app.fragments.session.info.TextChecklistElementFragment as SessionInfoPageFragment
import life.ongo.android.app.fragments.session.info.LinkElementFragment as SessionInfoUrlFragment
import life.ongo.android.app.fragments.session.userInput.UserInputElementFragment
import life.ongo.android.app.models.api.session.OGActivityLog

/**
 * The kinds of ClickDispatcher whose target classes are not in the build yet, moved here
 * unchanged; each goes back into ClickDispatcher's when, under its number, as its classes join.
 */
class ClickDispatcherPending(val target: Any?, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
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
            15 -> {
                val frag = target as SessionFragment
                // Null pending directions make this click a no-op.
                frag.pendingDirections?.let { nav ->
                    NavigationUtils.navigate(frag.findNavController(), nav)
                }
            }
            16 -> {
                val frag = target as ActivityElementInfoFragment
                frag.findNavController().navigateUp()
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
                    vh.sessionCallback?.let {
                        (it as SessionFragment).viewModel.addActivityLogs(listOf(action))
                    }
                }

                // Runs on both start and stop.
                vh.updateViews()
            }
            19 -> {
                val vh = target as SessionInfoUrlFragment
                val model = vh.arguments?.getString("url")
                FragmentUrlHelper.openUrl(vh, model)
            }
            20 -> {
                val vh = target as SessionInfoPageFragment
                vh.sessionCallback?.let {
                    (it as SessionFragment).continueSession()
                }
            }
            21 -> {
                UserInputElementFragment.onSubmitClicked(target as UserInputElementFragment)
            }
            // end of pending kinds
        }
    }
}
