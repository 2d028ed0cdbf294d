/*
 * Shows a session summary in a list and lets the user add progress photos or videos, share the
 * summary card as an image, and open a media screen. In onCreateView it gets the view model and
 * builds a MediaOptionsActivityResultHelper around it. It then registers four activity-result
 * launchers whose callbacks all come from that helper. Next it observes summaryLiveData and loads
 * the summary for the resolved session id. The SessionSummaryListener callbacks drive the
 * launchers; camera captures first store a temp file URI in mediaLiveData and then launch with
 * that URI.
 */
package life.ongo.android.app.fragments.session.summary

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.SessionSummaryBinding2
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.activities.SessionActivity
import life.ongo.android.app.adapters.session_summary.MediaOptionsActivityResultHelper
import life.ongo.android.app.adapters.session_summary.SessionSummaryListener
import life.ongo.android.app.viewmodels.SessionSummaryViewModel
import ui.holders.MultiClickListener
import util.DimensionUtils
import androidx.navigation.fragment.findNavController
import life.ongo.android.app.extensions.update
import life.ongo.android.app.extensions.setScreenTitle

class SessionSummaryFragment : Fragment(), SessionSummaryListener {
    companion object {
        const val defaultCode = 0
    }

    /**
     * Typed view of the fragment's arguments, read only as a fallback source for the session id.
     */
    private val navArgs: SessionSummaryFragmentArgs by navArgs()
    lateinit var viewModel: SessionSummaryViewModel
    lateinit var binding: SessionSummaryBinding2
    /**
     * Built with the view model; supplies every launcher callback, the temp file URIs and the
     * share intent, so it must exist before the launchers are registered.
     */
    lateinit var activityResultHelper: MediaOptionsActivityResultHelper
    lateinit var takePictureResult: ActivityResultLauncher<Uri>
    lateinit var takeVideoResult: ActivityResultLauncher<Uri>
    lateinit var galleryImageResult: ActivityResultLauncher<String>
    lateinit var galleryVideoResult: ActivityResultLauncher<String>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        viewModel =
            OGApplication.ogComponent.sessionSummaryViewModelProvider.get()

        activityResultHelper = MediaOptionsActivityResultHelper(requireContext(), viewModel)
        // Launchers must be registered before the fragment reaches STARTED, which holds because
        // onCreateView runs earlier; TakePicture and CaptureVideo report a success flag,
        // GetContent a picked URI or null.
        takePictureResult = registerForActivityResult(
            ActivityResultContracts.TakePicture(),
            activityResultHelper.takePictureCallback()
        )

        takeVideoResult = registerForActivityResult(
            ActivityResultContracts.CaptureVideo(),
            activityResultHelper.takeVideoCallback()
        )

        galleryImageResult = registerForActivityResult(
            ActivityResultContracts.GetContent(),
            activityResultHelper.galleryImageCallback()
        )

        galleryVideoResult = registerForActivityResult(
            ActivityResultContracts.GetContent(),
            activityResultHelper.galleryVideoCallback()
        )


        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_session_summary,
                container,
                false
            )

        binding.summaryRecycler.setHasFixedSize(false)
        binding.summaryRecycler.layoutManager = LinearLayoutManager(context)

        viewModel.summaryLiveData.observe(viewLifecycleOwner, SessionSummaryObserver(this, 1))

        val arguments = arguments
        // A raw "sessionId" argument wins, otherwise the navArgs field is used; the !! throws if
        // neither gives a value.
        val sessionId: String = (arguments?.getString("sessionId") ?: navArgs.sessionCompleteId)!!

        // The reload listener gets the same id, so a reload targets the session loaded on the next
        // line.
        binding.reloadButton.setOnClickListener(MultiClickListener(this, sessionId, 12))
        viewModel.loadSessionSummary(sessionId, false)

        binding.doneButton.setOnClickListener(SummaryActionClickListener(this, 1))

        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inside OGActivity the logo and bottom navigation are hidden and the toolbar container
        // shown; inside SessionActivity the action bar is shown with elevation from dpToPx of 0,
        // no up arrow, and the summary title. Any other host is left unchanged.
        if (activity is OGActivity) {
            (activity as? OGActivity)?.run {
                setToolbarLogoVisible(false)
                setToolbarContainerVisible(true)
                setBottomNavigationVisible(false)
            }

        } else if (activity is SessionActivity) {
            (activity as? SessionActivity)?.run sessionActivity@{
                actionBar?.run {
                    show()
                    elevation = DimensionUtils.dpToPx(0F, this@sessionActivity)
                    setDisplayHomeAsUpEnabled(false)
                }
                this.setScreenTitle(requireContext(), R.string.session_summary_title)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_session_summary, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menuSessionSummaryShare -> {

                // get recyclerview card element to create Bitmap from
                val view =
                    binding.summaryRecycler
                        .findViewHolderForAdapterPosition(0)?.itemView

                // findViewHolderForAdapterPosition returns null when item 0 is not currently laid
                // out; then nothing is shared, but the menu item still counts as handled.
                view?.run {
                    // The bitmap takes the view's current pixel size, and draw() paints the view
                    // into it off screen.
                    val bitmap =
                        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas = android.graphics.Canvas(bitmap)
                    draw(canvas)

                    // When the helper returns no intent, no activity is started.
                    activityResultHelper.createShareIntent(bitmap)?.let {
                        startActivity(it)
                    }
                }

                true
            }
            else -> false
        }
    }

    override fun onBackClicked() {
        // Opens the content picker limited to images; the chosen URI goes to the helper's gallery
        // image callback.
        galleryImageResult.launch("image/*")
    }

    override fun onSaveClicked() {
        // Runs in lifecycleScope once the fragment is at least CREATED and is cancelled when it is
        // destroyed. TakePicture reports only success, so the target URI kept in mediaLiveData is
        // the only record of where the file was written.
        lifecycleScope.launchWhenCreated {
            val uri = activityResultHelper.createTempFileUri("images", ".png")
            viewModel.mediaLiveData.update(uri)
            takePictureResult.launch(uri)
        }
    }

    override fun onShareClicked() {
        // Opens the content picker limited to videos, handled by the helper's gallery video
        // callback.
        galleryVideoResult.launch("video/*")
    }

    override fun onDeleteClicked() {
        // Same pattern as onSaveClicked, but with an .mp4 temp file under "videos" and the
        // CaptureVideo launcher.
        lifecycleScope.launchWhenCreated {
            val uri = activityResultHelper.createTempFileUri("videos", ".mp4")
            viewModel.mediaLiveData.update(uri)
            takeVideoResult.launch(uri)
        }
    }

    /**
     * Passes url and type as sourceUrl and sourceType to the progress media destination, with no
     * nav options or extras.
     */
    override fun onNoteSaved(url: String, type: String) {
        val bundle = Bundle()
        bundle.putString("sourceUrl", url)
        bundle.putString("sourceType", type)
        this.findNavController()
            .navigate(R.id.sessionSummaryProgressMediaFragment, bundle, null, null)
    }

    /**
     * Asks the view model to delete the progress media with this id.
     */
    override fun onMediaClicked(healthDataId: String) {
        viewModel.deleteProgressMedia(healthDataId)
    }
}
