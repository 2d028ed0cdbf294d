package app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * View binding of fragment_activity_info: the activity's image or video, its info title and
 * description, its info table and the loading indicator.
 */
public final class FragmentActivityInfoBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView sessionV2ActivityInfoDescription;

  @NonNull
  public final AppCompatImageView sessionV2ActivityInfoImage;

  @NonNull
  public final ProgressBar sessionV2ActivityInfoIndicator;

  @NonNull
  public final StyledPlayerView sessionV2ActivityInfoPlayerView;

  @NonNull
  public final RecyclerView sessionV2ActivityInfoTable;

  @NonNull
  public final AppCompatTextView sessionV2ActivityInfoTitle;

  private FragmentActivityInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView sessionV2ActivityInfoDescription, @NonNull AppCompatImageView sessionV2ActivityInfoImage, @NonNull ProgressBar sessionV2ActivityInfoIndicator, @NonNull StyledPlayerView sessionV2ActivityInfoPlayerView, @NonNull RecyclerView sessionV2ActivityInfoTable, @NonNull AppCompatTextView sessionV2ActivityInfoTitle) {
    this.rootView = rootView;
    this.sessionV2ActivityInfoDescription = sessionV2ActivityInfoDescription;
    this.sessionV2ActivityInfoImage = sessionV2ActivityInfoImage;
    this.sessionV2ActivityInfoIndicator = sessionV2ActivityInfoIndicator;
    this.sessionV2ActivityInfoPlayerView = sessionV2ActivityInfoPlayerView;
    this.sessionV2ActivityInfoTable = sessionV2ActivityInfoTable;
    this.sessionV2ActivityInfoTitle = sessionV2ActivityInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityInfoBinding bind(@NonNull View rootView) {
    // The first view that is missing names the id in the exception.
    int id;
    missingId: {
      id = R.id.sessionV2ActivityInfoDescription;
      AppCompatTextView sessionV2ActivityInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (sessionV2ActivityInfoDescription == null) {
        break missingId;
      }

      id = R.id.sessionV2ActivityInfoImage;
      AppCompatImageView sessionV2ActivityInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (sessionV2ActivityInfoImage == null) {
        break missingId;
      }

      id = R.id.sessionV2ActivityInfoIndicator;
      ProgressBar sessionV2ActivityInfoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sessionV2ActivityInfoIndicator == null) {
        break missingId;
      }

      id = R.id.sessionV2ActivityInfoPlayerView;
      StyledPlayerView sessionV2ActivityInfoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (sessionV2ActivityInfoPlayerView == null) {
        break missingId;
      }

      id = R.id.sessionV2ActivityInfoTable;
      RecyclerView sessionV2ActivityInfoTable = ViewBindings.findChildViewById(rootView, id);
      if (sessionV2ActivityInfoTable == null) {
        break missingId;
      }

      id = R.id.sessionV2ActivityInfoTitle;
      AppCompatTextView sessionV2ActivityInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (sessionV2ActivityInfoTitle == null) {
        break missingId;
      }

      return new FragmentActivityInfoBinding((ConstraintLayout) rootView, sessionV2ActivityInfoDescription, sessionV2ActivityInfoImage, sessionV2ActivityInfoIndicator, sessionV2ActivityInfoPlayerView, sessionV2ActivityInfoTable, sessionV2ActivityInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
