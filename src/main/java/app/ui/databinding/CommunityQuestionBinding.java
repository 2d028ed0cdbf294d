/*
 * Binds a community question layout by locating its views, clearing their binding tags and then
 * writing text and progress visibility into them. The public constructor collects the inflated
 * views into a 20-slot array and the private one picks them out and calls invalidateAll. That call
 * marks every view dirty and requests a rebind. The framework then calls executeBindings, which
 * takes the dirty bits and writes only the views whose bits are set. dirtyFlags is the state these
 * methods share, and each method here that reads or writes it does so under synchronized(this).
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android.R;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CommunityQuestionBinding extends StatsRowBinding {
   /**
    * Maps view IDs to array slots 7 to 19; slots 0 to 6 are not listed here and are filled from
    * the layout's binding tags instead.
    */
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
   /**
    * Starts with every bit set, so the binding counts as pending from the moment it exists; the
    * constructor's invalidateAll then narrows it to 128.
    */
   public long dirtyFlags = -1L;
   public final ProgressBar progressBar;
   public final TextView viewCountText;
   public final TextView timeText;
   public final TextView authorText;

   static {
      VIEW_ID_MAP.put(R.id.communityQuestionUserAvatar, 7);
      VIEW_ID_MAP.put(R.id.communityQuestionHeaderContainer, 8);
      VIEW_ID_MAP.put(R.id.communityQuestionMoreButton, 9);
      VIEW_ID_MAP.put(R.id.communityQuestionDescriptionTextView, 10);
      VIEW_ID_MAP.put(R.id.communityQuestionMediaContainer, 11);
      VIEW_ID_MAP.put(R.id.communityQuestionVideoView, 12);
      VIEW_ID_MAP.put(R.id.communityQuestionImageView, 13);
      VIEW_ID_MAP.put(R.id.communityQuestionActionsContainer, 14);
      VIEW_ID_MAP.put(R.id.communityQuestionUpvoteButton, 15);
      VIEW_ID_MAP.put(R.id.communityQuestionAllAnswer, 16);
      VIEW_ID_MAP.put(R.id.communityQuestionAnswerRecycler, 17);
      VIEW_ID_MAP.put(R.id.communityQuestionRespondContainer, 18);
      VIEW_ID_MAP.put(R.id.communityQuestionCommentAvatar, 19);
   }

   public CommunityQuestionBinding(View root) {
      // 20 is the slot count: the highest mapped slot, 19, plus one.
      this(root, ViewDataBinding.mapBindings(null, root, 20, null, VIEW_ID_MAP));
   }

   private CommunityQuestionBinding(View root, Object[] views) {
      super(null, root, (ConstraintLayout)views[0], (TextView)views[4], (TextView)views[2]);
      LinearLayout actionsContainer = (LinearLayout)views[14];
      AppCompatTextView allAnswerText = (AppCompatTextView)views[16];
      RecyclerView answerRecycler = (RecyclerView)views[17];
      ImageView commentAvatar = (ImageView)views[19];
      TextView descriptionText = (TextView)views[10];
      LinearLayout headerContainer = (LinearLayout)views[8];
      ImageView questionImage = (ImageView)views[13];
      FrameLayout mediaContainer = (FrameLayout)views[11];
      ImageButton moreButton = (ImageButton)views[9];
      LinearLayout respondContainer = (LinearLayout)views[18];
      CheckBox upvoteButton = (CheckBox)views[15];
      ImageView userAvatar = (ImageView)views[7];
      StyledPlayerView videoView = (StyledPlayerView)views[12];
      this.rootLayout.setTag((Object)null);
      this.primaryText.setTag((Object)null);
      this.secondaryText.setTag((Object)null);
      this.progressBar = (ProgressBar)views[1];
      this.progressBar.setTag((Object)null);
      this.viewCountText = (TextView)views[3];
      this.viewCountText.setTag((Object)null);
      this.timeText = (TextView)views[5];
      this.timeText.setTag((Object)null);
      this.authorText = (TextView)views[6];
      this.authorText.setTag((Object)null);
      // Storing the binding under R.id.dataBinding lets it be recovered later from the root view
      // alone.
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      // Taking and zeroing the flags in one locked step means a bit set after this point is kept
      // for the next pass instead of being wiped.
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // 144 is 128 (all views) plus 16 (progress bar); the other masks pair 128 with 4 for
      // primaryText, 1 for secondaryText, 8 for viewCountText, 32 for timeText and 2 for
      // authorText.
      long loadingFlags = flags & 144L;
      int progressVisibility = 0;
      if (loadingFlags != 0L) {
         // No loading value is bound, so the progress bar stays hidden.
         boolean loading = ViewDataBinding.safeUnbox((Boolean)null);
         if (loadingFlags != 0L) {
            flags |= loading ? 512L : 256L;
         }

         if (!loading) {
            progressVisibility = 8;
         }
      }

      long timeFlags = flags & 160L;
      if ((flags & 132L) != 0L) {
         // With flags at 128 from invalidateAll, every mask below matches, so all six views are
         // written in one pass.
         TextViewBindingAdapter.setText(this.primaryText, null);
      }

      if ((flags & 129L) != 0L) {
         TextViewBindingAdapter.setText(this.secondaryText, null);
      }

      if ((flags & 144L) != 0L) {
         this.progressBar.setVisibility(progressVisibility);
      }

      if ((flags & 136L) != 0L) {
         TextViewBindingAdapter.setText(this.viewCountText, null);
      }

      if (timeFlags != 0L) {
         TextViewBindingAdapter.setText(this.timeText, null);
      }

      if ((flags & 130L) != 0L) {
         TextViewBindingAdapter.setText(this.authorText, null);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // Any set bit counts as pending, including the initial -1 before the first invalidateAll.
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Assigning instead of OR-ing is enough because 128 alone already selects every view in
         // executeBindings.
         this.dirtyFlags = 128L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Returning false tells the framework that no observed field change needs a rebind.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Returning false reports every variable id as unknown to this layout.
      return false;
   }
}
