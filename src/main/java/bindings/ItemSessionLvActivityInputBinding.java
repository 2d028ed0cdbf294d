package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

/**
 * View binding of one input of the list player's activity row (item_session_lv_activity_input): its
 * title and its value field.
 */
public final class ItemSessionLvActivityInputBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText sessionLVActivityInputEditText;

  @NonNull
  public final AppCompatTextView sessionLVActivityInputTitle;

  private ItemSessionLvActivityInputBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText sessionLVActivityInputEditText, @NonNull AppCompatTextView sessionLVActivityInputTitle) {
    this.rootView = rootView;
    this.sessionLVActivityInputEditText = sessionLVActivityInputEditText;
    this.sessionLVActivityInputTitle = sessionLVActivityInputTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionLvActivityInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_session_lv_activity_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionLvActivityInputBinding bind(@NonNull View rootView) {
    // The first view that is missing names the id in the exception.
    int id;
    missingId: {
      id = R.id.sessionLVActivityInputEditText;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }
      id = R.id.sessionLVActivityInputTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      return new ItemSessionLvActivityInputBinding((ConstraintLayout) rootView, editText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
