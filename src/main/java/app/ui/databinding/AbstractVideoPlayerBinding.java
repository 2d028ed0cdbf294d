/*
 * Declares a base binding for a video area with an image view, an ExoPlayer StyledPlayerView and a
 * progress bar, all stored once by the constructor.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public abstract class AbstractVideoPlayerBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final StyledPlayerView playerView;
    public final ProgressBar progressBar;

    /**
     * The 0 means there are no observable fields for the base class to track.
     */
    public AbstractVideoPlayerBinding(Object obj, View view, ImageView imageView2, StyledPlayerView styledPlayerView, ProgressBar progressBar2) {
        super(obj, view, 0);
        this.imageView = imageView2;
        this.playerView = styledPlayerView;
        this.progressBar = progressBar2;
    }

}
