/*
 * Plays a session as a ViewPager2 of elements, with an ExoPlayer and a broadcast receiver that are
 * created in onCreateView and released in onDestroyView. Session state lives in a session manager
 * reached through a view model taken from the application component. Two LiveData observers drive
 * the view: one shows or hides the loading bar, and the other restores saved element progress and
 * jumps to the saved page. Pages call back through SessionCallback to log analytics, save
 * variables, evaluate elements, advance or complete the session. Unless instance state was saved,
 * onDestroyView stops the session service and resets the shared manager and view model.
 */
package life.ongo.android.app.fragments.session

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import androidx.navigation.NavDirections
import app.activitylog.ElementPagerAdapter
import app.broadcast.DispatchingReceiver
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.session.callbacks.PageChangeHandler
import com.google.android.exoplayer2.ExoPlayer
import app.ui.databinding.AbstractSessionBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.ongo.android.app.OGApplication
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.managers.OGSessionManager
import life.ongo.android.app.models.api.session.OGElement
import life.ongo.android.app.services.android.OGSessionService
import life.ongo.android.app.viewmodels.PlaybackPositionViewModel
import java.time.ZonedDateTime
import java.util.concurrent.ConcurrentHashMap

class SessionFragment : Fragment(), SessionCallback {

    lateinit var viewBinding: AbstractSessionBinding

    lateinit var viewModel: PlaybackPositionViewModel
    lateinit var viewPager: ViewPager2
    lateinit var exoPlayer: ExoPlayer

    private var titleText: TextView? = null
    private var controls: LinearLayout? = null
    private var timeText: TextView? = null
    private var progressBar: ProgressBar? = null
    private var closeButton: ImageButton? = null
    /**
     * Stays true unless onSaveInstanceState ran after the last onResume, and decides whether
     * onDestroyView tears the session down.
     */
    private var shouldStopService = true
    /**
     * The page count captured in onCreateView, or -1 once scrollToCurrentPage has run.
     */
    private var startIndex = -1

    private var hasPendingSeek = false

    private val args: SessionFragmentArgs by navArgs()

    /** The player's arguments: the session, whether it resumes, whether it is an expert session. */
    val navArgs: SessionFragmentArgs
        get() = args

    lateinit var viewAdapter: ElementPagerAdapter
    lateinit var viewIndicator: ProgressBar
    lateinit var viewSetOverlay: LinearLayout
    lateinit var viewSetTextView: TextView
    lateinit var viewSetRoundsTextView: TextView
    lateinit var viewInfoImageButton: ImageButton

    /** Where the info button leads for the page shown: the activity's info, or nowhere. */
    var infoAction: NavDirections? = null

    /** A page to show once the elements have arrived (pendingScroll), or -1. */
    var pendingScroll = false
    var pendingPage = -1

    val pageCallback = PageChangeHandler(this, 4)

    /**
     * Reads through viewModel, so it must not be used before onCreateView assigns viewModel, or
     * the lateinit access throws.
     */
    val sessionManager: OGSessionManager
        get() = viewModel.sessionManager

    /**
     * Posted to the pager's queue so the move runs after pending layout. The target index equals
     * viewModel.itemCount: with a count of 5, the pager animates to index 5.
     */
    private fun scrollToCurrentPage() {
        viewPager.post {
            startIndex = -1
            viewPager.setCurrentItem(viewModel.itemCount, true)
        }
    }

    private val receiver: DispatchingReceiver = DispatchingReceiver(this, 12)

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val component = OGApplication.ogComponent

        // The unchecked cast is why onCreateView suppresses the warning, and a provider of another
        // type makes this line throw.
        viewModel = component.sessionComponentProvider.get() as PlaybackPositionViewModel

        // A new player is built for each view and released in onDestroyView, so the two stay
        // paired per view lifecycle.
        exoPlayer = ExoPlayer.Builder(component.context).build()

        viewBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_session_pager, container, false
        ) as AbstractSessionBinding

        // Only a true value hides the bar, while false or null shows it.
        sessionManager.progressFlag.observe(viewLifecycleOwner) { ready ->
            progressBar?.visibility = if (ready == true) View.GONE else View.VISIBLE
        }

        // The restoring lambda is built on every change but runs only when loaded is true.
        sessionManager.progressLoaded.observe(viewLifecycleOwner) { loaded ->
            // Restores the elements saved in the session progress, then moves to the saved page
            val sb = {
                sessionManager.also {
                    // Each element in elementState is replaced by the one parsed from the first
                    // compact entry whose elementId matches its objectId. Order is kept, and a
                    // null elementState stays null.
                    if (it.compactElements != null) {
                        val adapter = it.moshi.adapter(OGElement::class.java)
                        it.elementState.value = it.elementState.value?.map { element ->
                            val compactProgress = it.compactElements?.firstOrNull { compact ->
                                compact.elementId == element.objectId
                            }
                            val elementFromProgress = compactProgress?.data?.let { json ->
                                adapter.fromJson(json)
                            }
                            // The original element is kept when there is no matching entry, its
                            // data is null or parsing yields null. A parse exception is not caught
                            // here.
                            elementFromProgress ?: element
                        }
                    }
                }
                // Pages made from here on (the strength page's resume fill) name the loaded progress.
                sessionManager.progress?.let { viewAdapter.processObjectId = it.objectId }
                viewPager.setCurrentItem(sessionManager.progress?.pageIndex ?: 0, true)
                sessionManager.progressFlag.value = true
            }
            if (loaded == true) {
                // Assigned before sb runs because sb calls viewPager.setCurrentItem, and reading
                // the lateinit unassigned would throw.
                viewPager = viewBinding.sessionViewPager
                sb()
            }
        }

        startIndex = viewModel.itemCount
        // A positive count, such as 3 when the view is rebuilt over existing pages, sets the
        // pending seek flag.
        if (startIndex > 0) hasPendingSeek = true

        IntentFilter().also {
            it.addAction("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.SESSION_BACKGROUND_SUSPENDED")
        }.let {
            activity?.apply {
                // The receiver is registered on the activity and not exported, so only this app's
                // broadcasts of that action reach it. onDestroyView unregisters it from the
                // activity.
                ContextCompat.registerReceiver(this, receiver, it, ContextCompat.RECEIVER_NOT_EXPORTED)
            }
        }
        // Layout changes inside the pager animate without also animating its parent views.
        viewBinding.sessionViewPager.layoutTransition.setAnimateParentHierarchy(false)
        return viewBinding.root
    }

    /**
     * Builds the pager and its listeners and starts loading the session once the view exists (the
     * expert flag, which the pager's adapter needs, comes with the arguments).
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is invoked once directly with the argument, not registered on a LiveData.
        SessionFragmentObserver(this, 0).onChanged(navArgs.isExpert)
    }

    /**
     * Moves the pager on to the next element (a countdown at its end, a logged set, a checklist's
     * button). While the pager is still moving, further calls (a countdown's later ticks) are
     * ignored, so it moves on by one element.
     */
    fun goToNextElement() {
        if (viewPager.scrollState != ViewPager2.SCROLL_STATE_IDLE) return
        viewPager.setCurrentItem(viewPager.currentItem + 1, true)
    }

    override fun logSessionEvent(elementId: String, type: String, elapsedTime: Double?) {
        // A null elapsed time is reported as 0.0.
        AnalyticsTracker.trackEvent(
            "session-element-played",
            mapOf("type" to type, "sessionElementId" to elementId, "elapsedTime" to (elapsedTime ?: 0.0))
        )
    }

    override fun saveVariable(
        variableName: String,
        stringValue: String?,
        numberValue: Double?,
        booleanValue: Boolean?,
        dateValue: ZonedDateTime?,
        advance: Boolean,
    ) {
        // Runs in the fragment's lifecycleScope, so the update is cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch {
            updateVariableInstance(variableName, stringValue, numberValue, booleanValue, dateValue, advance)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.unregisterReceiver(receiver)
        exoPlayer.release()
        // When state was saved, the service and the shared session state are kept for the
        // recreated fragment. Otherwise everything is reset, and the next session starts from
        // LOADING with an empty position map and itemCount 0.
        if (shouldStopService) {
            Intent(context, OGSessionService::class.java).let {
                context?.stopService(it)
            }
            viewModel.sessionManager.elementState.value = null
            viewModel.sessionManager.progressLoaded.value = false
            viewModel.sessionManager.progressFlag.value = false
            viewModel.sessionManager.status.value = OGSessionManager.Status.LOADING
            viewModel.sessionManager.currentSession = null
            viewModel.sessionManager.currentTrack = null
            viewModel.sessionManager.elements = null
            viewModel.sessionManager.progress = null
            viewModel.itemCount = 0
            viewModel.ready = true
            viewModel.playbackPositions = ConcurrentHashMap()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Marks the coming view teardown as a state-preserving one.
        shouldStopService = false
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // Re-arms teardown each time the fragment is shown again.
        shouldStopService = true
        activity?.apply {
            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    override fun onStart() {
        super.onStart()
        // A null session id is reported as an empty string.
        AnalyticsTracker.trackScreen("session-started", mapOf("session" to (args.sessionId ?: "")))
    }

    override fun trackElementViewed(title: String, type: String, elementId: String) {
        AnalyticsTracker.trackEvent(
            "session-element-viewed",
            mapOf("title" to title, "type" to type, "sessionElementId" to elementId)
        )
    }

    override fun complete() {
        lifecycleScope.launch {
            // Id and title are read before completeSession suspends, and they are passed with its
            // result to the completion screen.
            val sessionId = sessionManager.currentSession?.objectId
            val sessionTitle = sessionManager.currentSession?.title
            val sessionCompleteId = sessionManager.completeSession()
            // Navigation runs on the main thread because the nav controller must be used there.
            withContext(Dispatchers.Main) {
                val action = SessionToSessionCompleteAction(sessionCompleteId, sessionId, sessionTitle)
                findNavController().navigate(action)
            }
        }
    }

    override fun evaluate(advance: Boolean) {
        lifecycleScope.launch {
            // The scroll, if requested, starts only after evaluation returns.
            sessionManager.evaluateElements()
            advanceNextIfNeeded(advance)
        }
    }

    /**
     * Moves the pager to the page at itemCount rather than one page forward.
     */
    private suspend fun advanceNextIfNeeded(advance: Boolean) {
        if (advance) {
            withContext(Dispatchers.Main) {
                scrollToCurrentPage()
            }
        }
    }

    private suspend fun updateVariableInstance(
        variableName: String,
        stringValue: String?,
        numberValue: Double?,
        booleanValue: Boolean?,
        dateValue: ZonedDateTime?,
        advance: Boolean,
    ) {
        withContext(Dispatchers.Main) {
            sessionManager.run {
                // requireContext throws if the fragment is detached by the time this runs.
                val context = requireContext()
                // The variable is stored only for a current track with a non-blank id. Inside run,
                // this is that id. Evaluation and advancing still happen without a track.
                currentTrack?.objectId?.run {
                    if (isNotBlank()) {
                        trackVariableRepository.updateInstance(
                            context,
                            this,
                            variableName,
                            stringValue,
                            numberValue,
                            booleanValue,
                            dateValue
                        )
                    }
                }
            }
            sessionManager.evaluateElements()
            advanceNextIfNeeded(advance)
        }
    }
}
