/*
 * Binds a location permission dialog with a title, a message and confirm and cancel buttons, all
 * passed to the base class. Nothing is bound by expression, so executeBindings just clears the
 * flag that invalidateAll sets.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ongo.client.android.R;

import com.google.android.material.button.MaterialButton;

public final class PermissionLocationDialogBinding extends DialogBaseBinding {
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  static {
    viewIdIndexes.put(R.id.dialogPermissionLocationTitle, 1);
    viewIdIndexes.put(R.id.dialogPermissionLocationMessage, 2);
    viewIdIndexes.put(R.id.dialogPermissionLocationButtonConfirm, 3);
    viewIdIndexes.put(R.id.dialogPermissionLocationButtonCancel, 4);
  }

  public PermissionLocationDialogBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, viewIdIndexes));
  }

  private PermissionLocationDialogBinding(View root, Object[] bindings) {
    // The base takes the views in reverse slot order: cancel from slot 4, confirm from 3, message
    // from 2 and title from 1. Slot 0 is the root layout, found by its tag.
    super(null, root, (AppCompatButton) bindings[4], (MaterialButton) bindings[3],
        (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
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
