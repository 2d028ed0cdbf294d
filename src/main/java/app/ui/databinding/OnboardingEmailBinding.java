/*
 * Binds the email step of onboarding. The public constructor has mapBindings locate seventeen
 * views, and the private one hands fifteen of them to the base class in the order its constructor
 * expects. No expressions are bound, so executeBindings only clears the dirty flags. invalidateAll
 * sets one flag and requests a rebind, which keeps hasPendingBindings true until that pass runs.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ongo.client.android.R;

import com.google.android.material.button.MaterialButton;
import com.telvora.android.ui.input.OGInput;

public final class OnboardingEmailBinding extends SignUpFormBaseBinding {
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  static {
    // Slots 1 to 16 come from view ids, and slot 0, the root ConstraintLayout, is found by its
    // binding tag. That is why the size passed to mapBindings is one more than the highest slot.
    viewIdIndexes.put(R.id.onboardingV2EmailScrollview, 1);
    viewIdIndexes.put(R.id.onboardingV2EmailHeader, 2);
    viewIdIndexes.put(R.id.onboardingV2EmailSubheader, 3);
    viewIdIndexes.put(R.id.onboardingV2EmailAddressInput, 4);
    viewIdIndexes.put(R.id.onboardingV2EmailCodeInput, 5);
    viewIdIndexes.put(R.id.onboardingV2EmailCode0, 6);
    viewIdIndexes.put(R.id.onboardingV2EmailCode1, 7);
    viewIdIndexes.put(R.id.onboardingV2EmailCode2, 8);
    viewIdIndexes.put(R.id.onboardingV2EmailCode3, 9);
    viewIdIndexes.put(R.id.onboardingV2EmailCode4, 10);
    viewIdIndexes.put(R.id.onboardingV2EmailCode5, 11);
    viewIdIndexes.put(R.id.onboardingV2EmailResendDisclaimer, 12);
    viewIdIndexes.put(R.id.onboardingV2EmailResend, 13);
    viewIdIndexes.put(R.id.onboardingV2EmailContinue, 14);
    viewIdIndexes.put(R.id.onboardingV2EmailPoweredByOngo, 15);
    viewIdIndexes.put(R.id.onboardingV2EmailIndicator, 16);
  }

  public OnboardingEmailBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 17, null, viewIdIndexes));
  }

  private OnboardingEmailBinding(View root, Object[] bindings) {
    // The six code cells go in as slots 6 to 11 in order, and the code input layout from slot 5
    // comes after them, so the base parameters are not in slot order.
    super(null, root, (OGInput) bindings[4],
        (AppCompatEditText) bindings[6],
        (AppCompatEditText) bindings[7],
        (AppCompatEditText) bindings[8],
        (AppCompatEditText) bindings[9],
        (AppCompatEditText) bindings[10],
        (AppCompatEditText) bindings[11],
        (LinearLayoutCompat) bindings[5],
        (MaterialButton) bindings[14],
        (AppCompatTextView) bindings[2],
        (FrameLayout) bindings[16],
        (AppCompatImageView) bindings[15],
        (MaterialButton) bindings[13],
        (AppCompatTextView) bindings[12],
        (AppCompatTextView) bindings[3]);
    ScrollView onboardingV2EmailScrollview = (ScrollView) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The field initializer sets mDirtyFlags to all ones just after the super call; this replaces
    // that value with 1 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
