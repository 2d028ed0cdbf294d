/*
 * Finds the session preview's title and list by id and passes them to SessionPreviewBaseBinding.
 * It binds no data, so its binding pass only clears the pending flag that invalidateAll sets.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

public final class SessionPreviewBinding3 extends SessionPreviewBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sessionPreviewExpectationsTitle, 1);
    sViewsWithIds.put(R.id.sessionPreviewExpectationsRecyclerView, 2);
  }

  public SessionPreviewBinding3(View root) {
    // 3 slots are needed: the root LinearLayout at 0, the title at 1 and the RecyclerView at 2.
    this(null, root, mapBindings(null, root, 3, null, sViewsWithIds));
  }

  private SessionPreviewBinding3(Object bindingComponent, View root, Object[] bindings) {
    // null is the binding component, passed last to match the parameter order of the base
    // constructor.
    super(root, (TextView) bindings[1], (RecyclerView) bindings[2], null);
    ((LinearLayout) bindings[0]).setTag(null);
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
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
