/*
 * Locates an item row's image and two text views and passes them to the base type; executeBindings
 * sets nothing and only clears the flags. The constructor maps 4 slots, with IDs for slots 1 to 3
 * and the root layout in slot 0 found through its binding tag. It then registers the binding on
 * the root and calls invalidateAll, which sets bit 2 and requests a rebind.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android.R;

public final class SessionPreviewExpectationItemBinding extends ElementItemBinding {
   public long dirtyFlags = -1L;
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

   static {
      VIEW_ID_MAP.put(R.id.sessionPreviewExpectationItemPreview, 1);
      VIEW_ID_MAP.put(R.id.sessionPreviewExpectationItemTitle, 2);
      VIEW_ID_MAP.put(R.id.sessionPreviewExpectationItemDuration, 3);
   }

   public SessionPreviewExpectationItemBinding(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 4, null, VIEW_ID_MAP));
   }

   private SessionPreviewExpectationItemBinding(View root, Object[] views) {
      // Unlike the other bindings here, this base takes no binding component, and its last
      // argument is passed as null.
      super(root, (ImageView)views[1], (TextView)views[3], (TextView)views[2], null);
      ((LinearLayout)views[0]).setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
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
