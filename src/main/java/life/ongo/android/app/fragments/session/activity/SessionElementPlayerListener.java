/*
 * Wraps an ExoPlayer so that each setPlayWhenReady call first records the flag in the
 * PlaybackPositionViewModel of the hosting SessionFragment, then passes it to the wrapped player;
 * other Player calls are forwarded by ForwardingPlayer. One of three constructors binds the
 * wrapper to a countdown, audio or video element fragment and fixes fragmentKind. setPlayWhenReady
 * switches on that kind to cast the stored fragment back to its concrete type and ask it for its
 * host.
 */
package life.ongo.android.app.fragments.session.activity;

import com.google.android.exoplayer2.ForwardingPlayer;

import life.ongo.android.app.fragments.session.OGSessionElementFragment;
import life.ongo.android.app.fragments.session.SessionCallback;
import life.ongo.android.app.fragments.session.SessionFragment;
import life.ongo.android.app.fragments.session.info.AudioElementFragment;
import life.ongo.android.app.fragments.session.info.VideoElementFragment;
import life.ongo.android.app.viewmodels.PlaybackPositionViewModel;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayer;

public final class SessionElementPlayerListener extends ForwardingPlayer {

    /**
     * 0 = countdown, 1 = audio, 2 = video; fixed by the constructor and selects the cast in setPlayWhenReady.
     */
    public final int fragmentKind;
    /**
     * Kept as the common base type; the casts in setPlayWhenReady rely on fragmentKind matching
     * the constructor that stored this fragment.
     */
    public final OGSessionElementFragment fragment;

    public SessionElementPlayerListener(ExoPlayer player, AudioElementFragment fragment) {
        super(player);
        this.fragment = fragment;
        this.fragmentKind = 1;
    }

    public SessionElementPlayerListener(ExoPlayer player, VideoElementFragment fragment) {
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
    public final void setPlayWhenReady(boolean playWhenReady) {
        OGSessionElementFragment fragment = this.fragment;
        Player player = getWrappedPlayer();
        SessionCallback callback;
        PlaybackPositionViewModel viewModel;
        // Kinds 0 and 1 have their own cases; every other value, including the 2 set by the video
        // constructor, takes the default branch.
        switch (fragmentKind) {
            case 0:
                callback = ((CountdownElementFragment)fragment).getHost();
                // A null host leaves the view model untouched, but the flag still reaches the
                // player; a host that is not a SessionFragment makes this cast throw
                // ClassCastException before the player is called.
                viewModel = callback != null ? ((SessionFragment)callback).getViewModel() : null;
                if (viewModel != null) {
                    viewModel.ready = playWhenReady;
                }
                // Forwarded only after the view model write, so ready already holds the new value
                // when the wrapped player acts on it.
                player.setPlayWhenReady(playWhenReady);
                // Returning here keeps the countdown case from falling through into the audio
                // case.
                return;
            case 1:
                callback = ((AudioElementFragment)fragment).getHost();
                viewModel = callback != null ? ((SessionFragment)callback).getViewModel() : null;
                if (viewModel != null) {
                    viewModel.ready = playWhenReady;
                }
                player.setPlayWhenReady(playWhenReady);
                return;
            default:
                callback = ((VideoElementFragment)fragment).getHost();
                viewModel = callback != null ? ((SessionFragment)callback).getViewModel() : null;
                if (viewModel != null) {
                    viewModel.ready = playWhenReady;
                }
                player.setPlayWhenReady(playWhenReady);
        }
    }
}
