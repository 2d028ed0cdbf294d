/*
 * Holds a dialog's title, message and two buttons as public final views, which a subclass finds
 * and passes up. It binds no values itself, and the 0 given to ViewDataBinding means it observes
 * no fields, so callers set text and click handling on the views directly.
 */
package app.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogBaseBinding extends ViewDataBinding {
  public final AppCompatButton primaryButton;

  public final MaterialButton secondaryButton;

  public final AppCompatTextView messageText;

  public final AppCompatTextView titleText;

  public DialogBaseBinding(Object _bindingComponent, View _root,
      AppCompatButton primaryButton, MaterialButton secondaryButton, AppCompatTextView messageText,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, 0);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }
}
