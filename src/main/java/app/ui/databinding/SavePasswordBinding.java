/*
 * Finds the password screen's views by id and passes them to SavePasswordBaseBinding. It binds no
 * data, so its binding pass only clears the pending flag. The constructor registers the binding on
 * the root view and marks it dirty, so hasPendingBindings stays true until the first pass runs.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import com.google.android.material.textfield.TextInputEditText;

public final class SavePasswordBinding extends SavePasswordBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.savePasswordProgressIndicator, 1);
    sViewsWithIds.put(R.id.avatarImageView, 2);
    sViewsWithIds.put(R.id.createPasswordUsernameText, 3);
    sViewsWithIds.put(R.id.outlinedTextField, 4);
    sViewsWithIds.put(R.id.createPasswordEmailEditText, 5);
    sViewsWithIds.put(R.id.createPasswordEditText, 6);
    sViewsWithIds.put(R.id.createPasswordConfirmEditText, 7);
    sViewsWithIds.put(R.id.savePasswordButton, 8);
  }

  public SavePasswordBinding(View root) {
    // 9 slots are needed: the ids map to slots 1 to 8, and slot 0 is the root FrameLayout whose
    // tag is cleared below.
    this(null, root, mapBindings(null, root, 9, null, sViewsWithIds));
  }

  private SavePasswordBinding(Object bindingComponent, View root, Object[] bindings) {
    // The casts pick views by slot in the base constructor's order: avatar (2), confirm (7),
    // password (6), email (5), username (3), save (8), progress (1). A view of another type at any
    // of these slots throws ClassCastException.
    super(null, root,  (ImageView) bindings[2], (TextInputEditText) bindings[7]
    , (TextInputEditText) bindings[6], (TextInputEditText) bindings[5], 
    (TextView) bindings[3], (AppCompatButton) bindings[8], (ProgressBar) bindings[1]
    );
    ((FrameLayout) bindings[0]).setTag(null);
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
        // No view takes a bound value, so a pass only resets the flag that invalidateAll set.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
