/*
 * Connects the onboarding new-account dialog layout to the view fields of ButtonBarBinding,
 * without binding any data. The constructor finds the five id-mapped views plus the root, hands
 * them to the base class, registers itself on the root and marks itself dirty. Because no view
 * takes a bound value, a binding pass only clears that flag.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import com.google.android.material.button.MaterialButton;

public final class OnboardingNewAccountDialogBinding extends ButtonBarBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 hold the views found by id, and slot 0 holds the root ConstraintLayout, so
    // mapBindings needs 6 slots.
    sViewsWithIds.put(R.id.onboardingV2NewAccountDialogClose, 1);
    sViewsWithIds.put(R.id.onboardingV2NewAccountDialogTitle, 2);
    sViewsWithIds.put(R.id.onboardingV2NewAccountDialogBody, 3);
    sViewsWithIds.put(R.id.onboardingV2NewAccountDialogCTA, 4);
    sViewsWithIds.put(R.id.onboardingV2NewAccountDialogCancel, 5);
  }

  public OnboardingNewAccountDialogBinding(View root) {
    this(null, root, mapBindings(null, root, 6, null, sViewsWithIds));
  }

  private OnboardingNewAccountDialogBinding(Object bindingComponent, View root, Object[] bindings) {
    // The base constructor gets the views in a different order from their slots: body (3),
    // call-to-action (4), cancel (5), then close (1).
    super(null, root,  (AppCompatTextView) bindings[3], (MaterialButton) bindings[4], 
    (AppCompatButton) bindings[5], (AppCompatImageButton) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Clearing the flag is all a pass does here, but it still matters: hasPendingBindings reports
    // true for as long as the flag is non-zero.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
