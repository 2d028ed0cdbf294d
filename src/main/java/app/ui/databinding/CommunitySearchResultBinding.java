package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ongo.client.android.R;

public final class CommunitySearchResultBinding extends CommunitySearchResultBindingBase {
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  static {
    // Only the avatar is mapped. Slots 1 and 2 hold the name and subtitle views, and the count 4
    // covers slots 0 to 3.
    viewIdIndexes.put(R.ViewIds.community_search_result_avatar, 3);
  }

  public final TextView nameView;
  public final TextView subtitleView;

  public CommunitySearchResultBinding(View root) {
    this(root, androidx.databinding.t_2.h(root, 4, null, viewIdIndexes));
  }

  private CommunitySearchResultBinding(View root, Object[] bindings) {
    super(null, root, (ImageView) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.nameView = (TextView) bindings[1];
    this.nameView.setTag(null);
    this.subtitleView = (TextView) bindings[2];
    this.subtitleView.setTag(null);
    root.setTag(R.ViewIds.dataBinding, this);
    f();
  }

  @Override
  public final void a() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under one lock, so a bit raised during the pass is kept for the next
      // one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String name = this.mName;
    java.lang.String subtitle = this.mSubtitle;
    // Name reacts to bits 1 and 4, and subtitle to bits 2 and 4. f() sets bit 4, so a full rebind
    // refreshes both.
    long subtitleDirtyFlags = dirtyFlags & 6;

    if ((dirtyFlags & 5) != 0) {
      com.bumptech.glide.d_2.B(this.nameView, name);
    }

    if (subtitleDirtyFlags != 0) {
      com.bumptech.glide.d_2.B(this.subtitleView, subtitle);
    }
  }

  @Override
  public final boolean e() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean j(int localFieldId, int fieldId, Object variable) {
    return false;
  }

  @Override
  public final void f() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    l();
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
