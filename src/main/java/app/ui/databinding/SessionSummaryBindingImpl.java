/*
 * Binds the session summary layout: mapBindings collects the FrameLayout root and five views found
 * by id into six slots, and the constructor passes them to the superclass in its parameter order.
 * There are no variables or observed fields, so executeBindings only clears the dirty flags, and
 * hasPendingBindings stays true from invalidateAll until that happens.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android.R;

public final class SessionSummaryBindingImpl extends SessionSummaryBinding2 {
   /**
    * Maps each id to a slot from 1 to 5; the six-slot size passed to mapBindings is this count
    * plus the root.
    */
   public static final SparseIntArray viewIndexMap = new SparseIntArray();
   public long dirtyFlags;

   public SessionSummaryBindingImpl(View view) {
      this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewIndexMap));
   }

   private SessionSummaryBindingImpl(View view, Object[] bindings) {
      // Six slots: the FrameLayout root at 0 plus the five mapped views.
      // The superclass takes the view first and the binding object last. Slot 3 (done) must come
      // before slot 5 (reload). Both are AppCompatButton, so swapping them compiles but wires the
      // wrong buttons.
      super(view, (LinearLayout)bindings[4], (ProgressBar)bindings[2], (AppCompatButton)bindings[3], (AppCompatButton)bindings[5], (RecyclerView)bindings[1], null);
      this.dirtyFlags = -1L;
      ((FrameLayout)bindings[0]).setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   static {
      viewIndexMap.put(R.id.sessionSummaryRecyclerView, 1);
      viewIndexMap.put(R.id.sessionSummaryLoadingIndicator, 2);
      viewIndexMap.put(R.id.sessionSummaryDoneButton, 3);
      viewIndexMap.put(R.id.sessionSummaryOfflineContainer, 4);
      viewIndexMap.put(R.id.sessionSummaryReloadButton, 5);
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
         // requestRebind runs after the lock is released and schedules executeBindings, which sets
         // this back to 0.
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
