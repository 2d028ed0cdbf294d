/*
 * Holds an avatar image, a Material button and an action button that a subclass passes in. Zero
 * local fields means nothing here is observed for changes.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.button.MaterialButton;

public abstract class ImageButtonsBindingBase extends androidx.databinding.ViewDataBinding {

  public final ImageView avatar;
  public final MaterialButton button;
  public final AppCompatButton actionButton;

  public ImageButtonsBindingBase(Object bindingComponent, View root
    ,ImageView avatar
    ,MaterialButton button
    ,AppCompatButton actionButton
    ) {
    super(bindingComponent, root, 0);
    this.avatar = avatar;
    this.button = button;
    this.actionButton = actionButton;
  }
}
