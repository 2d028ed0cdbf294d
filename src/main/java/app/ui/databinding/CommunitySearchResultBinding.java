/*
 * Binds a search result row. The constructor finds the row's views, and executeBindings then
 * copies the name and subtitle strings held in the base class into two text views. invalidateAll
 * sets bit 4, which falls inside both masks that executeBindings checks (5 and 6), so a full
 * invalidate rewrites both texts. hasPendingBindings reports whether any bit is still set.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ongo.client.android.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CommunitySearchResultBinding extends CommunitySearchResultBindingBase {
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  static {
    // Only the avatar is found by id, in slot 3; the binding library fills slots 0 to 2 from the
    // views' binding tags, which the constructor then clears.
    viewIdIndexes.put(R.id.community_search_result_avatar, 3);
  }

  public final TextView nameView;
  public final TextView subtitleView;

  public CommunitySearchResultBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, viewIdIndexes));
  }

  private CommunitySearchResultBinding(View root, Object[] bindings) {
    super(null, root, (ImageView) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.nameView = (TextView) bindings[1];
    this.nameView.setTag(null);
    this.subtitleView = (TextView) bindings[2];
    this.subtitleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, so a setter that runs during the pass keeps its
    // bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String name = this.mName;
    java.lang.String subtitle = this.mSubtitle;
    long subtitleDirtyFlags = dirtyFlags & 6;

    if ((dirtyFlags & 5) != 0) {
      TextViewBindingAdapter.setText(this.nameView, name);
    }

    if (subtitleDirtyFlags != 0) {
      TextViewBindingAdapter.setText(this.subtitleView, subtitle);
    }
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

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
