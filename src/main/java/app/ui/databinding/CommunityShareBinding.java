/*
 * Binds the community share screen, reading the height value, unit flag, loading flag and
 * remaining count that it inherits from its base type. The constructor maps 17 slots and hands the
 * views to the base. It then copies the base fields into this class's own, clears binding tags and
 * calls invalidateAll. setLoading and invalidateAll only record dirty bits and request a rebind.
 * executeBindings later takes the bits under the lock and, for the bits set, updates the
 * visibility of the back image, preview container and three inputs and the caption text.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android.R;

import com.google.android.material.button.MaterialButton;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CommunityShareBinding extends OnboardingInputBinding {
   public long dirtyFlags = -1L;
   public final FrameLayout previewContainer;
   // The share screen's views, which its layout always has, under the base's names without the
   // base's @Nullable, so that the Kotlin screen reads them as present.
   public final ImageView backImage;
   public final AppCompatButton leftButton;
   public final AppCompatButton rightButton;
   public final ImageView doneImage;
   public final EditText firstInput;
   public final ImageView nextImage;
   public final EditText secondInput;
   public final EditText thirdInput;
   public final LinearLayout optionsContainer;
   public final LinearLayout pickerContainer;
   public final ImageButton closeButton;
   public final MaterialButton submitButton;
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

   static {
      VIEW_ID_MAP.put(R.id.communityShareTypeTab, 7);
      VIEW_ID_MAP.put(R.id.communitySharePostSegmentControl, 8);
      VIEW_ID_MAP.put(R.id.communityShareQuestionSegmentControl, 9);
      VIEW_ID_MAP.put(R.id.communityShareScreenAvatar, 10);
      VIEW_ID_MAP.put(R.id.communityShareHelpContainer, 11);
      VIEW_ID_MAP.put(R.id.communityShareHelpButton, 12);
      VIEW_ID_MAP.put(R.id.communityShareAttachmentPreview, 13);
      VIEW_ID_MAP.put(R.id.communityShareToolbar, 14);
      VIEW_ID_MAP.put(R.id.communityShareAttachMedia, 15);
      VIEW_ID_MAP.put(R.id.communityShareUploadButton, 16);
   }

   public CommunityShareBinding(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 17, null, VIEW_ID_MAP));
   }

   private CommunityShareBinding(View root, Object[] views) {
      // Arguments follow the base constructor's parameter order, not slot order, so each cast must
      // match the view the layout puts in that slot.
      super(null, root, (ImageView)views[1], (ImageView)views[15], (ImageView)views[13], (ImageButton)views[12], (LinearLayout)views[11], (AppCompatButton)views[8], (AppCompatButton)views[9], (ImageView)views[10], (LinearLayout)views[7], (MaterialButton)views[16], (EditText)views[2], (EditText)views[5], (TextView)views[4], (EditText)views[3]);
      // These copies must run before the setTag calls below, which go through this class's fields
      // rather than the base's.
      this.backImage = super.backImage;
      this.leftButton = super.leftButton;
      this.rightButton = super.rightButton;
      this.doneImage = super.doneImage;
      this.firstInput = super.firstInput;
      this.nextImage = super.nextImage;
      this.secondInput = super.secondInput;
      this.thirdInput = super.thirdInput;
      this.optionsContainer = super.optionsContainer;
      this.pickerContainer = super.pickerContainer;
      this.closeButton = super.closeButton;
      this.submitButton = super.submitButton;
      LinearLayout toolbar = (LinearLayout)views[14];
      this.backImage.setTag((Object)null);
      ((NestedScrollView)views[0]).setTag((Object)null);
      this.previewContainer = (FrameLayout)views[6];
      this.previewContainer.setTag((Object)null);
      this.firstInput.setTag((Object)null);
      this.secondInput.setTag((Object)null);
      this.captionText.setTag((Object)null);
      this.thirdInput.setTag((Object)null);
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

      Integer heightValue = this.mHeightValue;
      Boolean metricUnit = this.mImperialUnit;
      Boolean loading = this.mIsLoading;
      // 66 is 64 (all) plus 2 (height value); 72 adds 8 for the caption, 80 adds 16 for the unit
      // and 96 adds 32 for loading, so invalidateAll's 64 refreshes every view.
      long typeFlags = flags & 66L;
      int previewVisibility = 0;
      int firstVisibility;
      int secondVisibility;
      if (typeFlags != 0L) {
         int type;
         // A null height value is treated as 0, which matches neither 1 nor 2, so all three inputs
         // end up hidden.
         if (heightValue == null) {
            type = 0;
         } else {
            type = heightValue;
         }

         boolean isFirst = type == 1;
         boolean isSecond = type == 2;
         if (typeFlags != 0L) {
            flags |= isFirst ? 4096L : 2048L;
         }

         if ((flags & 66L) != 0L) {
            flags |= isSecond ? 256L : 128L;
         }

         // Value 1 shows only firstInput, and value 2 shows secondInput and thirdInput together;
         // for example, 2 gives firstVisibility 8 (gone) and secondVisibility 0 (visible).
         firstVisibility = isFirst ? 0 : 8;
         if (isSecond) {
            secondVisibility = 0;
         } else {
            secondVisibility = 8;
         }
      } else {
         // Reached only when neither bit of 66 is set, and in that case the inputs are not written
         // at all.
         firstVisibility = 0;
         secondVisibility = 0;
      }

      // With mRemaining at 40 this yields "40 characters remaining"; when neither bit 8 nor bit 64
      // is set, caption stays null and is not written.
      String caption = (flags & 72L) != 0L ? this.mRemaining + " characters remaining" : null;
      long metricFlags = flags & 80L;
      int backVisibility;
      if (metricFlags != 0L) {
         // safeUnbox turns a null mImperialUnit into false, which hides the back image; only true
         // shows it.
         boolean metric = ViewDataBinding.safeUnbox(metricUnit);
         if (metricFlags != 0L) {
            flags |= metric ? 16384L : 8192L;
         }

         if (!metric) {
            backVisibility = 8;
         } else {
            backVisibility = 0;
         }
      } else {
         backVisibility = 0;
      }

      long loadingFlags = flags & 96L;
      if (loadingFlags != 0L) {
         // A null loading value likewise counts as false and hides the preview container.
         boolean isLoading = ViewDataBinding.safeUnbox(loading);
         if (loadingFlags != 0L) {
            flags |= isLoading ? 1024L : 512L;
         }

         if (!isLoading) {
            previewVisibility = 8;
         }
      }

      if ((flags & 80L) != 0L) {
         this.backImage.setVisibility(backVisibility);
      }

      if ((flags & 96L) != 0L) {
         this.previewContainer.setVisibility(previewVisibility);
      }

      // secondInput and thirdInput take the same visibility, so in this method they show and hide
      // together.
      if ((flags & 66L) != 0L) {
         this.firstInput.setVisibility(firstVisibility);
         this.secondInput.setVisibility(secondVisibility);
         this.thirdInput.setVisibility(secondVisibility);
      }

      if ((flags & 72L) != 0L) {
         TextViewBindingAdapter.setText(this.captionText, caption);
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
         // 64 is the bit that every mask in executeBindings includes.
         this.dirtyFlags = 64L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void setLoading(Boolean loading) {
      this.mIsLoading = loading;
      synchronized (this) {
         // Only bit 32 is added, so the next pass matches just the 96 mask: setLoading(true) shows
         // the preview container and leaves the inputs, caption and back image as they were.
         this.dirtyFlags |= 32L;
      }

      this.notifyPropertyChanged(22);
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }

   // The names the share screen uses for the avatar and the upload button.
   public ImageView getCommunityShareScreenAvatar() { return helpImage; }
   public MaterialButton getCommunityShareUploadButton() { return submitButton; }
}
