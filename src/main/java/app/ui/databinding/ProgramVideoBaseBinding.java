/*
 * Holds the views of a program video screen: a close button and a still image (both
 * AppCompatImageView), a StyledPlayerView, a ProgressBar and a title text. The concrete binding
 * locates them and the constructor stores each one in its final field.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public abstract class ProgramVideoBaseBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView closeButton;

    public final androidx.appcompat.widget.AppCompatImageView videoImage;

    /**
     * This class holds the view only and never creates or sets a player on it.
     */
    public final StyledPlayerView videoPlayer;

    public final ProgressBar progressBar;

    public final TextView titleText;

    public ProgramVideoBaseBinding(Object _bindingComponent, View _root,
                                      androidx.appcompat.widget.AppCompatImageView closeButton,
                                      androidx.appcompat.widget.AppCompatImageView videoImage, StyledPlayerView videoPlayer,
                                      ProgressBar progressBar, TextView titleText) {
        // Zero observed fields, so no change listeners are kept.
        super(_bindingComponent, _root, 0);
        this.closeButton = closeButton;
        this.videoImage = videoImage;
        this.videoPlayer = videoPlayer;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }
}
