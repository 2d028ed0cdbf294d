/*
 * Abstract holder for a player view and a caption text, plus two public, non-final values that
 * callers may set at any time.
 */
package app.ui.databinding;

import android.view.View;

public abstract class MediaPlayerBinding extends androidx.databinding.ViewDataBinding {

    // variables
    public String mediaTitle;
    /**
     * This is a boxed Boolean, so it can be null as well as true or false.
     */
    public Boolean mediaReady;
    // views
    public final com.google.android.exoplayer2.ui.StyledPlayerView playerView;
    public final android.widget.TextView captionText;

    public MediaPlayerBinding(Object _bindingComponent, View _root, com.google.android.exoplayer2.ui.StyledPlayerView playerView
        , android.widget.TextView captionText) {
        super(_bindingComponent, _root, 0);
        this.playerView = playerView;
        this.captionText = captionText;
    }
}
