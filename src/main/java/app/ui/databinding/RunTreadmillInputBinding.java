/*
 * Binds a treadmill run entry form. The root layout, the distance and duration fields and the save
 * button go to the base class, while the header image and title are only looked up. No expressions
 * are bound, so executeBindings clears the flags and does nothing else.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ongo.client.android.R;

import com.google.android.material.button.MaterialButton;

public final class RunTreadmillInputBinding extends TwoFieldFormBaseBinding {
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  static {
    viewIdIndexes.put(R.id.runInputHeaderImage, 1);
    viewIdIndexes.put(R.id.runTreadmillInputTitle, 2);
    viewIdIndexes.put(R.id.runTreadmillInputSaveButton, 3);
    viewIdIndexes.put(R.id.runTreadmillInputDistance, 4);
    viewIdIndexes.put(R.id.runTreadmillInputDuration, 5);
  }

  public RunTreadmillInputBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 6, null, viewIdIndexes));
  }

  private RunTreadmillInputBinding(View root, Object[] bindings) {
    // Distance comes from slot 4 and duration from slot 5, passed in that order before the save
    // button from slot 3.
    super(null, root, (ConstraintLayout) bindings[0], (EditText) bindings[4],
        (EditText) bindings[5], (MaterialButton) bindings[3]);
    ImageView runInputHeaderImage = (ImageView) bindings[1];
    TextView runTreadmillInputTitle = (TextView) bindings[2];
    this.rootLayout.setTag(null);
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
      // Any nonzero value works here, because executeBindings ignores which bits are set; it only
      // has to keep hasPendingBindings true until the pass.
      mDirtyFlags = 0x4L;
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
