/*
 * Holds the twelve views of a video player layout, so a subclass can pass them in once. They
 * include a player view, two progress bars, a recycler view, a close button and several text
 * views. The class binds no expressions itself and passes zero local fields to the base, so
 * nothing is watched for changes.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public abstract class VideoPlayerBindingBase extends androidx.databinding.ViewDataBinding {

  public final ProgressBar progressBar;
  public final RecyclerView recyclerView;
  public final TextView titleView;
  public final LinearLayout container;
  public final ImageView imageView;
  public final FrameLayout frame;
  public final StyledPlayerView playerView;
  public final ProgressBar loadingBar;
  public final TextView headerView;
  public final TextView subtitleView;
  public final ImageButton closeButton;
  public final TextView label;

  /**
   * Parameters follow the field order exactly. Because several share a type (two progress bars and
   * four text views), a subclass that swaps them still compiles but wires the wrong views.
   */
  public VideoPlayerBindingBase(Object bindingComponent, View root
    ,ProgressBar progressBar
    ,RecyclerView recyclerView
    ,TextView titleView
    ,LinearLayout container
    ,ImageView imageView
    ,FrameLayout frame
    ,StyledPlayerView playerView
    ,ProgressBar loadingBar
    ,TextView headerView
    ,TextView subtitleView
    ,ImageButton closeButton
    ,TextView label
    ) {
    super(bindingComponent, root, 0);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.container = container;
    this.imageView = imageView;
    this.frame = frame;
    this.playerView = playerView;
    this.loadingBar = loadingBar;
    this.headerView = headerView;
    this.subtitleView = subtitleView;
    this.closeButton = closeButton;
    this.label = label;
  }
}
