/*
 * Binds a program pack header with a text and an image inside a root layout. The base class
 * receives only the root, and the two views are looked up but held in locals, so this binding
 * exposes neither. With no bound expressions, executeBindings only resets the dirty flags.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ongo.client.android.R;

import bindings.AbstractUpsellCardBinding;

public final class ProgramPackHeaderBinding2 extends AbstractUpsellCardBinding {
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  static {
    viewIdIndexes.put(R.id.programPackHeaderText, 1);
    viewIdIndexes.put(R.id.programPackHeaderImage, 2);
  }

  public ProgramPackHeaderBinding2(View root) {
    // Three slots: 1 and 2 by view id, and 0 for the root LinearLayoutCompat, found by its tag,
    // which is cleared once mapped.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, viewIdIndexes));
  }

  private ProgramPackHeaderBinding2(View root, Object[] bindings) {
    super(null, root);
    AppCompatImageView programPackHeaderImage = (AppCompatImageView) bindings[2];
    AppCompatTextView programPackHeaderText = (AppCompatTextView) bindings[1];
    ((LinearLayoutCompat) bindings[0]).setTag(null);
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
