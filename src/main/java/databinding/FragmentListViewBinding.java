package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

/**
 * View binding of fragment_list_view: the list of the session's nodes.
 */
public final class FragmentListViewBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView sessionV2ListViewRV;

  private FragmentListViewBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView sessionV2ListViewRV) {
    this.rootView = rootView;
    this.sessionV2ListViewRV = sessionV2ListViewRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListViewBinding bind(@NonNull View rootView) {
    // The first view that is missing names the id in the exception.
    int id;
    missingId: {
      id = R.id.sessionV2ListViewRV;
      RecyclerView sessionV2ListViewRV = ViewBindings.findChildViewById(rootView, id);
      if (sessionV2ListViewRV == null) {
        break missingId;
      }

      return new FragmentListViewBinding((ConstraintLayout) rootView, sessionV2ListViewRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
