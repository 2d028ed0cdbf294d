package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

/**
 * View binding of the session overlay: finish and cast controls, the player controls and the
 * preview of the next session.
 */
public final class ViewSessionOverlayBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView sessionOverlayBlurredPreviewImg;

  @NonNull
  public final AppCompatTextView sessionOverlayCastStatus;

  @NonNull
  public final StyledPlayerControlView sessionOverlayControlView;

  @NonNull
  public final AppCompatButton sessionOverlayFinish;

  @NonNull
  public final MediaRouteButton sessionOverlayMediaRouteButton;

  @NonNull
  public final FrameLayout sessionOverlayPreviewContainer;

  @NonNull
  public final AppCompatImageView sessionOverlayPreviewImg;

  @NonNull
  public final AppCompatTextView sessionOverlayPreviewTime;

  @NonNull
  public final AppCompatTextView sessionOverlayPreviewTitle;

  private ViewSessionOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView sessionOverlayBlurredPreviewImg, @NonNull AppCompatTextView sessionOverlayCastStatus, @NonNull StyledPlayerControlView sessionOverlayControlView, @NonNull AppCompatButton sessionOverlayFinish, @NonNull MediaRouteButton sessionOverlayMediaRouteButton, @NonNull FrameLayout sessionOverlayPreviewContainer, @NonNull AppCompatImageView sessionOverlayPreviewImg, @NonNull AppCompatTextView sessionOverlayPreviewTime, @NonNull AppCompatTextView sessionOverlayPreviewTitle) {
    this.rootView = rootView;
    this.sessionOverlayBlurredPreviewImg = sessionOverlayBlurredPreviewImg;
    this.sessionOverlayCastStatus = sessionOverlayCastStatus;
    this.sessionOverlayControlView = sessionOverlayControlView;
    this.sessionOverlayFinish = sessionOverlayFinish;
    this.sessionOverlayMediaRouteButton = sessionOverlayMediaRouteButton;
    this.sessionOverlayPreviewContainer = sessionOverlayPreviewContainer;
    this.sessionOverlayPreviewImg = sessionOverlayPreviewImg;
    this.sessionOverlayPreviewTime = sessionOverlayPreviewTime;
    this.sessionOverlayPreviewTitle = sessionOverlayPreviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSessionOverlayBinding bind(@NonNull View rootView) {
    // The first view that is missing names the id in the exception.
    int id;
    missingId: {
      id = R.id.sessionOverlayBlurredPreviewImg;
      AppCompatImageView sessionOverlayBlurredPreviewImg = ViewBindings.findChildViewById(rootView, id);
      if (sessionOverlayBlurredPreviewImg == null) {
        break missingId;
      }

      id = R.id.sessionOverlayCastStatus;
      AppCompatTextView sessionOverlayCastStatus = ViewBindings.findChildViewById(rootView, id);
      if (sessionOverlayCastStatus == null) {
        break missingId;
      }

      id = R.id.sessionOverlayControlView;
      StyledPlayerControlView sessionOverlayControlView = ViewBindings.findChildViewById(rootView, id);
      if (sessionOverlayControlView == null) {
        break missingId;
      }

      id = R.id.sessionOverlayFinish;
      AppCompatButton sessionOverlayFinish = ViewBindings.findChildViewById(rootView, id);
      if (sessionOverlayFinish == null) {
        break missingId;
      }

      id = R.id.sessionOverlayMediaRouteButton;
      MediaRouteButton sessionOverlayMediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (sessionOverlayMediaRouteButton == null) {
        break missingId;
      }

      id = R.id.sessionOverlayPreviewContainer;
      FrameLayout sessionOverlayPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (sessionOverlayPreviewContainer == null) {
        break missingId;
      }

      id = R.id.sessionOverlayPreviewImg;
      AppCompatImageView sessionOverlayPreviewImg = ViewBindings.findChildViewById(rootView, id);
      if (sessionOverlayPreviewImg == null) {
        break missingId;
      }

      id = R.id.sessionOverlayPreviewTime;
      AppCompatTextView sessionOverlayPreviewTime = ViewBindings.findChildViewById(rootView, id);
      if (sessionOverlayPreviewTime == null) {
        break missingId;
      }

      id = R.id.sessionOverlayPreviewTitle;
      AppCompatTextView sessionOverlayPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (sessionOverlayPreviewTitle == null) {
        break missingId;
      }

      return new ViewSessionOverlayBinding((ConstraintLayout) rootView, sessionOverlayBlurredPreviewImg, sessionOverlayCastStatus, sessionOverlayControlView, sessionOverlayFinish, sessionOverlayMediaRouteButton, sessionOverlayPreviewContainer, sessionOverlayPreviewImg, sessionOverlayPreviewTime, sessionOverlayPreviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
