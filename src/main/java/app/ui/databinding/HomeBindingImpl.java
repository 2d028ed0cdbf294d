/*
 * Binds the home screen layout: mapBindings collects the FrameLayout root and four views found by
 * id into five slots, and the constructor passes those four to the superclass. No variables or
 * observed fields are bound, so executeBindings only clears the dirty flags that invalidateAll
 * set.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ongo.client.android.R;

public final class HomeBindingImpl extends ListContainerBinding {
   /**
    * Filled in the static block; slots 1 to 4 hold the refresh layout, recycler, error container
    * and reload view.
    */
   public static final SparseIntArray viewIndexMap = new SparseIntArray();
   public long dirtyFlags;

   public HomeBindingImpl(View view) {
      this(view, ViewDataBinding.mapBindings(null, view, 5, null, viewIndexMap));
   }

   private HomeBindingImpl(View view, Object[] bindings) {
      // Five slots: the FrameLayout root at 0 plus four mapped views.
      // Arguments are passed in slot order 3, 4, 2, 1. Each cast must match the view registered at
      // that slot.
      super(null, view, (LinearLayout)bindings[3], (TextView)bindings[4], (RecyclerView)bindings[2], (SwipeRefreshLayout)bindings[1]);
      this.dirtyFlags = -1L;
      ((FrameLayout)bindings[0]).setTag(null);
      // The binding goes under the dataBinding key, so clearing the root's plain tag just before
      // does not remove it.
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   static {
      viewIndexMap.put(R.id.homeSwipeRefresh, 1);
      viewIndexMap.put(R.id.homeRecyclerView, 2);
      viewIndexMap.put(R.id.homeErrorContainer, 3);
      viewIndexMap.put(R.id.homeErrorReload, 4);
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
         // Any nonzero value would do; 1 makes hasPendingBindings true until the scheduled
         // executeBindings resets it to 0.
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
