/*
 * Holds the views of a media item (an image, a player view, a progress bar, two text views and a
 * button) together with url, title and subtitle strings. The strings are plain public fields with
 * no setters here, so writing them does not by itself mark the binding dirty or request a rebind.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public abstract class MediaItemBindingBase extends androidx.databinding.ViewDataBinding {

  public java.lang.String mUrl;
  public java.lang.String mTitle;
  public java.lang.String mSubtitle;
  public final ImageView imageView;
  public final StyledPlayerView playerView;
  public final ProgressBar progressBar;
  public final TextView titleView;
  public final TextView subtitleView;
  public final AppCompatButton button;

  public MediaItemBindingBase(Object bindingComponent, View root
    ,ImageView imageView
    ,StyledPlayerView playerView
    ,ProgressBar progressBar
    ,TextView titleView
    ,TextView subtitleView
    ,AppCompatButton button
    ) {
    super(bindingComponent, root, 0);
    this.imageView = imageView;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.button = button;
  }
}
