/*
 * Binds a checklist element into a four-slot array with the root at 0. executeBindings snapshots
 * and clears the dirty bits under the lock and writes boundText into the text view when mask 3
 * matches. invalidateAll sets 2, so the next pass copies the current text.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SessionChecklistElementBindingImpl extends SessionChecklistElementBinding {
   public static final SparseIntArray viewIndexMap = new SparseIntArray();
   public long dirtyFlags;

   public SessionChecklistElementBindingImpl(View view) {
      this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIndexMap));
   }

   private SessionChecklistElementBindingImpl(View view, Object[] bindings) {
      super(null, view, (AppCompatButton)bindings[2], (RecyclerView)bindings[3], (TextView)bindings[1]);
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      // Clears the tag that mapBindings read to find the text view.
      this.checklistText.setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   static {
      // Slot 1 is absent from this map, so mapBindings finds the text view only through its
      // binding tag; slots 2 and 3 are found by id.
      viewIndexMap.put(R.id.sessionChecklistElementButton, 2);
      viewIndexMap.put(R.id.sessionChecklistElementRecyclerView, 3);
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Example: after invalidateAll dirty is 2, and 2 & 3 = 2, so the label receives the current
      // boundText.
      String text = this.boundText;
      // Rebind the label only when the text or the whole binding is dirty
      if ((dirty & 3L) != 0L) {
         TextViewBindingAdapter.setText(this.checklistText, text);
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
         this.dirtyFlags = 2L;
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
