/*
 * Binds the run tracker screen together with an included audio runner layout whose binding is
 * nested inside this one. The constructor maps 16 slots using the include table and passes the
 * views and the included binding to the base. It then marks the included binding as contained and
 * calls invalidateAll. Invalidation, pending checks and binding passes all reach through
 * mediaPlayer to the included binding, so the two rebind together. onFieldChange reacts to changes
 * reported for that included binding.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.ongo.client.android.R;

import com.telvora.android.ui.input.OGSessionInput;

public final class RunTrackerV2Binding extends SessionDetailBinding {
   /**
    * 16 slots with one include: the view in slot 0 holds include_audio_runner, and that layout's
    * binding fills slot 1.
    */
   public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(16);
   public static final SparseIntArray VIEW_ID_MAP;
   public long dirtyFlags = -1L;

   static {
      String[] layoutNames = {"include_audio_runner"};
      INCLUDES.setIncludes(0, layoutNames, new int[]{1}, new int[]{R.layout.include_audio_runner});
      VIEW_ID_MAP = new SparseIntArray();
      VIEW_ID_MAP.put(R.id.runTrackerV2MainViewContainer, 2);
      VIEW_ID_MAP.put(R.id.runTrackerV2MapContainer, 3);
      VIEW_ID_MAP.put(R.id.runTrackerActiveImageView, 4);
      VIEW_ID_MAP.put(R.id.runTrackerV2Progress, 5);
      VIEW_ID_MAP.put(R.id.runTrackerV2MetricsContainer, 6);
      VIEW_ID_MAP.put(R.id.runTrackerV2Distance, 7);
      VIEW_ID_MAP.put(R.id.runTrackerV2Pace, 8);
      VIEW_ID_MAP.put(R.id.runTrackerV2ControlsContainer, 9);
      VIEW_ID_MAP.put(R.id.runTrackerV2Time, 10);
      VIEW_ID_MAP.put(R.id.runTrackerV2PlayPause, 11);
      VIEW_ID_MAP.put(R.id.runTrackerV2Next, 12);
      VIEW_ID_MAP.put(R.id.runTrackerV2ShadeContainer, 13);
      VIEW_ID_MAP.put(R.id.runTrackerV2GetReadyTitle, 14);
      VIEW_ID_MAP.put(R.id.runTrackerV2GetReadyTime, 15);
   }

   public RunTrackerV2Binding(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 16, INCLUDES, VIEW_ID_MAP));
   }

   private RunTrackerV2Binding(View root, Object[] views) {
      super(null, root, (ConstraintLayout)views[0], (AppCompatImageView)views[4], (OGSessionInput)views[7], (AppCompatTextView)views[15], (AppCompatTextView)views[14], (IncludeAudioRunnerBinding)views[1], (FragmentContainerView)views[3], (LinearLayoutCompat)views[6], (AppCompatImageButton)views[12], (OGSessionInput)views[8], (AppCompatImageButton)views[11], (ProgressBar)views[5], (ConstraintLayout)views[13], (AppCompatTextView)views[10]);
      LinearLayoutCompat controlsContainer = (LinearLayoutCompat)views[9];
      FrameLayout mainViewContainer = (FrameLayout)views[2];
      this.rootLayout.setTag((Object)null);
      ViewDataBinding includedBinding = this.mediaPlayer;
      if (includedBinding != null) {
         // With this binding set as its container, a rebind that the included binding requests is
         // routed through this binding.
         setContainedBinding(includedBinding);
      }

      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }

      // Runs the included binding's pending work in the same pass, after this binding's own flags
      // have been cleared.
      executeBindingsOn(this.mediaPlayer);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // A pending change in the included binding counts as pending here too, even when this
      // binding's own flags are zero.
      if (this.mediaPlayer.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Bit 2 belongs to this binding alone; the included binding is invalidated separately
         // before the rebind request, so both are dirty when the pass runs.
         this.dirtyFlags = 2L;
      }

      this.mediaPlayer.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Local field 0, the included binding, is the only observed field; any other id is ignored.
      if (localFieldId != 0) {
         return false;
      }

      IncludeAudioRunnerBinding audioRunner = (IncludeAudioRunnerBinding)object;
      // Only field id 0 marks bit 1 and returns true, which asks the framework to rebind; for
      // example (0, binding, 0) returns true while (0, binding, 5) returns false.
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
