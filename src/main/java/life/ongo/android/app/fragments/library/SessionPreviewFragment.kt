package life.ongo.android.app.fragments.library

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.SessionPreviewBinding
import com.devcycle.sdk.android.api.DevCycleClient
import com.telvora.session.features.activity_info.DispatchObserver
import kotlin.jvm.internal.Ref
import life.ongo.android.app.OGApplication
import life.ongo.android.app.adapters.session_preview.SessionPreviewAdapter
import life.ongo.android.app.downloads.DownloadManager
import life.ongo.android.app.downloads.OGSessionDownloadManager
import life.ongo.android.app.viewmodels.PlayerViewModel
import life.ongo.android.app.viewmodels.SessionPreviewViewModel
import ui.holders.MultiClickListener

/**
 * A session's preview: its card, what it needs, its description, the bookmark and share actions,
 * its plan with the download state, then start and mark as completed. A single's preview is its
 * track's (isSingle: sessionId is the track's id).
 */
class SessionPreviewFragment : Fragment(), LoadCallbacks {

    lateinit var binding: SessionPreviewBinding
    lateinit var viewModel: SessionPreviewViewModel
    lateinit var downloadManager: DownloadManager
    lateinit var sessionPreviewVideoViewModel: PlayerViewModel
    lateinit var dvcClient: DevCycleClient
    val navArgs: SessionPreviewFragmentArgs by navArgs()
    var adapter: SessionPreviewAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val component = OGApplication.ogComponent
        viewModel = component.createMainViewModel()
        downloadManager = component.downloadProvider.get() as DownloadManager
        sessionPreviewVideoViewModel = component.playerViewModelProvider.get()
        dvcClient = component.appStateProvider.get() as DevCycleClient
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_session_preview_v2, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        viewModel.sessionLiveData.observe(viewLifecycleOwner, DispatchObserver(this, Ref.BooleanRef().apply { element = navArgs.isResumeSession }, 3))
        viewModel.loadingLiveData.observe(viewLifecycleOwner, SessionPreviewObserver(this, 1))
        viewModel.trackLiveData.observe(viewLifecycleOwner, Observer { url -> url?.let { share(it) } })
        (downloadManager as OGSessionDownloadManager).sessionDownloadObservable(navArgs.sessionId)
            ?.observe(viewLifecycleOwner, Observer { download -> download?.let { SessionPreviewObserver(this, 0).onChanged(it) } })
        binding.sessionMarkAsCompletedButton.setOnClickListener(MultiClickListener(this, SessionPreviewObserver(this, 2), 9))

        val trackId = navArgs.trackId ?: navArgs.sessionId
        if (navArgs.isExpert) {
            viewModel.loadSessionExpertPreview(navArgs.session, navArgs.sessionId, navArgs.isSingle, trackId)
        } else {
            viewModel.loadSessionPreview(navArgs.sessionId, navArgs.isSingle, trackId)
        }
        return binding.root
    }

    /** The action row's share button: the backend's share link for the session or its track. */
    override fun onSuccess() {
        viewModel.trackLiveData.value = null
        viewModel.getShareUrl(navArgs.sessionId)
    }

    /** The action row's bookmark button: a single's track, or the session, is (un)bookmarked. */
    override fun onFailure() {
        if (navArgs.isSingle) viewModel.setFavoritesTrack(navArgs.sessionId) else viewModel.setFavorites(navArgs.sessionId)
    }

    private fun share(url: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        startActivity(Intent.createChooser(send, null))
    }
}
