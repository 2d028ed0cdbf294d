/*
 * Binds the review dialog. executeBindings snapshots and clears the dirty bits under the lock,
 * then copies each string or flag into its view only when that view's mask intersects the
 * snapshot. invalidateAll sets bit 32, which every mask shares, so after it all five views are
 * refreshed from the current field values.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DialogReviewBindingImpl extends DialogReviewBinding {
   public static final SparseIntArray viewIndexMap = new SparseIntArray();
   public long dirtyFlags;
   public final TextView titleLabel;
   public final TextView messageLabel;

   static {
      // Only slot 6 is located by id; slots 0 to 5 of the seven-slot array are not in this map, so
      // mapBindings fills them from the views' binding tags.
      viewIndexMap.put(R.id.dialogReviewImage, 6);
   }

   public DialogReviewBindingImpl(View view) {
      this(view, ViewDataBinding.mapBindings(null, view, 7, null, viewIndexMap));
   }

   private DialogReviewBindingImpl(View view, Object[] bindings) {
      super(null, view, (AppCompatButton)bindings[4], (RatingBar)bindings[3], (AppCompatButton)bindings[5]);
      ImageView reviewImage = (ImageView)bindings[6];
      this.dirtyFlags = -1L;
      // Clears the tags that mapBindings read to find these views.
      this.primaryButton.setTag(null);
      this.ratingBar.setTag(null);
      this.secondaryButton.setTag(null);
      ((LinearLayout)bindings[0]).setTag(null);
      this.titleLabel = (TextView)bindings[1];
      this.titleLabel.setTag(null);
      this.messageLabel = (TextView)bindings[2];
      this.messageLabel.setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      // The flags are read and reset together under the lock, so bits set while the views are
      // being updated survive for the next pass.
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String secondaryText = this.secondaryButtonText;
      Boolean enabled = this.ratingEnabled;
      String title = this.titleText;
      String primaryText = this.primaryButtonText;
      String message = this.messageText;
      // Each mask is one view's own bit plus 32: 33 secondary button, 34 rating, 36 title, 40
      // primary button, 48 message. Example: after invalidateAll dirty is 32, and 32 & 40 = 32, so
      // the primary button text is set.
      long secondaryDirty = dirty & 33L;
      long ratingDirty = dirty & 34L;
      // The rating bar only accepts input while rating is enabled
      boolean indicator = ratingDirty != 0L ? ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(enabled))) : false;
      long titleDirty = dirty & 36L;
      long messageDirty = dirty & 48L;
      if ((dirty & 40L) != 0L) {
         TextViewBindingAdapter.setText(this.primaryButton, primaryText);
      }

      if (ratingDirty != 0L) {
         // setIsIndicator(true) makes the bar display-only; a null ratingEnabled unboxes to false,
         // so indicator becomes true.
         this.ratingBar.setIsIndicator(indicator);
      }

      if (secondaryDirty != 0L) {
         TextViewBindingAdapter.setText(this.secondaryButton, secondaryText);
      }

      if (titleDirty != 0L) {
         TextViewBindingAdapter.setText(this.titleLabel, title);
      }

      if (messageDirty != 0L) {
         TextViewBindingAdapter.setText(this.messageLabel, message);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 32L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
