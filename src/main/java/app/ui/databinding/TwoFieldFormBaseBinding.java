/*
 * Holds a form of two EditText fields, a submit button and its ConstraintLayout, set once by a
 * subclass constructor. It binds no values and observes no fields.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class TwoFieldFormBaseBinding extends ViewDataBinding {
  public final EditText latitudeEditText;

  public final MaterialButton submitButton;

  public final EditText longitudeEditText;

  public final ConstraintLayout rootLayout;

  /**
   * The arguments come in this order: layout first, then latitude before longitude, then the
   * button.
   */
  public TwoFieldFormBaseBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, EditText latitudeEditText, EditText longitudeEditText,
      MaterialButton submitButton) {
    super(_bindingComponent, _root, 0);
    this.latitudeEditText = latitudeEditText;
    this.submitButton = submitButton;
    this.longitudeEditText = longitudeEditText;
    this.rootLayout = rootLayout;
  }
}
