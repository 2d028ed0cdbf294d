/*
 * Binds a home notification row: mapBindings places the ConstraintLayout root and four views found
 * by id into five slots, and the icon plus two text labels go to the superclass. Nothing is bound
 * to data, so the dirty flags only track whether the rebind scheduled by invalidateAll has run.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android.R;

public final class HomeNotificationItemBindingImpl extends ImageTitleBinding {
   public static final SparseIntArray viewIndexMap = new SparseIntArray();
   public long dirtyFlags;

   public HomeNotificationItemBindingImpl(View view) {
      this(view, ViewDataBinding.mapBindings(null, view, 5, null, viewIndexMap));
   }

   private HomeNotificationItemBindingImpl(View view, Object[] bindings) {
      // Slot 3, the text label, is passed before slot 2, the timestamp label. Both are TextView,
      // so swapping them compiles but binds the wrong label.
      super(null, view, (ImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[2]);
      View bottomBorder = (View)bindings[4];
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   static {
      viewIndexMap.put(R.id.homeNotificationIcon, 1);
      viewIndexMap.put(R.id.homeNotificationTimestampLabel, 2);
      viewIndexMap.put(R.id.homeNotificationTextLabel, 3);
      viewIndexMap.put(R.id.homeNotificationBottomBorder, 4);
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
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
         // requestRebind, called after the lock is released, schedules executeBindings, which
         // resets this to 0.
         this.dirtyFlags = 1L;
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
