/*
 * Binds the program preview header: mapBindings collects the ConstraintLayout root and nine views
 * found by id into ten slots, and those nine views go to the superclass out of slot order. There
 * are no variables or observed fields, so executeBindings just clears the dirty flags.
 * hasPendingBindings is true only between invalidateAll and that clear.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android.R;

public final class ViewHeaderProgramPreviewBindingImpl extends ViewHeaderProgramPreviewBinding {
   /**
    * Holds slots 1 to 9. Adding a view needs a new entry here, a larger slot count in the public
    * constructor and a matching cast in the super call.
    */
   public static final SparseIntArray viewIndexMap = new SparseIntArray();
   public long dirtyFlags;

   public ViewHeaderProgramPreviewBindingImpl(View view) {
      this(view, ViewDataBinding.mapBindings(null, view, 10, null, viewIndexMap));
   }

   private ViewHeaderProgramPreviewBindingImpl(View view, Object[] bindings) {
      // Ten slots: the root at 0 plus the nine mapped views.
      // Arguments are taken out of slot order (1, 6, 7, 2, 9, 5, 3, 8, 4). Each cast must match
      // the view registered at that slot; for example, slot 6 is
      // viewHeaderProgramPreviewImagePlay.
      super(null, view, (ImageView)bindings[1], (AppCompatImageView)bindings[6], (AppCompatTextView)bindings[7], (TextView)bindings[2], (AppCompatTextView)bindings[9], (TextView)bindings[5], (TextView)bindings[3], (AppCompatTextView)bindings[8], (ImageView)bindings[4]);
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   static {
      viewIndexMap.put(R.id.viewHeaderProgramPreviewImage, 1);
      viewIndexMap.put(R.id.viewHeaderProgramPreviewPremium, 2);
      viewIndexMap.put(R.id.viewHeaderProgramPreviewTitle, 3);
      viewIndexMap.put(R.id.viewHeaderProgramPreviewTypeIcon, 4);
      viewIndexMap.put(R.id.viewHeaderProgramPreviewSubtitle, 5);
      viewIndexMap.put(R.id.viewHeaderProgramPreviewImagePlay, 6);
      viewIndexMap.put(R.id.viewHeaderProgramPreviewPlay, 7);
      viewIndexMap.put(R.id.viewHeaderProgramPreviewTotalSession, 8);
      viewIndexMap.put(R.id.viewHeaderProgramPreviewSessionCountLabel, 9);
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
         // hasPendingBindings checks only for nonzero flags; the rebind that requestRebind
         // schedules clears them.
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
