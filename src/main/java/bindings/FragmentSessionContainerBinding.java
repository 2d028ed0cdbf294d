package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import com.telvora.android.ui.view.OGSessionOverlay;

/**
 * View binding of the immersive player (fragment_session_container): the pager of the path's nodes
 * (tertiary) and the session overlay over it (secondary, also named sessionV2Overlay).
 */
public final class FragmentSessionContainerBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 tertiary;

  @NonNull
  public final OGSessionOverlay secondary;

  @NonNull
  public final OGSessionOverlay sessionV2Overlay;

  private FragmentSessionContainerBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 tertiary, @NonNull OGSessionOverlay secondary) {
    this.rootView = rootView;
    this.tertiary = tertiary;
    this.secondary = secondary;
    this.sessionV2Overlay = secondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionContainerBinding bind(@NonNull View rootView) {
    // The first view that is missing names the id in the exception.
    int id;
    missingId: {
      id = R.id.sessionContainerPager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      id = R.id.sessionV2Overlay;
      OGSessionOverlay overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }
      return new FragmentSessionContainerBinding((ConstraintLayout) rootView, pager, overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
