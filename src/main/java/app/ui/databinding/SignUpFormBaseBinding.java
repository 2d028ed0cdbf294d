/*
 * Holds the views of a sign-up form: an OGInput, six text fields, a form container, two buttons,
 * title, description and footer text, an icon and a progress container. A subclass finds these
 * views and passes them up once. Nothing is bound or observed here, so callers use the views
 * directly.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.telvora.android.ui.input.OGInput;

public abstract class SignUpFormBaseBinding extends ViewDataBinding {
  public final MaterialButton secondaryButton;

  public final AppCompatEditText nameEditText;

  public final AppCompatTextView titleText;

  public final AppCompatEditText phoneEditText;

  public final MaterialButton continueButton;

  public final AppCompatImageView iconImage;

  public final AppCompatEditText emailEditText;

  public final LinearLayoutCompat formContainer;

  public final AppCompatEditText passwordEditText;

  public final OGInput inputField;

  public final AppCompatEditText codeEditText;

  public final AppCompatEditText confirmEditText;

  public final AppCompatTextView footerText;

  public final FrameLayout progressContainer;

  public final AppCompatTextView descriptionText;

  /**
   * The parameter order is not the field order. The OGInput comes first, and the two
   * MaterialButtons are separated by the title, progress and icon views, so a subclass must match
   * each argument to this list rather than to the fields.
   */
  public SignUpFormBaseBinding(Object _bindingComponent, View _root,
      OGInput inputField, AppCompatEditText nameEditText, AppCompatEditText emailEditText,
      AppCompatEditText passwordEditText, AppCompatEditText confirmEditText,
      AppCompatEditText phoneEditText, AppCompatEditText codeEditText,
      LinearLayoutCompat formContainer, MaterialButton continueButton, AppCompatTextView titleText,
      FrameLayout progressContainer, AppCompatImageView iconImage, MaterialButton secondaryButton,
      AppCompatTextView descriptionText, AppCompatTextView footerText) {
    // 0 declares no observable fields, so no change callbacks arrive for this binding.
    super(_bindingComponent, _root, 0);
    this.secondaryButton = secondaryButton;
    this.nameEditText = nameEditText;
    this.titleText = titleText;
    this.phoneEditText = phoneEditText;
    this.continueButton = continueButton;
    this.iconImage = iconImage;
    this.emailEditText = emailEditText;
    this.formContainer = formContainer;
    this.passwordEditText = passwordEditText;
    this.inputField = inputField;
    this.codeEditText = codeEditText;
    this.confirmEditText = confirmEditText;
    this.footerText = footerText;
    this.progressContainer = progressContainer;
    this.descriptionText = descriptionText;
  }
}
