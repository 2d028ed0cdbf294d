/*
 * Declares a base binding for a media counter screen, with an image view, left and right image
 * buttons, an ExoPlayer StyledPlayerView, a progress bar, a counter text view and a ViewPager2.
 * The constructor stores all of them once.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public abstract class AbstractSessionCounterBinding extends ViewDataBinding {
    /**
     * Mutable text that the subclass's executeBindings copies into counterView whenever a full
     * rebind is pending.
     */
    public String counterText;
    public final ImageView imageView;
    public final ImageButton leftButton;
    public final StyledPlayerView playerView;
    public final ProgressBar progressBar;
    public final ImageButton rightButton;
    public final TextView counterView;
    public final ViewPager2 viewPager;

    public AbstractSessionCounterBinding(Object obj, View view, ImageView imageView2, ImageButton imageButton, StyledPlayerView styledPlayerView, ProgressBar progressBar2, ImageButton imageButton2, TextView textView, ViewPager2 viewPager2) {
        super(obj, view, 0);
        this.imageView = imageView2;
        this.leftButton = imageButton;
        this.playerView = styledPlayerView;
        this.progressBar = progressBar2;
        this.rightButton = imageButton2;
        this.counterView = textView;
        this.viewPager = viewPager2;
    }

}
