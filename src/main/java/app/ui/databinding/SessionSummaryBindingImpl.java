package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.t_2;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android.R;

public final class SessionSummaryBindingImpl extends SessionSummaryBinding2 {
   public static final SparseIntArray viewIndexMap = new SparseIntArray();
   public long dirtyFlags;

   public SessionSummaryBindingImpl(View view) {
      SparseIntArray ids = viewIndexMap;
      // Six slots: the FrameLayout root at 0 plus the five mapped views.
      Object[] bindings = t_2.h(view, 6, null, ids);
      AppCompatButton doneButton = (AppCompatButton)bindings[3];
      ProgressBar progressBar = (ProgressBar)bindings[2];
      LinearLayout offlineLayout = (LinearLayout)bindings[4];
      RecyclerView recyclerView = (RecyclerView)bindings[1];
      // The superclass takes the view first and the binding object last. Slot 3 (done) must come
      // before slot 5 (reload). Both are AppCompatButton, so swapping them compiles but wires the
      // wrong buttons.
      super(view, offlineLayout, progressBar, doneButton, (AppCompatButton)bindings[5], recyclerView, null);
      // Every bit is set until f() replaces the value with 1.
      this.dirtyFlags = -1L;
      ((FrameLayout)bindings[0]).setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.f();
   }

   static {
      viewIndexMap.put(R.id.sessionSummaryRecyclerView, 1);
      viewIndexMap.put(R.id.sessionSummaryLoadingIndicator, 2);
      viewIndexMap.put(R.id.sessionSummaryDoneButton, 3);
      viewIndexMap.put(R.id.sessionSummaryOfflineContainer, 4);
      viewIndexMap.put(R.id.sessionSummaryReloadButton, 5);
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
