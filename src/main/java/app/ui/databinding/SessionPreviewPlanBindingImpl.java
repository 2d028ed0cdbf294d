/*
 * Binds the session preview plan layout: mapBindings gathers the LinearLayout root and four views
 * found by id into five slots, and the root itself is passed as the superclass's container. No
 * data is bound, so executeBindings only resets the dirty flags that invalidateAll set.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android.R;

public final class SessionPreviewPlanBindingImpl extends ContainerIconBinding {
   public static final SparseIntArray viewIndexMap = new SparseIntArray();
   public long dirtyFlags;

   public SessionPreviewPlanBindingImpl(View view) {
      this(view, ViewDataBinding.mapBindings(null, view, 5, null, viewIndexMap));
   }

   private SessionPreviewPlanBindingImpl(View view, Object[] bindings) {
      // Slot 4, the preload label TextView, is passed before slot 3, the ProgressBar; each cast
      // relies on that slot holding the view whose id viewIndexMap assigns to it.
      super(null, view, (LinearLayout)bindings[0], (TextView)bindings[1], (ImageView)bindings[2], (TextView)bindings[4], (ProgressBar)bindings[3]);
      this.dirtyFlags = -1L;
      // container is the root from slot 0, so this clears the root's plain tag before the binding
      // is stored under its own key.
      this.container.setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   static {
      viewIndexMap.put(R.id.sessionPreviewPlanHeader, 1);
      viewIndexMap.put(R.id.sessionPreviewPreloadIcon, 2);
      viewIndexMap.put(R.id.sessionPreviewPreloadProgress, 3);
      viewIndexMap.put(R.id.sessionPreviewPreloadLabel, 4);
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
