/*
 * Binds a run tracker screen. The header image, the title and subtitle text views and the start
 * button go to the base class, and executeBindings copies the title and subtitle strings held
 * there into those text views.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ongo.client.android.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SessionRunTrackerBinding extends UserInfoBaseBinding {
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  static {
    viewIdIndexes.put(R.id.sessionRunTrackerStartButton, 3);
    viewIdIndexes.put(R.id.sessionRunTrackerHeaderImage, 4);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 4 lies in both masks, 5 for the title and 6 for the subtitle, so a full invalidate
      // rewrites both texts. Bit 1 alone would touch only the title, and bit 2 alone only the
      // subtitle.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = this.title;
    java.lang.String subtitle = this.subtitle;
    long titleDirtyFlags = dirtyFlags & 5;
    if ((dirtyFlags & 6) != 0) {
      TextViewBindingAdapter.setText(this.subtitleText, subtitle);
    }
    if (titleDirtyFlags != 0) {
      TextViewBindingAdapter.setText(this.titleText, title);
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

  public SessionRunTrackerBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, viewIdIndexes));
  }

  private SessionRunTrackerBinding(View root, Object[] bindings) {
    // The subtitle view comes from slot 2 and the title view from slot 1. Neither has an id entry,
    // so both are matched by tag, and their tags are cleared below.
    super(root, (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[1],
        (AppCompatButton) bindings[3], null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
