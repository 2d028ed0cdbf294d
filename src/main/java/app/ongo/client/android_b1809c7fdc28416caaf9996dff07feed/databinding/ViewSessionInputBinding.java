package app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of view_session_input: the edit icon, the label and the value field. OGSessionInput
 * looks the views up and builds it.
 */
public final class ViewSessionInputBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView viewSessionInputEditableIcon;

  @NonNull
  public final AppCompatTextView viewSessionInputLabel;

  @NonNull
  public final AppCompatEditText viewSessionInputValue;

  public ViewSessionInputBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView viewSessionInputEditableIcon, @NonNull AppCompatTextView viewSessionInputLabel, @NonNull AppCompatEditText viewSessionInputValue) {
    this.rootView = rootView;
    this.viewSessionInputEditableIcon = viewSessionInputEditableIcon;
    this.viewSessionInputLabel = viewSessionInputLabel;
    this.viewSessionInputValue = viewSessionInputValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
