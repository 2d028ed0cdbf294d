/*
 * Abstract data binding base for a button bar that holds the title text and the primary, secondary
 * and close buttons as final view references, each assigned once by the constructor from views a
 * subclass has already located.
 */
package app.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBarBinding extends ViewDataBinding {
   public final AppCompatImageButton closeButton;
   public final MaterialButton primaryButton;
   public final AppCompatButton secondaryButton;
   public final AppCompatTextView titleText;

   public ButtonBarBinding(Object bindingComponent, View root, AppCompatTextView titleText, MaterialButton primaryButton, AppCompatButton secondaryButton, AppCompatImageButton closeButton) {
      // The 0 is the local field count, so this base observes no fields of its own.
      super(bindingComponent, root, 0);
      this.titleText = titleText;
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.closeButton = closeButton;
   }
}
