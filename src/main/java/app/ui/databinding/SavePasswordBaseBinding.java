/*
 * Holds the views of a password-creation screen as public final fields, set once by a subclass
 * constructor: the avatar, username text, email, password and confirm fields, save button and
 * progress bar. No values are bound here, and the 0 passed to ViewDataBinding means no fields are
 * observed, so callers read and write these views directly.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class SavePasswordBaseBinding extends ViewDataBinding {
  public final AppCompatButton saveButton;

  public final ImageView avatarImage;

  public final TextView usernameText;

  public final TextInputEditText confirmPasswordEditText;

  public final ProgressBar progressBar;

  public final TextInputEditText passwordEditText;

  public final TextInputEditText emailEditText;

  /**
   * The parameter order differs from the field order, so a subclass must pass each view in the
   * position given in this list.
   */
  public SavePasswordBaseBinding(Object _bindingComponent, View _root,
      ImageView avatarImage, TextInputEditText confirmPasswordEditText,
      TextInputEditText passwordEditText, TextInputEditText emailEditText, TextView usernameText,
      AppCompatButton saveButton, ProgressBar progressBar) {
    super(_bindingComponent, _root, 0);
    this.saveButton = saveButton;
    this.avatarImage = avatarImage;
    this.usernameText = usernameText;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.progressBar = progressBar;
    this.passwordEditText = passwordEditText;
    this.emailEditText = emailEditText;
  }
}
