/*
 * Shows one session's overview. onCreateView gets the library view model, inflates the layout and
 * sets up the element list. It wires the start and download buttons and registers
 * SessionOverviewObserver on the session LiveData before asking the view model to load the session
 * named in the arguments. onViewCreated then hides the logo and bottom navigation on an OGActivity
 * host and records the screen view.
 */
package life.ongo.android.app.fragments.library

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.AbstractLibrarySessionOverviewBinding
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.activities.bottomNavigationVisible
import life.ongo.android.app.activities.toolbarContainerVisible
import life.ongo.android.app.activities.toolbarLogoVisible
import life.ongo.android.app.downloads.DownloadManager
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.viewmodels.LibraryViewModel

class SessionOverviewFragment : Fragment() {

    companion object {
        const val initialIndex = 0
    }

    /**
     * Assigned in onCreateView; SessionOverviewObserver reads it, so it must not be touched before
     * the view is created.
     */
    lateinit var libraryViewModel: LibraryViewModel

    lateinit var recyclerView: RecyclerView
    lateinit var binding: AbstractLibrarySessionOverviewBinding

    /**
     * SessionOverviewObserver sets this to true before rendering a session and back to false once
     * the list adapter is in place.
     */
    fun setLoading(isLoading: Boolean) {
        binding.isLoading = isLoading
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val component = OGApplication.ogComponent
        libraryViewModel = component.libraryProvider.get()
        val downloadManager: DownloadManager = component.provideDownloadManager()

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_library_session_overview, container, false)
        // Clipping to the outline lets the image follow the view's background shape instead of
        // drawing past it.
        binding.overviewImage.clipToOutline = true

        // Nested scrolling is turned off so the list scrolls together with its surrounding layout
        // rather than on its own.
        recyclerView = binding.recyclerView.also {
            it.setHasFixedSize(true)
            it.layoutManager = LinearLayoutManager(it.context)
            it.isNestedScrollingEnabled = false
        }

        // Both buttons use the same listener class; the index passed in tells the start button (0)
        // apart from the download icon (1).
        binding.startButton.setOnClickListener(LibraryClickListener2(this, 0))
        binding.downloadIcon.setOnClickListener(LibraryClickListener2(this, 1))

        // With a maximum of 100, download progress values work as percentages.
        binding.downloadIndicator.setMax(100)

        // The observer is tied to the view lifecycle and stops receiving updates once the view is
        // destroyed. The next call requires a sessionId argument, and the !! throws if it is
        // absent. A missing isSingle reads as false.
        libraryViewModel.sessionLiveData.observe(viewLifecycleOwner, SessionOverviewObserver(this))
        // The session comes from its download (the archive stored on the device) when there is one.
        libraryViewModel.loadSession(requireArguments().getString("sessionId")!!, requireArguments().getBoolean("isSingle"))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? OGActivity)?.apply {
            // These settings apply only when the host activity is an OGActivity; any other host
            // keeps its toolbar and navigation unchanged.
            toolbarLogoVisible = false
            toolbarContainerVisible = true
            bottomNavigationVisible = false
        }

        // The screen view is recorded with no extra properties.
        AnalyticsTracker.trackScreen("session-overview", emptyMap())
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
