package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * View binding of the timer node screen: its image or video, label and time, the get-ready countdown
 * over its mask, and the next, pause/play and reset buttons.
 */
public final class ActivityHistoryRowBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StyledPlayerView timerNodeAVView;

  @NonNull
  public final AppCompatImageView timerNodeImageView;

  @NonNull
  public final AppCompatTextView timerNodeLabel;

  @NonNull
  public final AppCompatImageButton timerNodeNext;

  @NonNull
  public final AppCompatImageButton timerNodePausePlay;

  @NonNull
  public final AppCompatImageButton timerNodeReset;

  @NonNull
  public final AppCompatTextView timerNodeText;

  @NonNull
  public final View timerNodeCountdownMask;

  @NonNull
  public final AppCompatTextView timerNodeGetReady;

  @NonNull
  public final AppCompatTextView timerNodeCountdown;

  private ActivityHistoryRowBinding(@NonNull ConstraintLayout rootView, @NonNull StyledPlayerView timerNodeAVView, @NonNull AppCompatImageView timerNodeImageView, @NonNull AppCompatTextView timerNodeLabel, @NonNull AppCompatImageButton timerNodeNext, @NonNull AppCompatImageButton timerNodePausePlay, @NonNull AppCompatImageButton timerNodeReset, @NonNull AppCompatTextView timerNodeText, @NonNull View timerNodeCountdownMask, @NonNull AppCompatTextView timerNodeGetReady, @NonNull AppCompatTextView timerNodeCountdown) {
    this.rootView = rootView;
    this.timerNodeAVView = timerNodeAVView;
    this.timerNodeImageView = timerNodeImageView;
    this.timerNodeLabel = timerNodeLabel;
    this.timerNodeNext = timerNodeNext;
    this.timerNodePausePlay = timerNodePausePlay;
    this.timerNodeReset = timerNodeReset;
    this.timerNodeText = timerNodeText;
    this.timerNodeCountdownMask = timerNodeCountdownMask;
    this.timerNodeGetReady = timerNodeGetReady;
    this.timerNodeCountdown = timerNodeCountdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_history_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryRowBinding bind(@NonNull View rootView) {
    // The first view that is missing names the id in the exception.
    int id;
    missingId: {
      id = R.id.timerNodeAVView;
      StyledPlayerView timerNodeAVView = ViewBindings.findChildViewById(rootView, id);
      if (timerNodeAVView == null) {
        break missingId;
      }

      id = R.id.timerNodeImageView;
      AppCompatImageView timerNodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (timerNodeImageView == null) {
        break missingId;
      }

      id = R.id.timerNodeLabel;
      AppCompatTextView timerNodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timerNodeLabel == null) {
        break missingId;
      }

      id = R.id.timerNodeNext;
      AppCompatImageButton timerNodeNext = ViewBindings.findChildViewById(rootView, id);
      if (timerNodeNext == null) {
        break missingId;
      }

      id = R.id.timerNodePausePlay;
      AppCompatImageButton timerNodePausePlay = ViewBindings.findChildViewById(rootView, id);
      if (timerNodePausePlay == null) {
        break missingId;
      }

      id = R.id.timerNodeReset;
      AppCompatImageButton timerNodeReset = ViewBindings.findChildViewById(rootView, id);
      if (timerNodeReset == null) {
        break missingId;
      }

      id = R.id.timerNodeText;
      AppCompatTextView timerNodeText = ViewBindings.findChildViewById(rootView, id);
      if (timerNodeText == null) {
        break missingId;
      }
      id = R.id.timerNodeCountdownMask;
      View timerNodeCountdownMask = ViewBindings.findChildViewById(rootView, id);
      if (timerNodeCountdownMask == null) {
        break missingId;
      }
      id = R.id.timerNodeGetReady;
      AppCompatTextView timerNodeGetReady = ViewBindings.findChildViewById(rootView, id);
      if (timerNodeGetReady == null) {
        break missingId;
      }
      id = R.id.timerNodeCountdown;
      AppCompatTextView timerNodeCountdown = ViewBindings.findChildViewById(rootView, id);
      if (timerNodeCountdown == null) {
        break missingId;
      }
      return new ActivityHistoryRowBinding((ConstraintLayout) rootView, timerNodeAVView, timerNodeImageView, timerNodeLabel, timerNodeNext, timerNodePausePlay, timerNodeReset, timerNodeText, timerNodeCountdownMask, timerNodeGetReady, timerNodeCountdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
