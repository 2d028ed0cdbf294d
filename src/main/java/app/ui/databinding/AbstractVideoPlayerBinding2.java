/*
 * Base binding for a video block that pairs a thumbnail ImageView with an ExoPlayer
 * StyledPlayerView. The constructor takes the thumbnail before the player and observes no local
 * fields, so it only holds the two views.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public abstract class AbstractVideoPlayerBinding2 extends ViewDataBinding {

    @NonNull
    public final StyledPlayerView playerView;

    @NonNull
    public final ImageView thumbnailView;

    public AbstractVideoPlayerBinding2(Object _bindingComponent, View _root,
            ImageView thumbnailView, StyledPlayerView playerView) {
        super(_bindingComponent, _root, 0);
        this.thumbnailView = thumbnailView;
        this.playerView = playerView;
    }
}
