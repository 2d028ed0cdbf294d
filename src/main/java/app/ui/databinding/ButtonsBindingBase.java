/*
 * Holds the title, message and three buttons of a dialog-style layout, so a subclass can pass
 * these views in once from its constructor and keep them as final fields.
 */
package app.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonsBindingBase extends androidx.databinding.ViewDataBinding {

  public final AppCompatTextView messageView;
  public final MaterialButton cancelButton;
  public final AppCompatTextView titleView;
  public final MaterialButton confirmButton;
  public final MaterialButton continueButton;

  /**
   * Passes zero as the local field count, so the base binding watches no observable objects for
   * this layout.
   */
  public ButtonsBindingBase(Object _bindingComponent, View _root, AppCompatTextView messageView, MaterialButton cancelButton, AppCompatTextView titleView, MaterialButton confirmButton, MaterialButton continueButton) {
    super(_bindingComponent, _root, 0);
    this.messageView = messageView;
    this.cancelButton = cancelButton;
    this.titleView = titleView;
    this.confirmButton = confirmButton;
    this.continueButton = continueButton;
  }
}
