/*
 * Hosts a three-page session player in a ViewPager and turns a finished session into a stored
 * record before opening its summary. onCreateView injects dependencies and inflates the layout,
 * then a coroutine runs onStartAsync once per view on its first start. onStartAsync starts the
 * session named by the "sessionId" argument unless the view model already holds it, builds the
 * pager adapter, ties the side buttons to the selected page and registers observers on the session
 * and immersive view models. completeSession builds the completion from the current session and
 * track, saves it, opens the summary with this fragment removed from the back stack, and clears
 * the session state. Other lifecycle callbacks keep the screen awake while resumed, save the page
 * index and cancel the session's file downloads when the view goes away.
 */
package life.ongo.android.app.fragments.sessionv2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.telvora.session.features.immersive_session.ImmersiveSessionViewModel
import com.telvora.session.features.listview.ListViewModel
import com.telvora.session.viewmodel.SessionViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.managers.OGSyncManager
import life.ongo.android.app.models.api.session.OGActivityLog
import life.ongo.android.app.models.api.session.OGSessionComplete
import life.ongo.android.app.models.api.session.OGSessionCompleteSummary
import life.ongo.android.app.repositories.SessionDataRepository
import life.ongo.android.app.viewmodels.SessionV2ViewModel
import life.ongo.android.app.extensions.onPageSelectedListener
import life.ongo.android.app.extensions.showSnackbar
import app.mapping.SessionCompleteMapper
import app.mapping.SessionSummaryGenerator
import prefs.PrefsUtil
import app.data.SyncDao
import vg.SessionV2PagerAdapter
import app.ui.databinding.SessionPagerBinding
import java.time.Duration
import java.time.Instant

/**
 * Session state lives in the injected view models rather than in the fragment, so a new view can
 * find its session already loaded and skip restarting it.
 */
class SessionV2Fragment : Fragment() {
    @Inject
    lateinit var sessionV2ViewModel: SessionV2ViewModel
    @Inject
    lateinit var immersiveViewModel: ImmersiveSessionViewModel
    @Inject
    lateinit var listViewModel: ListViewModel
    @Inject
    lateinit var sessionDataRepository: SessionDataRepository
    @Inject
    lateinit var prefsUtil: PrefsUtil
    @Inject
    lateinit var syncDao: SyncDao
    @Inject
    lateinit var syncManager: OGSyncManager

    /**
     * A getter, not a stored copy: each read goes through sessionV2ViewModel, so it works only
     * after injection.
     */
    val sessionViewModel: SessionViewModel get() = sessionV2ViewModel.sessionViewModel

    /**
     * Set in onCreateView and never cleared, so onSaveInstanceState can read the pager only after
     * a view has been created.
     */
    lateinit var binding: SessionPagerBinding

    /**
     * Null until onStartAsync runs, which is why the page listener reads isPlaying through a safe
     * call.
     */
    var pagerAdapter: SessionV2PagerAdapter? = null

    /** The element's rows, whose third row lists a checklist node's items; the v2 pages keep no such list. */
    var elementAdapter: ElementRowsAdapter? = null

    /** Where the answer to the resume offer is kept. */
    val appSettingDataStore get() = AppSettingDataStore(sessionViewModel)

    /** Stores, sends and queues the finished session, then opens its summary. */
    suspend fun saveSessionCompletion() = completeSession()

    /**
     * Returns without building the pager when the "sessionId" argument is missing, leaving the
     * buttons and observers unwired. The reset runs only for a different session: reopening the
     * one the view model already holds keeps its progress and makes no second startSession call.
     */
    private suspend fun onStartAsync(savedInstanceState: Bundle?) {
        val sessionId = arguments?.getString("sessionId") ?: return
        if(sessionId != sessionV2ViewModel.currentSession?.objectId) {
            sessionV2ViewModel.currentSession = null
            sessionV2ViewModel.currentTrack = null
            sessionViewModel.reset()
            sessionV2ViewModel.fileCache.downloading = false
            sessionV2ViewModel.startSession(requireContext(), sessionId)
        }

        pagerAdapter = SessionV2PagerAdapter(
            this,
            listViewModel,
            immersiveViewModel,
            sessionV2ViewModel.activityInfoViewModel
        )

        // Set up the ViewPager with the adapter.
        binding.pager.isSaveFromParentEnabled = false
        binding.pager.adapter = pagerAdapter
        // With three pages and the middle one selected, a limit of one page on each side keeps all
        // three pages created.
        binding.pager.offscreenPageLimit = 1
        // The pager does not restore its own position from the parent's saved state; the page
        // comes from "containerIndex", written by onSaveInstanceState, and defaults to the middle
        // page 1 on a fresh start.
        binding.pager.setCurrentItem(savedInstanceState?.getInt("containerIndex") ?: 1, false)
        binding.pager.onPageSelectedListener {
            // isPlaying counts only on the middle page, so on pages 0 and 2 the right button
            // depends on the index alone.
            val isPlaying = it == 1 && pagerAdapter?.isPlaying == true
            // Drawable resource ids of the navigation buttons
            val nextIconRes = when (it) {
                0 -> 2131231408
                1 -> if (isPlaying) 2131231409 else 0
                2 -> 0
                else -> 0
            }
            val prevIconRes = when (it) {
                0 -> 0
                1 -> 2131231412
                2 -> 2131231408
                else -> 0
            }
            // An id of 0 clears the image. On page 2, for example, the left button gets an icon
            // and is shown because 2 > 0, while the right button is hidden because 2 is not 0 and
            // isPlaying is false there; page 0 is the reverse.
            binding.sessionV2LeftButton.setImageResource(prevIconRes)
            binding.sessionV2LeftButton.isVisible =
                it > 0
            binding.sessionV2RightButton.setImageResource(nextIconRes)
            binding.sessionV2RightButton.isVisible = (it == 0) || isPlaying
        }

        // The listener is tagged 0 for the left button and 1 for the right.
        binding.sessionV2LeftButton.setOnClickListener(SessionV2TabClickListener(this, 0))
        binding.sessionV2RightButton.setOnClickListener(SessionV2TabClickListener(this, 1))

        // Each observer gets this fragment and a distinct index from 0 to 5, one per source, and
        // is bound to viewLifecycleOwner, so it detaches when the view is destroyed.
        sessionViewModel.isReady.observe(viewLifecycleOwner, SessionV2Observer(this, 0))
        sessionViewModel.currentNodeLive.observe(viewLifecycleOwner, SessionV2Observer(this, 1))
        immersiveViewModel.segmentSelectionFlow.observe(
            viewLifecycleOwner, SessionV2Observer(
                this, 2
            )
        )
        immersiveViewModel.currentNodeTextFlow.observe(
            viewLifecycleOwner, SessionV2Observer(
                this, 3
            )
        )
        sessionViewModel.controlsVisible.observe(viewLifecycleOwner, SessionV2Observer(this, 4))
        sessionViewModel.atEnd.observe(viewLifecycleOwner, SessionV2Observer(this, 5))
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection has to come first, because the coroutine and the later callbacks read the
        // lateinit fields.
        OGApplication.ogComponent.inject(this)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_session_v2,
            container,
            false,
        )

        // Create an instance of the adapter and set it on the ViewPager.
        var isSetUp = false
        // The coroutine is launched in the fragment's scope but repeats on the view's lifecycle,
        // so the block suspends below STARTED and ends with the view.
        lifecycleScope.launch(Dispatchers.Main) {
            // This runs at each start until one run completes, so the adapter, click listeners
            // and observers are built once per view. It uses the savedInstanceState captured
            // when the view was created.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // isSetUp is a new local for each onCreateView, so a recreated view sets itself up
                // again, while stops and restarts of the same view do not.
                if (!isSetUp) {
                    onStartAsync(savedInstanceState)
                    isSetUp = true
                }
            }
        }

        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Downloads are cancelled for whatever session is current; once completeSession has
        // cleared it, nothing is cancelled here.
        sessionV2ViewModel.currentSession?.objectId?.let {
            sessionV2ViewModel.fileCache.cancel(
                it
            )
        }
    }
    override fun onPause() {
        super.onPause()
        // The flag sits on the activity's window, so it has to be cleared on pause or it would
        // outlive this fragment.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        // Together with onPause, this keeps the display awake only while the fragment is resumed.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Read back by setCurrentItem in onStartAsync.
        outState.putInt("containerIndex", binding.pager.currentItem)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabBarContainerHack = activity as? OGActivity
        // Hides the activity's toolbar container while the session is shown; completeSession shows
        // it again.
        tabBarContainerHack?.setToolbarContainerVisible(false)
    }

    private fun savedStateObserver() {
        // Marks resuming as finished, then shows the resume_error snackbar when the session's
        // files are not in the cache.
        sessionViewModel.isResuming.value = false

        if (!sessionV2ViewModel.fileCache.isCached()) {
            (this.activity as? AppCompatActivity)?.showSnackbar(
                R.id.ogActivityTop,
                getString(R.string.resume_error),
                false
            )
        }
    }

    /**
     * Returns before saving or navigating when either the current session or the current track is
     * null. Saving happens before the switch to the main thread, so the record is stored before
     * the summary opens.
     */
    private suspend fun completeSession() {
        val helper = SessionCompleteHelper(
            prefsUtil,
            sessionDataRepository,
            syncDao,
            syncManager
        )
        val lastUpdated = sessionViewModel.lastUpdated

        val sessionComplete = sessionV2ViewModel.run {
            val session = currentSession
            val track = currentTrack
            if (session != null && track != null) {
                val historyLog =
                    sessionViewModel.navigationHistory.map { OGActivityLog().fromActivityLog(it, "kg") }
                val trackSessionSummary =
                    SessionSummaryGenerator.generate(session, historyLog)
                // Whole seconds since lastUpdated, with the fraction dropped: 90.7 s elapsed gives
                // 90.0.
                val duration =
                    Duration.between(lastUpdated, Instant.now())
                        .seconds
                        .toDouble()
                SessionCompleteMapper.generateSessionComplete(session, track).apply {
                    elapsedTime = duration
                    this.trackSessionSummary = trackSessionSummary
                    // An exact string match on the session type.
                    isGoSession = session.type == "og.go-session"
                }.also { tmp ->
                    AnalyticsTracker.trackEvent(
                        "session-completed",
                        mapOf(
                            "title" to (track.title ?: ""),
                            "programID" to track.objectId,
                            "authorName" to (track.catalogAuthorName ?: ""),
                            "category" to (track.category ?: ""),
                            "session" to (session.title ?: ""),
                            "sessionID" to session.objectId,
                            "isPremium" to session.isPremium
                        )
                    )
                }
            } else
                null
        }?:return
        helper.saveSessionComplete(sessionComplete)

        withContext(Dispatchers.Main) {
            val args = SessionCompleteHelper.createSessionBundle(
                sessionV2ViewModel.currentSession,
                sessionComplete.objectId,
                false
            )
            findNavController().navigate(
                R.id.sessionCompleteFragment,
                args,
                navOptions {
                    // Popping sessionV2Fragment inclusively means that going back from the summary
                    // does not return to the finished session.
                    popUpTo(R.id.sessionV2Fragment) {
                        inclusive = true
                    }
                })

            val tabBarContainerHack = activity as? OGActivity
            tabBarContainerHack?.setToolbarContainerVisible(true)
            // With the session cleared, the next open compares its id against null in
            // onStartAsync, so it always starts afresh instead of resuming this one.
            sessionV2ViewModel.currentSession = null
            sessionV2ViewModel.currentTrack = null
            sessionViewModel.reset()
            sessionV2ViewModel.fileCache.downloading = false
        }
    }

    companion object
}
