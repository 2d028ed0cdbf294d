/*
 * Holds a text field, its input layout and a button, taken from a subclass constructor and kept as
 * final fields. The zero local field count means the base binding watches no observable objects.
 */
package app.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFieldBindingBase extends androidx.databinding.ViewDataBinding {

  public final AppCompatButton button;
  public final TextInputEditText editText;
  public final TextInputLayout inputLayout;

  public InputFieldBindingBase(Object bindingComponent, View root
    ,AppCompatButton button
    ,TextInputEditText editText
    ,TextInputLayout inputLayout
    ) {
    super(bindingComponent, root, 0);
    this.button = button;
    this.editText = editText;
    this.inputLayout = inputLayout;
  }
}
