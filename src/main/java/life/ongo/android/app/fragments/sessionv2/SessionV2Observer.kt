/*
 * Applies values from one observed stream to the session screen of SessionV2Fragment, with the
 * kind fixed at construction choosing how each value is cast and used. Kind 0 offers a resume
 * snackbar. Kind 1 renders the current session node: it sets the title, speaks an announcement,
 * loads activity info and toggles the checklist row. Kinds 2 to 4 set the progress bar presenter,
 * the set title and the loading indicator, and any other kind treats true as the end of the
 * session. Every branch casts value without checking, so the stream must emit the type its branch
 * expects, or the cast throws.
 */
package life.ongo.android.app.fragments.sessionv2

import android.speech.tts.TextToSpeech
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

import support.BaseActivity

import progressbar.OGSessionProgressBarPresenter as ProgressPresenter

import kotlin.time.toJavaDuration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import life.ongo.android.app.utils.TtsManager

import prefs.PrefsUtil

import app.session.node.ActivitySessionNode
import app.session.node.CountdownSessionNode
import app.session.node.CounterSessionNode
import app.session.node.MultipleChoiceSessionNode
import app.session.node.SessionNode
import app.session.node.SingleChoiceSessionNode
import app.session.node.StopwatchSessionNode
import app.session.node.TextChecklistSessionNode
import life.ongo.android.app.extensions.showSnackbar
import life.ongo.android.app.extensions.spokenDuration

class SessionV2Observer(val fragment: SessionV2Fragment, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // offer to resume the saved session
                if (value as Boolean) {
                    // The snackbar needs a BaseActivity host, so when the fragment has no activity
                    // or a different one the prompt is skipped without notice.
                    val activity = fragment.activity as? BaseActivity
                    if (activity != null) {
                        val prompt = fragment.getString(R.string.resume_prompt)
                        // The snackbar stays up for 5000 ms, and its action resumes nothing
                        // itself: it only writes true to the resume state in app settings, on the
                        // fragment's lifecycle scope, so the write is cancelled if that lifecycle
                        // ends first.
                        activity.showSnackbar(R.id.ogActivityTop, prompt, true, actionText = fragment.getString(R.string.resume_prompt_cta), duration = 5000, dismissible = true, action = {
                                fragment.lifecycleScope.launch {
                                    fragment.appSettingDataStore.updateAppSettingsResumeState(true)
                                }
                            })
                    }
                }
            }
            1 -> {
                // A null node leaves the whole screen as it was.
                val node = value as SessionNode?
                if (node != null) {
                    val binding = fragment.binding
                    // Choice and activity nodes get an empty title, and every other node shows its
                    // own title.
                    binding.sessionV2ElementTitle.text =
                        if (node is SingleChoiceSessionNode || node is MultipleChoiceSessionNode || node is ActivitySessionNode) {
                            ""
                        } else {
                            node.title
                        }

                    // speak the element title when text to speech is enabled
                    val isCountdown = node is CountdownSessionNode
                    // Only these four node types are announced, so any other node stays silent
                    // even with speech turned on.
                    if (isCountdown || node is StopwatchSessionNode || node is CounterSessionNode || node is TextChecklistSessionNode) {
                        // Speech counts as enabled when the preference was never stored.
                        if (PrefsUtil.getPrefs("appPrefs").getBoolean("audioTtsSession", true)) {
                            // A countdown adds its length, so a title of Plank becomes "Plank for
                            // " plus spokenDuration of countdownTime. The else arm cannot match
                            // after the check above.
                            val text: String? = when (node) {
                                is CountdownSessionNode ->
                                    "${node.title} for ${spokenDuration(node.countdownTime.toJavaDuration())}"
                                is CounterSessionNode, is StopwatchSessionNode, is TextChecklistSessionNode -> node.title
                                else -> null
                            }
                            if (text != null) {
                                // Nothing is spoken before TtsManager is initialized. QUEUE_FLUSH
                                // drops any utterance still playing, so a new node cuts off the
                                // previous announcement.
                                if (TtsManager.isInitialized) {
                                    TtsManager.tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "")
                                }
                            }
                        }
                    }

                    // An activity's info and history page follows the node on screen.
                    if (node is ActivitySessionNode) {
                        fragment.sessionV2ViewModel.activityInfoViewModel.loadData(node)
                    }

                    // The node is published to sessionViewModel even when it has no options, but
                    // the checklist row shows only for at least one option.
                    val showChecklist = if (node is TextChecklistSessionNode) {
                        fragment.sessionViewModel.checklistNode.value = node
                        node.options.isNotEmpty()
                    } else {
                        false
                    }
                    fragment.elementAdapter?.let { adapter ->
                        val changed = adapter.showChecklist != showChecklist
                        adapter.showChecklist = showChecklist
                        if (changed) {
                            if (showChecklist) {
                                adapter.notifyItemInserted(2)
                            } else {
                                adapter.notifyItemRemoved(2)
                            }
                        }
                    }
                }
            }
            2 -> {
                // The presenter is replaced as a whole on each emission.
                fragment.binding.sessionV2ProgressBar.presenter = value as ProgressPresenter
            }
            3 -> {
                fragment.binding.sessionV2SetTitle.text = value as String
            }
            4 -> {
                // GONE rather than INVISIBLE, so the hidden indicator takes no layout space.
                fragment.binding.sessionV2LoadingIndicator.visibility = if (value as Boolean) View.VISIBLE else View.GONE
            }
            else -> {
                // A false value on the completion stream is ignored.
                if (value as Boolean) {
                    // Local playback and the cast session are stopped first, so no audio keeps
                    // going behind the finished screen.
                    fragment.sessionViewModel.activePlayer?.stop()
                    fragment.sessionViewModel.castContext?.sessionManager?.endCurrentSession(true)
                    // The loading indicator stays visible while the pager, both buttons, the
                    // progress bar and both titles are hidden, and swiping is turned off.
                    fragment.binding.sessionV2LoadingIndicator.visibility = View.VISIBLE
                    fragment.binding.sessionV2ViewPagerContainer.isUserInputEnabled = false
                    fragment.binding.sessionV2ViewPagerContainer.visibility = View.GONE
                    fragment.binding.sessionV2LeftButton.visibility = View.GONE
                    fragment.binding.sessionV2RightButton.visibility = View.GONE
                    fragment.binding.sessionV2ProgressBar.visibility = View.GONE
                    fragment.binding.sessionV2ElementTitle.visibility = View.GONE
                    fragment.binding.sessionV2SetTitle.visibility = View.GONE
                    // The tracker is flagged complete even when there is no current session id,
                    // and markCompleted runs only when one exists.
                    fragment.sessionViewModel.sessionTracker.isCompleted = true
                    fragment.sessionV2ViewModel.currentSession?.objectId?.let { objectId ->
                        fragment.sessionViewModel.sessionTracker.markCompleted(objectId)
                    }
                    // Saving runs on Dispatchers.Default inside the fragment's lifecycle scope and
                    // is cancelled if that lifecycle ends first.
                    fragment.lifecycleScope.launch(Dispatchers.Default) {
                        fragment.saveSessionCompletion()
                    }
                }
            }
        }
    }
}
