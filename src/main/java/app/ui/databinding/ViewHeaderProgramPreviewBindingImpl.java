package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.t_2;

import app.ongo.client.android.R;

public final class ViewHeaderProgramPreviewBindingImpl extends ViewHeaderProgramPreviewBinding {
   /**
    * Slot numbers here must match the casts in the constructor. Slot 0 is the root.
    */
   public static final SparseIntArray viewIndexMap = new SparseIntArray();
   public long dirtyFlags;

   public ViewHeaderProgramPreviewBindingImpl(View view) {
      SparseIntArray ids = viewIndexMap;
      // Ten slots: the root at 0 plus the nine mapped views.
      Object[] bindings = t_2.h(view, 10, null, ids);
      // Arguments are taken out of slot order (1, 6, 7, 2, 9, 5, 3, 8, 4). Each cast must match
      // the view registered at that slot; for example, slot 6 is
      // viewHeaderProgramPreviewImagePlay.
      super(null, view, (ImageView)bindings[1], (AppCompatImageView)bindings[6], (AppCompatTextView)bindings[7], (TextView)bindings[2], (AppCompatTextView)bindings[9], (TextView)bindings[5], (TextView)bindings[3], (AppCompatTextView)bindings[8], (ImageView)bindings[4]);
      // Every bit is set until f() replaces the value with 1.
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.f();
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

   /**
    * No variables are bound, so this only clears the flags.
    */
   @Override
   public final void a() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean e() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void f() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.l();
   }

   @Override
   public final boolean j(int localFieldId, int fieldId, Object object) {
      return false;
   }
}
