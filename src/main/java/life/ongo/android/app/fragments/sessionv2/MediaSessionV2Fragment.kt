/*
 * Runs a media session as a vertical pager of session nodes, with an overlay for cast and playback
 * controls. onCreateView takes its dependencies from the application component and starts a loop
 * that calls onStartAsync each time the view reaches STARTED. onStartAsync starts the session when
 * the requested id differs from the loaded one, then rebuilds the pager, listeners and LiveData
 * observers. completeSession stops playback, marks the session completed in the shared session
 * state, saves a completion record on the IO dispatcher and navigates to the completion screen.
 * onPause hands local playback to a foreground service, onResume stops it again, and onDestroyView
 * clears the completed mark.
 */
package life.ongo.android.app.fragments.sessionv2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.mediarouter.media.MediaControlIntent
import androidx.mediarouter.media.MediaRouteSelector
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.google.android.gms.cast.framework.CastButtonFactory
import com.telvora.session.features.immersive_session.ImmersiveSessionViewModel
import com.telvora.session.features.immersive_session.SessionNodeAdapter
import com.telvora.session.viewmodel.SessionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.extensions.onPageSelectedListener
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.managers.OGSyncManager
import life.ongo.android.app.models.api.session.OGSessionComplete
import life.ongo.android.app.models.api.session.OGSessionCompleteSummary
import life.ongo.android.app.repositories.SessionDataRepository
import life.ongo.android.app.services.android.OGSessionV2Service
import life.ongo.android.app.viewmodels.MediaSessionViewModel
import prefs.PrefsUtil
import app.data.SyncDao
import app.ui.databinding.AbstractMediaSessionV2Binding
import java.time.Duration
import java.time.Instant
import androidx.lifecycle.asFlow
import app.mapping.SessionCompleteMapper
import app.mapping.SessionSummaryGenerator

class MediaSessionV2Fragment : Fragment() {

    /**
     * Replaced with a new adapter on every onStartAsync run, so it is only valid once that method
     * has run at least once.
     */
    lateinit var pagerAdapter: SessionNodeAdapter

    lateinit var binding: AbstractMediaSessionV2Binding
    /**
     * These lateinit fields are filled in onCreateView, so reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sessionDataRepository: SessionDataRepository
    /**
     * Built in onCreateView and applied to the cast button at the end of onStartAsync.
     */
    var castRouteSelector: MediaRouteSelector? = null
    lateinit var prefsUtil: PrefsUtil
    lateinit var syncDao: SyncDao
    lateinit var syncManager: OGSyncManager

    lateinit var mediaSessionViewModel: MediaSessionViewModel
    lateinit var immersiveSessionViewModel: ImmersiveSessionViewModel
    /**
     * Reads through to mediaSessionViewModel on every access, so it always returns whatever
     * SessionViewModel that model holds at that moment.
     */
    val sessionViewModel: SessionViewModel
        get() {
            return mediaSessionViewModel.sessionViewModel
        }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        val ogComponent = OGApplication.ogComponent

        sessionDataRepository = ogComponent.sessionDataRepositoryProvider.get()
        prefsUtil = ogComponent.cryptoProvider.get()
        // Throws ClassCastException if the provided repository does not implement SyncDao.
        syncDao = ogComponent.userRepositoryProvider.get() as SyncDao
        syncManager = ogComponent.managerProvider.get()

        mediaSessionViewModel = ogComponent.mediaSessionViewModelProvider.get()
        immersiveSessionViewModel = ogComponent.offlineViewModelProvider.get()

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_session_v2_media,
            container,
            false
        )

        // repeatOnLifecycle runs onStartAsync each time the view lifecycle enters STARTED and
        // cancels it on STOP. As a result, setup is repeated after every return to the foreground.
        lifecycleScope.launch(Dispatchers.Main) {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                onStartAsync()
            }
        }

        // Discover Cast devices
        castRouteSelector = MediaRouteSelector.Builder()
            .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)
            .build()

        CastButtonFactory.setUpMediaRouteButton(requireContext(), binding.mediaSessionV2Overlay.castButton)

        return binding.root

    }

    private suspend fun onStartAsync() {

        // The session id comes only from the fragment arguments under the key "sessionId".
        val sessionId = arguments?.getString("sessionId")

        // With no id, the fragment shows the error view, hides the spinner and sets up nothing
        // else.
        if (sessionId == null) {
            binding.mediaSessionV2Error.visibility = View.VISIBLE
            binding.mediaSessionV2ProgressBar.visibility = View.GONE
            return
        }

        // If the same id is already loaded, for example when the view is started again, the
        // running session is kept. A null session has a null objectId, which never matches a
        // non-null id, so a new session is started.
        if (sessionId != mediaSessionViewModel.session?.objectId) {

            mediaSessionViewModel.reset()

            val success = mediaSessionViewModel.startSession(requireContext(), sessionId)

            // A failed start only shows the error view; the pager and observers are still set up
            // afterwards.
            if (!success) {
                binding.mediaSessionV2Error.visibility = View.VISIBLE
            }
        }

        // The lambda handed to the adapter shows the overlay, puts the session id into the cast
        // status text and binds the control view to the active player.
        pagerAdapter = SessionNodeAdapter(this, immersiveSessionViewModel) {
            binding.mediaSessionV2Overlay.visibility = View.VISIBLE
            binding.mediaSessionV2Overlay.castStatusText.text = mediaSessionViewModel.sessionId
            binding.mediaSessionV2Overlay.controlView.setPlayer(sessionViewModel.activePlayer)
        }

        pagerAdapter.nodes = sessionViewModel.conditionedPath
        // The whole node list is replaced, so the full data set is refreshed.
        pagerAdapter.notifyDataSetChanged()

        binding.mediaSessionV2ViewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.mediaSessionV2ViewPager.adapter = pagerAdapter
        // Keeps one page on each side of the current page alive.
        binding.mediaSessionV2ViewPager.offscreenPageLimit = 1

        // Start the pager at the current node
        val startIndex = sessionViewModel.conditionedPath.indexOf(sessionViewModel.currentNode)
        // indexOf returns -1 when currentNode is not in the path, and 0 is already the pager
        // default, so only positive indices move the pager.
        if (startIndex > 0) {
            binding.mediaSessionV2ViewPager.setCurrentItem(startIndex, false)
        }

        // Each selected page index is passed to immersiveSessionViewModel.selectNode on the main
        // thread.
        binding.mediaSessionV2ViewPager.onPageSelectedListener { page ->
            lifecycleScope.launch(Dispatchers.Main) {
                immersiveSessionViewModel.selectNode(page)
            }
        }

        binding.mediaSessionV2Overlay.setOnClickListener {
            sendStopForegroundBroadcast()
        }

        binding.mediaSessionV2Overlay.apply {
            finishButton.setOnClickListener {
                completeSession()
            }
        }

        // onStartAsync runs again on every STARTED, so earlier observers are removed first to
        // avoid registering a second copy on the same owner.
        mediaSessionViewModel.sessionViewModel.statusLiveData.removeObservers(viewLifecycleOwner)
        immersiveSessionViewModel.sessionViewModel.currentNodeLive.removeObservers(viewLifecycleOwner)
        mediaSessionViewModel.sessionLiveData.removeObservers(viewLifecycleOwner)
        sessionViewModel.stateLiveData.removeObservers(viewLifecycleOwner)

        // Each source is forwarded to a new MediaSessionObserver, with indices 0 to 3 telling the
        // sources apart.
        mediaSessionViewModel.sessionViewModel.statusLiveData.observe(viewLifecycleOwner) {
            MediaSessionObserver(this@MediaSessionV2Fragment, 0).onChanged(it)
        }

        immersiveSessionViewModel.sessionViewModel.currentNodeLive.observe(viewLifecycleOwner) {
            // Null current nodes are dropped before forwarding.
            it?.let { node -> MediaSessionObserver(this@MediaSessionV2Fragment, 1).onChanged(node) }
        }

        mediaSessionViewModel.sessionLiveData.observe(viewLifecycleOwner) {
            MediaSessionObserver(this@MediaSessionV2Fragment, 2).onChanged(it)
        }

        sessionViewModel.stateLiveData.observe(viewLifecycleOwner) {
            MediaSessionObserver(this@MediaSessionV2Fragment, 3).onChanged(it)
        }

        // The scope uses the caller's coroutine context, so this coroutine is a child of the
        // repeatOnLifecycle job and is cancelled along with it.
        CoroutineScope(coroutineContext).launch(Dispatchers.Main) {
            binding.mediaSessionV2ProgressBar.isVisible = false


            // collect suspends for as long as the flow is active, so this coroutine lasts until
            // the view stops.
            immersiveSessionViewModel.segmentSelectionFlow.asFlow().collect {

            }

        }

        // The selector is non-null once onCreateView has run.
        castRouteSelector?.let {
            binding.mediaSessionV2Overlay.castButton.routeSelector = it
        }
    }

    fun completeSession() {

        // Playback is stopped in a fixed order: the foreground service, then the local player,
        // then the cast session. Passing true to endCurrentSession also stops casting on the
        // receiver.
        sendStopForegroundBroadcast()

        sessionViewModel.activePlayer?.stop()

        sessionViewModel.castContext?.sessionManager?.endCurrentSession(true)

        sessionViewModel.reset()

        binding.mediaSessionV2ViewPager.isUserInputEnabled = false
        binding.mediaSessionV2ViewPager.visibility = View.GONE
        binding.mediaSessionV2Overlay.visibility = View.GONE
        binding.mediaSessionV2ProgressBar.visibility = View.VISIBLE

        // The session is flagged as completing and recorded as completed in the shared state
        // before the save starts. onDestroyView removes the completed record again.
        mediaSessionViewModel.sessionState.isCompleting = true

        val sessionObjectId = mediaSessionViewModel.session?.objectId

        if (sessionObjectId != null) {
            mediaSessionViewModel.sessionState.setCompleted(sessionObjectId)
        }

        // The save runs on the IO dispatcher, and views are touched only inside
        // withContext(Dispatchers.Main).
        lifecycleScope.launch(Dispatchers.IO) {

            val sessionCompleteHelper = SessionCompleteHelper(
                prefsUtil = prefsUtil,
                sessionDataRepository = sessionDataRepository,
                syncDao = syncDao,
                syncManager = syncManager,
            )

            // With no session or track the error view is shown in place of the progress bar.
            val session = mediaSessionViewModel.session
            val track = mediaSessionViewModel.track
            // When either value is missing, nothing is saved and no analytics event is sent.
            if (session == null || track == null) {
                withContext(Dispatchers.Main) {
                    binding.mediaSessionV2ProgressBar.visibility = View.GONE
                    binding.mediaSessionV2Error.visibility = View.VISIBLE
                }
                return@launch
            }

            val sessionCompleteSummary = SessionSummaryGenerator.generate(
                session, emptyList()
            )

            // Whole seconds from lastUpdated to now. For example, 125.4 s becomes 125.0.
            val elapsed = Duration.between(sessionViewModel.lastUpdated, Instant.now()).seconds.toDouble()

            val sessionComplete = SessionCompleteMapper.generateSessionComplete(session, track).also {
                    it.elapsedTime = elapsed
                    it.trackSessionSummary = sessionCompleteSummary
                    // This flag is true only when the type string equals "og.go-session" exactly.
                    it.isGoSession = session.type == "og.go-session"
                }

            // A null title, author name, category or session title is sent as an empty string.
            AnalyticsTracker.trackEvent(
                "session-completed",
                mapOf(
                    "title" to (track.title ?: ""),
                    "programID" to track.objectId,
                    "authorName" to (track.catalogAuthorName ?: ""),
                    "category" to (track.category ?: ""),
                    "session" to (session.title ?: ""),
                    "sessionID" to session.objectId,
                    "isPremium" to session.isPremium,
                )
            )

            // Navigation happens only after this call returns, so the bundle carries the objectId
            // of the record just passed in.
            sessionCompleteHelper.saveSessionComplete(sessionComplete)

            withContext(Dispatchers.Main) {

                val bundle = SessionCompleteHelper.createSessionBundle(
                    session = mediaSessionViewModel.session,
                    sessionCompleteID = sessionComplete.objectId,
                    isMediaOnlySession = true,
                )

                // Popping up to and including this fragment takes it off the back stack, so
                // pressing back on the completion screen does not return to the finished session.
                findNavController().navigate(
                    R.id.sessionCompleteFragment,
                    bundle,
                    NavOptions.Builder()
                        .setPopUpTo(R.id.sessionV2MediaFragment, true)
                        .build(),
                )

                val activity = activity as? OGActivity

                activity?.setToolbarContainerVisible(true)

                // The reset comes last, after the bundle has read the session.
                mediaSessionViewModel.reset()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Hosts other than OGActivity skip the toolbar change and the keep-screen-on flag.
        val activity = activity as? OGActivity

        if (activity != null) {
            activity.setToolbarContainerVisible(false)
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        }

        // The fragment is in the foreground again, so the foreground service started in onPause is
        // told to stop.
        sendStopForegroundBroadcast()
    }

    override fun onPause() {
        super.onPause()

        val activityContext = activity as? OGActivity

        activityContext?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // A detached fragment has no context, so no service is started.
        val context = context ?: return

        // Keep playback alive in a foreground service while the screen is left
        if (sessionViewModel.localPlayer?.isPlaying() == true) {
            ContextCompat.startForegroundService(context, Intent(context, OGSessionV2Service::class.java))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Removes the completed mark for whichever session is loaded when the view is destroyed.
        val sessionOid = mediaSessionViewModel.session?.objectId

        if (sessionOid != null) {
            mediaSessionViewModel.sessionState.removeCompleted(sessionOid)
        }
    }

    /**
     * setPackage limits delivery to receivers inside this app's own package.
     */
    fun sendStopForegroundBroadcast() {
        context?.sendBroadcast(
            Intent("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.SESSION_STOP_FOREGROUND")
                .setPackage(context?.packageName))
    }

    companion object

}
