package life.ongo.android.app.fragments.library

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.devcycle.sdk.android.api.DevCycleClient
import life.ongo.android.app.globals.OGFeatureFlags
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.ProgramPreviewBinding
import java.util.TimerTask
import life.ongo.android.app.OGApplication
import life.ongo.android.app.viewmodels.ProgramPreviewViewModel

/**
 * A program's preview: its card with the completed-session count, tags, earlier completions,
 * description, the bookmark and share actions, and its packs with their sessions; the start button
 * opens the session the member is at. An expert's preview (isExpert) loads the track preview and
 * can open every pack.
 */
class ProgramPreviewFragment : Fragment(), LoadCallbacks, LibraryMarkerZ {

    lateinit var binding: ProgramPreviewBinding
    lateinit var viewModel: ProgramPreviewViewModel
    val args: ProgramPreviewFragmentArgs by navArgs()
    /** Work waiting for a delay, which the start button runs at once before it navigates. */
    var timerTask: TimerTask? = null
    /** A restart or leave waiting out its undo snackbar; the undo cancels it. */
    var pendingResetTask: TimerTask? = null
    lateinit var dvcClient: DevCycleClient

    fun binding(): ProgramPreviewBinding = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = OGApplication.ogComponent.catalogViewModelFactory.get() as ProgramPreviewViewModel
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_program_preview, container, false)
        binding.programPreviewRecyclerView.layoutManager = LinearLayoutManager(context)
        // The enter transition (the trailer's image coming back into the list) waits for the list's size.
        postponeEnterTransition()
        binding.programPreviewRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(PostponedTransitionListener(binding.programPreviewRecyclerView, this))
        viewModel.loadingLiveData.observe(viewLifecycleOwner, ProgramPreviewObserver(this, 0))
        viewModel.programPreviewLiveData.observe(viewLifecycleOwner, ProgramPreviewObserver(this, 1))
        viewModel.shareUrlLiveData.observe(viewLifecycleOwner, Observer { url ->
            url?.let {
                viewModel.shareUrlLiveData.value = null
                startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, it), null))
            }
        })
        viewModel.loadProgramPreview(args.trackId, getIteration = !args.isExpert)
        dvcClient = OGApplication.ogComponent.appStateProvider.get() as DevCycleClient
        setHasOptionsMenu(true)
        return binding.root
    }

    @Deprecated("Options menu of the shell's toolbar")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_program_preview, menu)
        // Restarting or leaving a program is offered while the program-reset flag is on.
        menu.findItem(R.id.programPreviewResetItem).isVisible =
            dvcClient.variable(OGFeatureFlags.PROGRAM_RESET.id, OGFeatureFlags.PROGRAM_RESET.defaultValue).value as Boolean
    }

    @Deprecated("Options menu of the shell's toolbar")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.programPreviewResetItem) return super.onOptionsItemSelected(item)
        ProgramResetOptionFragment(this).show(childFragmentManager, "Program Reset Options")
        return true
    }

    /** The action row's share button: the backend's share link for the program. */
    override fun onSuccess() = viewModel.getShareUrl(args.trackId)

    /** The action row's bookmark button: the program is bookmarked, or no longer. */
    override fun onFailure() = viewModel.setFavorites(args.trackId)
}
