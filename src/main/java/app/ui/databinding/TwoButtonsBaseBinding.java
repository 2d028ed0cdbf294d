/*
 * Holds two Material buttons for a subclass that finds them. The constructor takes the positive
 * button before the negative one, and no values are bound or observed.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class TwoButtonsBaseBinding extends ViewDataBinding {
  public final MaterialButton negativeButton;

  public final MaterialButton positiveButton;

  public TwoButtonsBaseBinding(Object _bindingComponent, View _root,
      MaterialButton positiveButton, MaterialButton negativeButton) {
    super(_bindingComponent, _root, 0);
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }
}
