/*
 * Binds a profile post card. Most views go to the base class, while the quote row and its text
 * view are kept here, and executeBindings binds a title string as the quote. setTitle sets bit 2
 * and invalidateAll sets bit 4, and both lie inside mask 6. Either one therefore makes the next
 * pass set the quote text and choose the row's visibility from whether the title is null.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ongo.client.android.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProfilePostBinding extends WorkoutCardBaseBinding {
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  static {
    viewIdIndexes.put(R.id.profileDataWorkoutTimestamp, 3);
    viewIdIndexes.put(R.id.profilePostCardContainer, 4);
    viewIdIndexes.put(R.id.profilePostTitle, 5);
    viewIdIndexes.put(R.id.profilePostAvatarView, 6);
    viewIdIndexes.put(R.id.profileQuoteTextView, 7);
    viewIdIndexes.put(R.id.profilePostResourcePreview, 8);
    viewIdIndexes.put(R.id.profileResponseAvatarView, 9);
  }

  public final LinearLayout quoteContainer;
  public final TextView quoteView;

  public ProfilePostBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 10, null, viewIdIndexes));
  }

  /**
   * Slots 1 and 2, the quote row and its text, have no id entry and are matched by their binding
   * tags, which are cleared below together with the card container's.
   */
  private ProfilePostBinding(View root, Object[] bindings) {
    super(null, root, (ImageView) bindings[6], (LinearLayout) bindings[4],
        (ConstraintLayout) bindings[0], (ImageView) bindings[8], (TextView) bindings[5],
        (TextView) bindings[7], (ImageView) bindings[9]);
    FrameLayout profileDataWorkoutTimestamp = (FrameLayout) bindings[3];
    this.quoteContainer = (LinearLayout) bindings[1];
    this.quoteContainer.setTag(null);
    this.quoteView = (TextView) bindings[2];
    this.quoteView.setTag(null);
    this.cardContainer.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int quoteContainerVISIBLEGONE = 0;

    java.lang.String title = this.title;
    boolean quoteTitleNotNull = false;
    long titleDirtyFlags = dirtyFlags & 6;

    // Example: after setTitle with a non-null string the flags are 2, and 2 & 6 is nonzero, so the
    // row becomes VISIBLE. With null the row becomes GONE, and null is still passed to the text
    // view.
    if (titleDirtyFlags != 0) {
      quoteTitleNotNull = (title) != (null);
      if (titleDirtyFlags != 0) {
        if (quoteTitleNotNull) {
          // Bits 16 and 8 are set only in the local copy, and nothing later in this method reads
          // them.
          dirtyFlags |= 16;
        }
        else {
          dirtyFlags |= 8;
        }
      }

      // the quote container is hidden when there is no text to show
      quoteContainerVISIBLEGONE = ((quoteTitleNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }

    if ((dirtyFlags & 6) != 0) {
      this.quoteContainer.setVisibility(quoteContainerVISIBLEGONE);
      TextViewBindingAdapter.setText(this.quoteView, title);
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
  public final void setTitle(java.lang.String title) {
    this.title = title;
    // The bit is ORed in rather than assigned, so a pending full invalidate (bit 4) is not lost
    // when the title changes before the pass runs.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(50);
    requestRebind();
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
