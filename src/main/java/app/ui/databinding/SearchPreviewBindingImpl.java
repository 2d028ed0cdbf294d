/*
 * Binds the search preview layout: mapBindings collects the ConstraintLayout root and eight views
 * found by id into nine slots, and five of them are handed to the superclass. No variables or
 * observed fields are bound, so executeBindings only clears the dirty flags. hasPendingBindings is
 * true from invalidateAll until that rebind runs.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ongo.client.android.R;

import com.google.android.material.appbar.AppBarLayout;

public final class SearchPreviewBindingImpl extends SearchPreviewBinding {
   /**
    * Slot numbers here must match the indices and casts in the constructor; for example, slot 6 is
    * the close button, cast to ImageView. An id missing from the inflated layout leaves its slot
    * null.
    */
   public static final SparseIntArray viewIndexMap = new SparseIntArray();
   public long dirtyFlags;

   public SearchPreviewBindingImpl(View view) {
      this(view, ViewDataBinding.mapBindings(null, view, 9, null, viewIndexMap));
   }

   private SearchPreviewBindingImpl(View view, Object[] bindings) {
      // Nine slots: the root at 0 plus the eight mapped views at 1 to 8.
      // The superclass takes views in its own order: close button (slot 6), edit text (5), refresh
      // layout (7), back button (2), recycler (8).
      super(null, view, (ImageView)bindings[6], (EditText)bindings[5], (SwipeRefreshLayout)bindings[7], (AppCompatButton)bindings[2], (RecyclerView)bindings[8]);
      AppBarLayout appBar = (AppBarLayout)bindings[1];
      LinearLayout searchBarContainer = (LinearLayout)bindings[3];
      ImageView searchIcon = (ImageView)bindings[4];
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      // Keeps the binding under the dataBinding key, apart from the plain tag that was just
      // cleared.
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   static {
      viewIndexMap.put(R.id.previewAppBar, 1);
      viewIndexMap.put(R.id.previewTrackGoBackButton, 2);
      viewIndexMap.put(R.id.previewAppSearchBarContainer, 3);
      viewIndexMap.put(R.id.previewSearchIcon, 4);
      viewIndexMap.put(R.id.previewSearchEditText, 5);
      viewIndexMap.put(R.id.previewSearchCloseButton, 6);
      viewIndexMap.put(R.id.previewSwipeRefresh, 7);
      viewIndexMap.put(R.id.settingsPreviewTrackRecyclerView, 8);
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
         // Any nonzero value marks a pending rebind; requestRebind, called outside the lock,
         // schedules executeBindings to reset it.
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
