/*
 * Binds two text labels inside a scroll view. Because no ID map is passed, all three views are
 * found through binding tags. invalidateAll sets bit 4, which both masks in executeBindings
 * include, and the pass then copies the two base values into the labels.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ScrollTextBinding extends TextPairBinding {
   public long dirtyFlags = -1L;

   public ScrollTextBinding(View root) {
      // 3 slots: the scroll view in slot 0 and the two labels in slots 1 and 2.
      this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
   }

   private ScrollTextBinding(View root, Object[] views) {
      super(null, root, (TextView)views[2], (TextView)views[1]);
      ((ScrollView)views[0]).setTag((Object)null);
      this.firstLabel.setTag((Object)null);
      this.secondLabel.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String firstValue = this.mFirstValue;
      String secondValue = this.mSecondValue;
      // 5 is 4 plus 1 and 6 is 4 plus 2: bit 2 alone rewrites firstLabel from mSecondValue, bit 1
      // alone rewrites secondLabel from mFirstValue, and 4 rewrites both.
      long firstValueFlags = flags & 5L;
      if ((flags & 6L) != 0L) {
         TextViewBindingAdapter.setText(this.firstLabel, secondValue);
      }

      if (firstValueFlags != 0L) {
         TextViewBindingAdapter.setText(this.secondLabel, firstValue);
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
         this.dirtyFlags = 4L;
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
