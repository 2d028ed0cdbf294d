/*
 * Handles the session view model's live data for SessionFragment, choosing its work by the kind
 * code. Code 0 builds the pager from the expert flag, 1 handles the resume prompt, 2 shows load
 * status, and any other code passes the element list to the pager. Code 0 must fire first, because
 * it creates the adapter and view references the other codes use, and it registers the observers
 * for codes 2 and 3 itself. Inside with(fragment), every name resolves against the fragment.
 */
package life.ongo.android.app.fragments.session

import android.view.View
import androidx.lifecycle.Observer
import app.ongo.client.android.R
import app.ongo.client.android.R.id as ViewIds
import life.ongo.android.app.managers.OGSessionManager
import life.ongo.android.app.models.api.session.OGElement
import life.ongo.android.app.adapters.session_summary.holder.ClickDispatcher
import app.activitylog.ElementPagerAdapter
import tasks.RunTickTask
import android.app.Activity as OGToastActivity
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Timer
import kotlin.concurrent.schedule
import life.ongo.android.app.extensions.showSnackbar

class SessionFragmentObserver(private val fragment: SessionFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        with(fragment) {
            when (kind) {
                0 -> { // isExpert
                    val isExpert = value as Boolean

                    viewAdapter = ElementPagerAdapter(
                        exoPlayer,
                        childFragmentManager,
                        lifecycle,
                        isExpert
                    )
                    // A weak reference lets the fragment be collected even while the adapter still
                    // holds it as its listener.
                    viewAdapter.listener = WeakReference(fragment)
                    // processObjectId is set only when progress exists; otherwise the new adapter
                    // keeps its own value.
                    sessionManager.progress?.let { processObject ->
                        viewAdapter.processObjectId = processObject.objectId
                    }
                    viewPager = viewBinding.sessionViewPager
                    // A limit of 1 keeps one neighbouring page on each side created beyond the
                    // visible one.
                    viewPager.offscreenPageLimit = 1
                    viewPager.registerOnPageChangeCallback(pageCallback)
                    viewPager.adapter = viewAdapter
                    viewIndicator = viewBinding.sessionColorIndicator
                    viewSetOverlay = viewBinding.sessionSetOverlay
                    viewSetTextView = viewBinding.sessionSetTextView
                    viewSetRoundsTextView = viewBinding.sessionSetRoundsTextView
                    viewInfoImageButton = viewBinding.sessionSetInfoButton
                    viewInfoImageButton.setOnClickListener(ClickDispatcher(fragment, 15))

                    // Subscribe to session status once ViewPagerAdapter is initialised
                    val statusObs = SessionFragmentObserver(fragment, 2)
                    sessionManager.status.observe(viewLifecycleOwner, statusObs)
                    // The reload button repeats the same load with the nav arguments, and a null
                    // session id is passed as an empty string.
                    viewBinding.sessionStatusReload.setOnClickListener(
                            { sessionManager.loadSession(navArgs.sessionId ?: "", navArgs.isExpert) }
                    )
                    // Start session last once event listeners are initialised
                    val elementsObs = SessionFragmentObserver(fragment, 3)
                    viewModel.sessionManager.also {
                        it.elementState.observe(viewLifecycleOwner, elementsObs)
                        it.loadSession(navArgs.sessionId ?: "", navArgs.isExpert)
                    }
                }
                1 -> { // showResume
                    val showResume = value as Boolean
                    if (showResume) {
                        // prompt is null when the host activity is missing or is not an Activity,
                        // and then nothing is clicked.
                        val prompt = (activity as? OGToastActivity)?.let {
                            it.showSnackbar(ViewIds.sessionActivityTop, "Would you like to resume from where you left off?", true, actionText = "Resume", duration = 5000, dismissible = true, action = resumeSnackbarCallback(fragment))
                        }
                        // For a resumed session, the snackbar's action is clicked in code so the
                        // resume callback runs without the user. Setting resumePrompt to false
                        // then comes back here with false, which does nothing.
                        if (navArgs.isResumeSession) {
                            prompt?.view?.findViewById<View>(io.intercom.android.R.id.snackbar_action)?.run {
                                performClick()
                            }
                            sessionManager.resumePrompt.value = false
                        } else {
                            // Otherwise, after 5000 ms RunTickTask with code 2 runs on the Timer's
                            // own background thread, and the timer is then cancelled so that
                            // thread ends.
                            val timer = Timer()
                            timer.schedule(5000) {
                                RunTickTask(fragment, 2).run()
                                timer.cancel()
                            }
                        }
                    }
                }
                2 -> { // status
                    when (value as OGSessionManager.Status) {
                        OGSessionManager.Status.LOADING -> {
                            // LOADING shows the spinner and the loading text, and hides reload.
                            viewBinding.sessionStatusProgressBar.visibility = View.VISIBLE
                            viewBinding.sessionStatusLabel.visibility = View.VISIBLE
                            viewBinding.sessionStatusLabel.setText(R.string.session_loading)
                            viewBinding.sessionStatusReload.visibility = View.GONE
                        }
                        OGSessionManager.Status.RUNNING -> {
                            viewBinding.sessionStatusProgressBar.visibility = View.GONE
                            viewBinding.sessionStatusLabel.visibility = View.GONE
                            viewBinding.sessionStatusReload.visibility = View.GONE
                        }
                        OGSessionManager.Status.ERROR -> {
                            // ERROR hides the spinner but shows the error text and the reload
                            // button, whose click handler was set up by code 0.
                            viewBinding.sessionStatusProgressBar.visibility = View.GONE
                            viewBinding.sessionStatusLabel.visibility = View.VISIBLE
                            viewBinding.sessionStatusLabel.setText(R.string.session_load_error)
                            viewBinding.sessionStatusReload.visibility = View.VISIBLE
                        }
                    }
                }
                else -> { // elements
                    ((value as List<OGElement>?) ?: emptyList()).let { elements ->
                        // Set properties for view types
                        val trackId = sessionManager.currentTrack?.objectId ?: ""
                        val trackTitle = sessionManager.currentTrack?.title ?: ""
                        sessionManager.currentSession?.objectId
                        val sessionTitle = sessionManager.currentSession?.title ?: ""
                        val autoPlay = sessionManager.currentSession?.allowSpeechSynthesis ?: true
                        viewAdapter.apply {
                            this.trackId = trackId
                            this.trackTitle = trackTitle
                            this.sessionTitle = sessionTitle
                            this.autoPlay = autoPlay
                            this.graphMetaData = sessionManager.sessionGraph.getGraphMetaData()
                            this.elements = elements
                            // Assign unique IDs so view types distinguishable when multiple elements of same template ID exist in a session
                            this.elementUuids = ArrayList<String>().apply {
                                val templateCount = mutableMapOf<String, Int>()
                                elements.forEach { element ->
                                    val templateId = element.objectId as String
                                    val count = (templateCount[templateId] ?: 0) + 1
                                    // Worked example: objectIds A, B, A give "A", "B", "A#2", and
                                    // then "sessionComplete" is appended, so the list is always
                                    // one longer than elements.
                                    val compositeId = if (count > 1) "${templateId}#$count" else templateId
                                    add(compositeId)
                                    templateCount[templateId] = count
                                }
                                add("sessionComplete")  // Completion screen
                            }
                            // The full refresh runs only after every adapter field above has been
                            // assigned.
                            notifyDataSetChanged()
                        }
                        // A page requested before the elements arrived is applied now, with no
                        // animation. A negative page is skipped, but the flag is still cleared, so
                        // the scroll is tried only once.
                        if (pendingScroll) {
                            if (pendingPage >= 0) {   // Only scroll to a valid page
                                viewPager.setCurrentItem(pendingPage, false)
                            }
                            pendingScroll = false
                        }

                        // Set color indicator to progress linearly from the first to last element
                        viewIndicator.max = (elements.size + 1) * 100
                    }
                }
            }
        }
    }
}
