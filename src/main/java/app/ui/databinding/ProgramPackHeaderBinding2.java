package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ongo.client.android.R;

import bindings.AbstractUpsellCardBinding;

/**
 * Binds the program pack header. The base receives only the root, so the image and text views are
 * not kept.
 */
public final class ProgramPackHeaderBinding2 extends AbstractUpsellCardBinding {
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  static {
    viewIdIndexes.put(R.ViewIds.programPackHeaderText, 1);
    viewIdIndexes.put(R.ViewIds.programPackHeaderImage, 2);
  }

  public ProgramPackHeaderBinding2(View root) {
    this(root, androidx.databinding.t_2.h(root, 3, null, viewIdIndexes));
  }

  private ProgramPackHeaderBinding2(View root, Object[] bindings) {
    super(null, root);
    // The casts still check view types, so a layout change to either view throws
    // ClassCastException during construction.
    AppCompatImageView programPackHeaderImage = (AppCompatImageView) bindings[2];
    AppCompatTextView programPackHeaderText = (AppCompatTextView) bindings[1];
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    root.setTag(R.ViewIds.dataBinding, this);
    f();
  }

  @Override
  public final void a() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void f() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    l();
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

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
