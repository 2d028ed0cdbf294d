/*
 * Shows the summary of a finished session and lets the user attach, remove or share media for it.
 * onCreateView pulls the view model and review manager from the application component, shows a
 * feedback drawer once, registers four activity-result launchers whose callbacks come from
 * MediaOptionsActivityResultHelper, and starts loading the summary into the recycler via
 * summaryLiveData. The SessionSummaryListener callbacks route to those launchers, to media
 * deletion in the view model, or to navigation. Because the launchers and binding are set in
 * onCreateView, every callback and menu action depends on that having run first.
 */
package life.ongo.android.app.fragments.session.summary

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

import androidx.activity.result.contract.ActivityResultContracts

import app.ui.databinding.SessionSummaryBinding2

import support.BaseActivity

import life.ongo.android.app.OGApplication
import life.ongo.android.app.adapters.session_summary.MediaOptionsActivityResultHelper
import life.ongo.android.app.adapters.session_summary.SessionSummaryListener
import life.ongo.android.app.fragments.sessionv2.feedback.FeedbackBottomDrawerFragment
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.managers.ReviewContext
import life.ongo.android.app.managers.ReviewPromptManager
import life.ongo.android.app.viewmodels.SessionSummaryViewModel

import util.DimensionUtils
import life.ongo.android.app.extensions.safeNavigate
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.lifecycleScope
import life.ongo.android.app.extensions.update
import life.ongo.android.app.extensions.setScreenTitle

/**
 * Summary screen shown once a session has been completed.
 */
class SessionCompleteV2Fragment : Fragment(), SessionSummaryListener {

    /**
     * Inflated in onCreateView; the share menu handler reads it, so using it before the view
     * exists throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SessionSummaryBinding2

    lateinit var activityResultHelper: MediaOptionsActivityResultHelper

    /**
     * These four launchers are registered in onCreateView, while the fragment is still in the
     * CREATED state as the Fragment result API requires; each one hands its result to the matching
     * helper callback.
     */
    lateinit var takePictureResult: ActivityResultLauncher<Uri>
    lateinit var takeVideoResult: ActivityResultLauncher<Uri>
    lateinit var galleryImageResult: ActivityResultLauncher<String>
    lateinit var galleryVideoResult: ActivityResultLauncher<String>

    val navArgs: SessionCompleteV2FragmentArgs by navArgs()

    lateinit var viewModel: SessionSummaryViewModel
    private lateinit var reviewManager: ReviewPromptManager
    /**
     * Kept on the fragment instance and not in the saved bundle, so it only guards against a view
     * being recreated within the same instance.
     */
    private var feedbackDrawerShown = false

    /**
     * Opens the system content picker limited to images; the chosen Uri goes to
     * galleryImageCallback.
     */
    override fun onBackClicked() {
        galleryImageResult.launch("image/*")
    }

    override fun onDeleteClicked() {
        // The temp video Uri is published to mediaLiveData before the camera is launched with it,
        // the same order onSaveClicked follows for a PNG image.
        this.lifecycleScope.launchWhenCreated {
            val fileUri = activityResultHelper.createTempFileUri("videos", ".mp4")
            viewModel.mediaLiveData.update(fileUri)
            takeVideoResult.launch(fileUri)
        }
    }

    override fun onMediaClicked(healthDataId: String) {
        // The id is passed straight to the view model, which owns the deletion.
        viewModel.deleteProgressMedia(healthDataId)
    }

    override fun onNoteSaved(url: String, type: String) {
        // The url and type become the navigation arguments of the media source destination.
        val direction = SessionCompleteV2FragmentDirections.actionSessionCompleteToMediaSource(url, type)
        this.findNavController().safeNavigate(direction)

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_session_summary, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val appComponent = OGApplication.ogComponent
        viewModel = appComponent.sessionSummaryViewModel.get()
        reviewManager = appComponent.reviewPromptManager.get()

        // This argument is separate from navArgs.sessionId, which onResume uses for analytics and
        // the review prompt.
        val sessionId = navArgs.sessionCompleteId
        // The drawer is shown only the first time; a recreated view or restored state does not
        // show it again.
        if (savedInstanceState == null && !feedbackDrawerShown) {
            feedbackDrawerShown = true
            // The drawer is shown on the activity's fragment manager rather than this fragment's
            // child manager.
            FeedbackBottomDrawerFragment().apply {
                arguments = Bundle().apply {
                    putString("Arg: Session Id", sessionId)
                }
            }.show(requireActivity().supportFragmentManager, "Feedback Bottom Drawer Fragment")
        }

        activityResultHelper = MediaOptionsActivityResultHelper(requireContext(), viewModel)
        takePictureResult =
            registerForActivityResult(ActivityResultContracts.TakePicture(), activityResultHelper.takePictureCallback())
        takeVideoResult = registerForActivityResult(ActivityResultContracts.CaptureVideo(), activityResultHelper.takeVideoCallback())
        galleryImageResult = registerForActivityResult(
            ActivityResultContracts.GetContent(), activityResultHelper.galleryImageCallback()
        )
        galleryVideoResult = registerForActivityResult(
            ActivityResultContracts.GetContent(), activityResultHelper.galleryVideoCallback()
        )

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_session_summary, container, false)


        binding.summaryRecycler.setHasFixedSize(false)
        binding.summaryRecycler.layoutManager = LinearLayoutManager(binding.summaryRecycler.context)
        // Combined with clipToPadding = false, the 144 dp bottom padding lets the last rows scroll
        // up past that space while items still draw behind it.
        val bottom = DimensionUtils.dpToPx(144, binding.summaryRecycler.context)
        binding.summaryRecycler.apply {
            clipToPadding = false
            setPadding(0, 0, 0, bottom)
        }

        binding.reloadButton.setOnClickListener(SessionCompleteClickListener(this, SessionCompleteClickListener.ActionType.CLICK_OK_ERROR))
        binding.doneButton.setOnClickListener(SessionCompleteClickListener(this, 1))
        viewModel.summaryLiveData.observe(
            viewLifecycleOwner,
            SessionSummaryObserver(this, 0))
        viewModel.loadSessionSummary(navArgs.sessionCompleteId, false)
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onSaveClicked() {
        this.lifecycleScope.launchWhenCreated {
            val fileUri = activityResultHelper.createTempFileUri("images", ".png")
            viewModel.mediaLiveData.update(fileUri)
            takePictureResult.launch(fileUri)
        }
    }

    override fun onShareClicked() {
        galleryVideoResult.launch("video/*")
    }

    /**
     * Sharing captures only the row at adapter position 0. If that row is not laid out or the
     * helper returns no intent, nothing happens, yet the item is still reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.menuSessionSummaryShare -> {
            val vh = binding.summaryRecycler.findViewHolderForAdapterPosition(0)
            vh?.itemView?.let { view ->
                val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bmp)
                view.draw(canvas)
                val shareIntent = activityResultHelper.createShareIntent(bmp)
                if (shareIntent != null) startActivity(shareIntent)
            }
            true
        }
        else -> false
    }

    /**
     * This runs on every resume, including returns from the camera or gallery, so the screen event
     * and the review prompt can fire more than once per visit.
     */
    override fun onResume() {
        super.onResume()

        val sessionTitle = navArgs.sessionTitle
        val sessionId = navArgs.sessionId

        // Only non-null arguments are added: a null title with a session id yields just the
        // "session" entry.
        val properties = mutableMapOf<String, String>()
        if (sessionTitle != null) {
            properties["title"] = sessionTitle
        }
        if (sessionId != null) {
            properties["session"] = sessionId
        }

        AnalyticsTracker.trackScreen("session-outro", properties)


        reviewManager.showReviewDialog(
           this.findNavController(),
           ReviewContext.SESSION_COMPLETION,
           sessionId
        )
    }

    /**
     * Restores normal chrome for this screen: the title is set only when the host is a
     * BaseActivity, and the later safe calls skip silently otherwise.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Customise screen name
        // Set screen name
        val activity = activity as? BaseActivity

        if (activity != null) activity.setScreenTitle(requireContext(), R.string.session_complete)
        activity?.supportActionBar?.show()

        // Assigning SYSTEM_UI_FLAG_VISIBLE replaces the whole flag set, clearing any hide or
        // fullscreen flags already applied to the window.
        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE

        activity?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
