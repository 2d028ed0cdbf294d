/*
 * Binds a subscription cancel confirmation screen. Of its nine mapped views, only the
 * call-to-action and continue buttons are passed to the base class. The rest (a background image,
 * headings, plan text and a detail container) are looked up but held in locals. Nothing is bound
 * by expression, so executeBindings only resets the flag that invalidateAll sets.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ongo.client.android.R;

import com.google.android.material.button.MaterialButton;

public final class SubscriptionCancelConfirmationBinding extends TwoButtonsBaseBinding {
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  static {
    // Slots 1 to 8 come from view ids, and slot 0 is the root ConstraintLayout, matched by its
    // binding tag; that is why nine slots are requested.
    viewIdIndexes.put(R.id.subscriptionCancelConfirmationBackground, 1);
    viewIdIndexes.put(R.id.subscriptionCancelConfirmationTitle, 2);
    viewIdIndexes.put(R.id.subscriptionCancelConfirmationSubtitle, 3);
    viewIdIndexes.put(R.id.subscriptionCancelConfirmationPlan, 4);
    viewIdIndexes.put(R.id.subscriptionCancelConfirmationDetailContainer, 5);
    viewIdIndexes.put(R.id.subscriptionCancelConfirmationAreYouSure, 6);
    viewIdIndexes.put(R.id.subscriptionCancelConfirmationCTA, 7);
    viewIdIndexes.put(R.id.subscriptionCancelConfirmationContinue, 8);
  }

  public SubscriptionCancelConfirmationBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 9, null, viewIdIndexes));
  }

  private SubscriptionCancelConfirmationBinding(View root, Object[] bindings) {
    // The base constructor depends on order: the button from slot 7 goes first and the one from
    // slot 8 second.
    super(null, root, (MaterialButton) bindings[7], (MaterialButton) bindings[8]);
    AppCompatTextView subscriptionCancelConfirmationAreYouSure = (AppCompatTextView) bindings[6];
    AppCompatImageView subscriptionCancelConfirmationBackground = (AppCompatImageView) bindings[1];
    LinearLayoutCompat subscriptionCancelConfirmationDetailContainer = (LinearLayoutCompat) bindings[5];
    AppCompatTextView subscriptionCancelConfirmationPlan = (AppCompatTextView) bindings[4];
    AppCompatTextView subscriptionCancelConfirmationSubtitle = (AppCompatTextView) bindings[3];
    AppCompatTextView subscriptionCancelConfirmationTitle = (AppCompatTextView) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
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
