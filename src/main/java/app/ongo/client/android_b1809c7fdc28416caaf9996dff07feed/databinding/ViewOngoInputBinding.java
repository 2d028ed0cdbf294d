package app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of view_ongo_input: the title, the text field in its layout, and the error line.
 * OGInput looks the views up and builds it.
 */
public final class ViewOngoInputBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final TextView inputError;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView inputTitle;

  public ViewOngoInputBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText inputEditText, @NonNull TextView inputError, @NonNull TextInputLayout inputLayout, @NonNull TextView inputTitle) {
    this.rootView = rootView;
    this.inputEditText = inputEditText;
    this.inputError = inputError;
    this.inputLayout = inputLayout;
    this.inputTitle = inputTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
