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

/**
 * Binds the account creation form. No values are bound, so executeBindings only clears the dirty
 * flags and never touches a view.
 */
public final class OnboardingCreateBinding extends LoginFormBinding {
   public long dirtyFlags = -1L;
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
      // Index 0 is the root ConstraintLayout, found by its tag. Indexes 1–8 come from VIEW_ID_MAP,
      // so the array size is 9.
      Object[] views = ViewDataBinding.mapBindings(root, 9, null, VIEW_ID_MAP);
      MaterialButton ctaButton = (MaterialButton)views[6];
      AppCompatCheckBox disclaimerBox = (AppCompatCheckBox)views[5];
      OGInput emailInput = (OGInput)views[4];
      OGInput firstNameInput = (OGInput)views[2];
      AppCompatTextView headerText = (AppCompatTextView)views[1];
      FrameLayout indicatorContainer = (FrameLayout)views[8];
      OGInput lastNameInput = (OGInput)views[3];
      AppCompatImageView poweredByImage = (AppCompatImageView)views[7];
      super(null, root, ctaButton, disclaimerBox, emailInput, firstNameInput, indicatorContainer, lastNameInput);
      ((ConstraintLayout)views[0]).setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      // Cleared under the lock so hasPendingBindings, which reads under the same lock, sees a
      // consistent value from any thread.
      synchronized (this) {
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
         // Bit 1 is the only flag. Setting it makes hasPendingBindings report true until the next
         // executeBindings.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean j(int localFieldId, int fieldId, Object object) {
      return false;
   }
}
