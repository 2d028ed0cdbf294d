/*
 * Locates a screen's step indicator, title, subtitle, warning, recycler list, edit text, steps
 * container, instructions and two buttons, and passes them all to the base type. The constructor
 * maps 11 slots, clears the root's binding tag, registers the binding on the root and calls
 * invalidateAll. executeBindings writes no views and only clears the flags, so hasPendingBindings
 * turns false once a pass has run.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android.R;

import com.google.android.material.button.MaterialButton;

import life.ongo.android.app.view.AccountSetupProgressIndicator;

public final class SubscriptionCancellationSurveyBinding extends AccountSetupBinding {
   public long dirtyFlags = -1L;
   /**
    * Slots 1 to 10 are found by view ID; slot 0, the root layout, comes from its binding tag.
    */
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

   static {
      VIEW_ID_MAP.put(R.id.subscriptionCancellationSurveyStepIndicator, 1);
      VIEW_ID_MAP.put(R.id.subscriptionCancellationSurveyTitle, 2);
      VIEW_ID_MAP.put(R.id.subscriptionCancellationSurveySubtitle, 3);
      VIEW_ID_MAP.put(R.id.subscriptionCancellationSurveyWarning, 4);
      VIEW_ID_MAP.put(R.id.subscriptionCancellationSurveyRecyclerView, 5);
      VIEW_ID_MAP.put(R.id.subscriptionCancellationSurveyEditText, 6);
      VIEW_ID_MAP.put(R.id.subscriptionCancellationSurveyStepsContainer, 7);
      VIEW_ID_MAP.put(R.id.subscriptionCancellationSurveyInstructions, 8);
      VIEW_ID_MAP.put(R.id.subscriptionCancellationSurveyCTA, 9);
      VIEW_ID_MAP.put(R.id.subscriptionCancellationSurveyDontCancel, 10);
   }

   public SubscriptionCancellationSurveyBinding(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 11, null, VIEW_ID_MAP));
   }

   private SubscriptionCancellationSurveyBinding(View root, Object[] views) {
      // Arguments follow the base's parameter order rather than slot order: slot 10's button comes
      // first, slot 9's button second and slot 1's indicator sixth.
      super(null, root, (MaterialButton)views[10], (MaterialButton)views[9], (AppCompatEditText)views[6], (AppCompatTextView)views[8], (RecyclerView)views[5], (AccountSetupProgressIndicator)views[1], (LinearLayoutCompat)views[7], (TextView)views[3], (TextView)views[2], (AppCompatTextView)views[4]);
      ((ConstraintLayout)views[0]).setTag((Object)null);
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
         // Any single bit would do, since executeBindings reads none of them; setting 1 is what
         // makes hasPendingBindings true until the pass.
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
