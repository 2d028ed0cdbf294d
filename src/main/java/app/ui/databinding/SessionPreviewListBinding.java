/*
 * Binds a session preview list. A title text view and a recycler view are handed to the base
 * class, and the root linear layout has its binding tag cleared. No expressions are bound, so a
 * rebind pass only clears the flag set by invalidateAll.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android.R;

public final class SessionPreviewListBinding extends SessionPreviewListBindingBase {
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  static {
    viewIdIndexes.put(R.id.sessionPreviewListTitle, 1);
    viewIdIndexes.put(R.id.sessionPreviewListRecyclerView, 2);
  }

  public SessionPreviewListBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, viewIdIndexes));
  }

  private SessionPreviewListBinding(View root, Object[] bindings) {
    // The base takes the root first and the binding component last, so null goes at the end of the
    // argument list rather than the start.
    super(root, (TextView) bindings[1], (RecyclerView) bindings[2], null);
    ((LinearLayout) bindings[0]).setTag(null);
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
