/*
 * Locates the views of a form with first-name, last-name and email inputs, a checkbox, a button
 * and an indicator frame, and hands them to the base type. The constructor maps 9 slots, clears
 * the root's binding tag, registers the binding on the root and calls invalidateAll. That call
 * sets bit 1 and requests a rebind. executeBindings writes no views and only clears the flags, so
 * hasPendingBindings reports true until the first pass has run.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android.R;

import com.google.android.material.button.MaterialButton;
import com.telvora.android.ui.input.OGInput;

public final class OnboardingCreateBinding extends LoginFormBinding {
   public long dirtyFlags = -1L;
   /**
    * Slots 1 to 8 are found by view ID; slot 0, the root layout, comes from its binding tag.
    */
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

   static {
      VIEW_ID_MAP.put(R.id.onboardingV2CreateHeader, 1);
      VIEW_ID_MAP.put(R.id.onboardingV2CreateFirstName, 2);
      VIEW_ID_MAP.put(R.id.onboardingV2CreateLastName, 3);
      VIEW_ID_MAP.put(R.id.onboardingV2CreateEmail, 4);
      VIEW_ID_MAP.put(R.id.onboardingV2CreateDisclaimer, 5);
      VIEW_ID_MAP.put(R.id.onboardingV2CreateCTA, 6);
      VIEW_ID_MAP.put(R.id.onboardingV2CreatePoweredByOngo, 7);
      VIEW_ID_MAP.put(R.id.onboardingV2CreateIndicator, 8);
   }

   public OnboardingCreateBinding(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 9, null, VIEW_ID_MAP));
   }

   private OnboardingCreateBinding(View root, Object[] views) {
      // Arguments follow the base's parameter order, not slot order: slot 6, the call-to-action
      // button, comes first, and slots 4, 2 and 3 are the email, first-name and last-name inputs.
      super(null, root, (MaterialButton)views[6], (AppCompatCheckBox)views[5], (OGInput)views[4], (OGInput)views[2], (FrameLayout)views[8], (OGInput)views[3]);
      AppCompatTextView headerText = (AppCompatTextView)views[1];
      AppCompatImageView poweredByImage = (AppCompatImageView)views[7];
      ((ConstraintLayout)views[0]).setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         // With no bound values, clearing the flags is the whole pass.
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Any bit would do here, since executeBindings reads none; setting one is what makes
         // hasPendingBindings true.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
