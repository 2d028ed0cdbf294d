package life.ongo.android.app.fragments.session.activity;

import com.google.android.exoplayer2.x0_2;
import com.google.android.exoplayer2.z_2;

import life.ongo.android.app.fragments.session.OGSessionElementFragment;
import life.ongo.android.app.fragments.session.SessionCallback;
import life.ongo.android.app.fragments.session.SessionFragment;
import life.ongo.android.app.fragments.session.info.AudioElementFragment;
import life.ongo.android.app.fragments.session.info.VideoElementFragment;
import life.ongo.android.app.viewmodels.PlaybackPositionViewModel;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayer;

/**
 * Handles play-when-ready changes for one session element fragment of three kinds.
 */
public final class SessionElementPlayerListener extends x0_2 {

    /**
     * 0 = countdown, 1 = audio, 2 = video; fixed by the constructor and selects the cast in G.
     */
    public final int fragmentKind;
    /**
     * Its runtime type always matches fragmentKind, because each constructor sets both together.
     */
    public final OGSessionElementFragment fragment;

    public SessionElementPlayerListener(z_2 player, AudioElementFragment fragment) {
        super(player);
        this.fragment = fragment;
        this.fragmentKind = 1;
    }

    public SessionElementPlayerListener(z_2 player, VideoElementFragment fragment) {
        super(player);
        this.fragment = fragment;
        this.fragmentKind = 2;
    }

    public SessionElementPlayerListener(ExoPlayer player, CountdownElementFragment fragment) {
        super(player);
        this.fragment = fragment;
        this.fragmentKind = 0;
    }

    // Stores the play-when-ready flag in the session's view model, then forwards it to the player.
    @Override
    public final void G(boolean playWhenReady) {
        OGSessionElementFragment fragment = this.fragment;
        Player player = this.a;
        SessionCallback callback;
        PlaybackPositionViewModel viewModel;
        // Any kind other than 0 or 1 takes the video branch.
        switch (fragmentKind) {
            case 0:
                callback = ((CountdownElementFragment)fragment).callback;
                // A null callback skips the store but the player still gets the flag; a non-null
                // callback must be a SessionFragment or the cast throws.
                viewModel = callback != null ? ((SessionFragment)callback).getPlaybackViewModel() : null;
                if (viewModel != null) {
                    // Stored before the player call, so it stays set even if that call throws.
                    viewModel.ready = playWhenReady;
                }
                player.G(playWhenReady);
                return;
            case 1:
                callback = ((AudioElementFragment)fragment).callback;
                viewModel = callback != null ? ((SessionFragment)callback).getPlaybackViewModel() : null;
                if (viewModel != null) {
                    viewModel.ready = playWhenReady;
                }
                player.G(playWhenReady);
                return;
            default:
                callback = ((VideoElementFragment)fragment).callback;
                viewModel = callback != null ? ((SessionFragment)callback).getPlaybackViewModel() : null;
                if (viewModel != null) {
                    viewModel.ready = playWhenReady;
                }
                player.G(playWhenReady);
        }
    }
}
