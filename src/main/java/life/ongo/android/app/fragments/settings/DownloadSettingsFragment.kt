/*
 * Shows the user's session downloads in a paged RecyclerView with swipe-to-delete, and writes or
 * deletes download records. onCreateView gets the download manager and DAO from the application
 * component, then sets up the list, adapter and swipe helper. It feeds the adapter from paged
 * LiveData in pages of 25, observed for as long as the view exists. Deletes and updates run as
 * coroutines. The fragment acts both as the adapter's listener and as the owner of the swipe
 * callback.
 */
package life.ongo.android.app.fragments.settings

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.toLiveData
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import dao.SessionDownloadDao
import downloadlist.DownloadListAdapter
import downloadlist.DownloadListListener
import app.entity.SessionDownloadEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.downloads.DownloadManager
import life.ongo.android.app.downloads.SessionDownload
import life.ongo.android.app.downloads.OGSessionDownloadManager

class DownloadSettingsFragment : Fragment(), DownloadListListener {
    val adapter: DownloadListAdapter = DownloadListAdapter()
    var recyclerView: RecyclerView? = null
    var swipeBackgroundIcon: Drawable? = null
    val deleteBackground = ColorDrawable(Color.RED)
    lateinit var downloadManager: DownloadManager
    lateinit var sessionDownlodDao: SessionDownloadDao

    /**
     * Runs at construction, before any view exists, so adapter callbacks reach this fragment from
     * the first bind.
     */
    init {
        adapter.listener = this
    }

    /**
     * Built with this fragment when the fragment is constructed; onCreateView attaches it to the
     * list through ItemTouchHelper.
     */
    val swipeToDeleteCallback = SwipeToDeleteCallback(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val ogComponent = OGApplication.ogComponent
        downloadManager = ogComponent.provideDownloadManager()
        sessionDownlodDao = ogComponent.provideSessionDownloadDao()

        val view = inflater.inflate(R.layout.fragment_settings_download, container, false)
        recyclerView = view.findViewById(R.id.settingsDownloadRecyclerView)

        recyclerView?.setHasFixedSize(true)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        (recyclerView?.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false

        swipeBackgroundIcon = ContextCompat.getDrawable(requireContext(), 2131231162)
        ItemTouchHelper(swipeToDeleteCallback).attachToRecyclerView(recyclerView)

        // Paged list of session downloads, newest first
        (downloadManager as OGSessionDownloadManager).sessionDownloadDao
            .getAllPaged()
            .map { it.toSessionDownload() }
            .toLiveData(pageSize = 25)
            .observe(viewLifecycleOwner) { adapter.submitList(it) }

        return view
    }

    /**
     * Launched on the IO dispatcher within the fragment's lifecycleScope, so a delete still
     * running when the fragment is destroyed is cancelled. The manager is cast to
     * OGSessionDownloadManager to reach deleteSession by session id.
     */
    fun deleteSessionDownload(sessionDownload: SessionDownload) {
        lifecycleScope.launch(Dispatchers.IO) {
            (downloadManager as OGSessionDownloadManager).deleteSession(sessionDownload.sessionId)
        }
    }

    /**
     * Suspends, so the caller picks the dispatcher. Copies each field into a
     * SessionDownloadEntity, storing state as its id and downloadDate as an Instant. It then
     * inserts the entity through the DAO assigned in onCreateView, so it relies on onCreateView
     * having run.
     */
    suspend fun updateSessionDownload(download: SessionDownload) {
        val entity = SessionDownloadEntity(
            sessionId = download.sessionId,
            isSingle = download.isSingle,
            coverUrl = download.coverUrl,
            title = download.title,
            state = download.state.id,
            progress = download.progress,
            sessionFileSize = download.sessionFileSize,
            downloadDate = download.downloadDate.toInstant(),
        )
        sessionDownlodDao.insert(entity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Recorded every time the view is torn down, with no extra event properties.
        AnalyticsTracker.trackEvent("settings-downloads-close", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hosts other than OGActivity get no navigation or toolbar changes. Under OGActivity, the
        // bottom navigation is set up with false and shown along with the toolbar container.
        if (activity !is OGActivity) return

        with(activity as OGActivity) {
            setUpBottomNavigationWithState(false)
            setBottomNavigationVisible(true)
            setToolbarContainerVisible(true)
        }
    }
}
