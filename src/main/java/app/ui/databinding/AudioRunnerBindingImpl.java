/*
 * Binds the audio runner layout: the public constructor has mapBindings collect the root and eight
 * views found by id into a nine-slot array, hands them to the superclass, then calls
 * invalidateAll. No variables or observed fields are bound, so executeBindings only clears the
 * dirty flags, and hasPendingBindings reports true from invalidateAll until that clear.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android.R;

public final class AudioRunnerBindingImpl extends IncludeAudioRunnerBinding {
   /**
    * Maps each view id to its slot in the bindings array; it is filled once in the static block,
    * at class initialization before any instance is built, and shared by every instance.
    */
   public static final SparseIntArray viewIndexMap = new SparseIntArray();
   /**
    * Nonzero means a rebind is pending; each overridden method below reads or writes it under
    * synchronized(this).
    */
   public long dirtyFlags;

   public AudioRunnerBindingImpl(View view) {
      this(view, ViewDataBinding.mapBindings(null, view, 9, null, viewIndexMap));
   }

   private AudioRunnerBindingImpl(View view, Object[] bindings) {
      // Nine slots: the root at 0 plus the eight mapped views.
      // The root at slot 0 becomes the container. The other arguments follow slot order 1, 4, 7,
      // 8, 2, 3, 6, 5. The four AppCompatTextView slots share a type, so swapping any two of them
      // compiles but binds the wrong text view.
      super(null, view, (LinearLayoutCompat)bindings[0], (LinearLayoutCompat)bindings[1], (AppCompatImageView)bindings[4], (AppCompatImageView)bindings[7], (SeekBar)bindings[8], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[5]);
      // -1 marks every bit dirty until invalidateAll, called a few steps later, overwrites it with
      // 1.
      this.dirtyFlags = -1L;
      this.audioContainer.setTag(null);
      // Stores this binding under the dataBinding key on the root, separate from the plain tag, so
      // the library can later find the binding from its view.
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   static {
      viewIndexMap.put(R.id.audioRunnerContainTime, 1);
      viewIndexMap.put(R.id.audioRunnerTextCurrent, 2);
      viewIndexMap.put(R.id.audioRunnerTextDuration, 3);
      viewIndexMap.put(R.id.audioRunnerImage, 4);
      viewIndexMap.put(R.id.audioRunnerTextTitle, 5);
      viewIndexMap.put(R.id.audioRunnerTextSubtitle, 6);
      viewIndexMap.put(R.id.audioRunnerImagePlay, 7);
      viewIndexMap.put(R.id.audioRunnerSeekBar, 8);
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
