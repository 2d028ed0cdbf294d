/*
 * Plays a single community video full screen in a loop, with the app's bottom navigation and
 * toolbar hidden. The entity id and video URL come from navigation arguments. Kohii is registered
 * for this fragment, with the fragment's root view as the bucket that holds the player. The player
 * is then bound to the PlayerView from the layout.
 */
package life.ongo.android.app.fragments.community

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import kohii.v1.core.MemoryMode
import kohii.v1.exoplayer.Kohii
import life.ongo.android.app.activities.OGActivity

class CommunityVideoFragment : Fragment() {
    lateinit var rootView: View

    /**
     * This is lazy because rootView only exists after onCreateView, so it must not be read any
     * earlier.
     */
    private val playerView by lazy {
        rootView.findViewById<PlayerView>(R.id.communityVideoFragmentPlayerView)
    }
    private val navArgs: CommunityVideoFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.fragment_community_video, container, false)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? OGActivity)?.apply {
            setBottomNavigationVisible(false)
            setToolbarContainerVisible(false)
        }

        // Setup video player
        val kohii: Kohii = Kohii[this]
        // Registration and the bucket happen before the arguments are checked, so they are set up
        // even when no video is bound.
        val manager = kohii.register(this, MemoryMode.AUTO)
        manager.addBucket(rootView)

        // If either argument is null the method returns early, so no player is created or bound.
        val entityId = navArgs.entityId ?: return
        val videoUrl = navArgs.videoUrl ?: return
        val contentUri = Uri.parse(videoUrl)

        val binder = kohii.setUp(contentUri) {
            repeatMode = Player.REPEAT_MODE_ONE
            // The entity id is used as the playback tag, and CommunityVideoPlayerListener acts as
            // the controller for this fragment.
            tag = entityId
            controller = CommunityVideoPlayerListener(this@CommunityVideoFragment)
        }

        binder.bind(playerView)
    }
}
