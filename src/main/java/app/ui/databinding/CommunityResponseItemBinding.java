/*
 * Binds one community response row. It finds the row's views once, keeps a bit set of which values
 * changed, and on each binding pass copies the inherited values into text and visibility.
 * setContent and invalidateAll set bits and ask for a rebind. executeBindings later takes and
 * clears those bits under the object's lock and updates only the views whose bits are set. No
 * value is observed and setVariable accepts no id, so changes reach the views only through the
 * setters and invalidateAll.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CommunityResponseItemBinding extends CommunityResponseBaseBinding {
  /**
   * Maps the resource ids of views found by id to their slots in the array that mapBindings fills;
   * here that means slots 11 to 19, while the lower slots come from the layout's tagged views.
   */
  public static final SparseIntArray sViewsWithIds;

  public final android.widget.LinearLayout actionsContainer;

  public final android.widget.TextView bodyText;

  public final android.widget.TextView dateText;

  public final android.widget.LinearLayout footerContainer;

  public final android.widget.LinearLayout moreContainer;

  public final android.widget.ProgressBar progressBar;

  public final androidx.constraintlayout.widget.ConstraintLayout replyContainer;

  public final android.widget.TextView timestampText;

  public final android.widget.TextView usernameText;

  /**
   * Pending-work bits, read off the masks in executeBindings: 0x1 userName, 0x2 isOwnComment, 0x4
   * displayTime, 0x8 showReplyAction, 0x10 showMoreActions, 0x20 content, and 0x40 for all of
   * them, since every mask pairs its bit with 0x40. Starting at -1 makes hasPendingBindings true
   * until the first pass clears it.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.communityResponseAvatar, 11);
    sViewsWithIds.put(R.id.communityCommentTime, 12);
    sViewsWithIds.put(R.id.communityCommentMenuButton, 13);
    sViewsWithIds.put(R.id.communityResponseMenuButton, 14);
    sViewsWithIds.put(R.id.communityResponseContentText, 15);
    sViewsWithIds.put(R.id.communityResponseMediaContainer, 16);
    sViewsWithIds.put(R.id.communityResponseVideoView, 17);
    sViewsWithIds.put(R.id.communityResponseImageView, 18);
    sViewsWithIds.put(R.id.communityResponseLikeButton, 19);
  }

  public CommunityResponseItemBinding(View root) {
    // The array needs 20 slots: the highest index in sViewsWithIds is 19, and slot 0 holds the
    // root FrameLayout.
    this(null, root, mapBindings(null, root, 20, null, sViewsWithIds));
  }

  private CommunityResponseItemBinding(Object bindingComponent, View root, Object[] bindings) {
    // The shared views go to the base class by slot, for example slot 3 as nameText and slot 17 as
    // the video view. Each cast assumes the layout puts that view type at that slot, and throws
    // ClassCastException if it does not.
    super(null, root,  (android.widget.ImageButton) bindings[13], 
    (android.widget.ImageView) bindings[11], (android.widget.TextView) bindings[15], 
    (android.widget.ImageView) bindings[18], (android.widget.CheckBox) bindings[19], 
    (android.widget.FrameLayout) bindings[16], (android.widget.ImageButton) bindings[14]
    , (android.widget.TextView) bindings[3], (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[17]
    );
    this.actionsContainer = (android.widget.LinearLayout) bindings[5];
    // Clears the tag the layout set on each bound view, after mapBindings has already used it to
    // place the view in its slot.
    this.actionsContainer.setTag(null);
    this.bodyText = (android.widget.TextView) bindings[10];
    this.bodyText.setTag(null);
    this.dateText = (android.widget.TextView) bindings[8];
    this.dateText.setTag(null);
    this.footerContainer = (android.widget.LinearLayout) bindings[9];
    this.footerContainer.setTag(null);
    this.moreContainer = (android.widget.LinearLayout) bindings[7];
    this.moreContainer.setTag(null);
    this.progressBar = (android.widget.ProgressBar) bindings[1];
    this.progressBar.setTag(null);
    this.replyContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
    this.replyContainer.setTag(null);
    this.timestampText = (android.widget.TextView) bindings[6];
    this.timestampText.setTag(null);
    this.usernameText = (android.widget.TextView) bindings[4];
    this.usernameText.setTag(null);
    this.nameText.setTag(null);
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view under R.id.dataBinding, so the binding can be found
    // again from the view.
    root.setTag(R.id.dataBinding, this);
    // Marks every value dirty, so the first pass fills all the bound views.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x40 alone matches every mask in executeBindings, so any other
        // pending bits would add nothing.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields were declared, because the base constructor passes 0, so there is never
    // a field change to react to.
    return false;
  }

  @Override
  public final void setContent(String Content) {
    // The value is written before the bit is set, so a pass that sees 0x20 reads the new text.
    super.content = Content;
    synchronized(this) {
      // Sets only the content bit. Unless 0x40 is also pending, the next pass then updates
      // bodyText and skips every other view.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(33);
    // requestRebind schedules a binding pass instead of running executeBindings now, so several
    // setter calls in a row share one pass.
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    // Takes and clears the bits in one locked step. A setter that runs during this pass sets fresh
    // bits and schedules another pass, so its change is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Values are read once into locals after the bits are taken. A value changed after this point
    // is picked up on the next pass.
    java.lang.String userName = super.userName;
    java.lang.Boolean isOwnComment = super.isOwnComment;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsOwnComment = false;
    int androidxDatabindingViewDataBindingSafeUnboxIsOwnCommentBooleanTrueViewVISIBLEViewGONE = 0;
    java.lang.String displayTime = super.displayTime;
    java.lang.Boolean showReplyAction = super.showReplyAction;
    java.lang.Boolean showMoreActions = super.showMoreActions;
    java.lang.String content = super.content;
    int androidxDatabindingViewDataBindingSafeUnboxIsOwnCommentBooleanTrueViewGONEViewVISIBLE = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxShowReplyAction = false;
    int androidxDatabindingViewDataBindingSafeUnboxShowReplyActionViewVISIBLEViewGONE = 0;
    int androidxDatabindingViewDataBindingSafeUnboxShowMoreActionsViewVISIBLEViewGONE = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxShowMoreActions = false;

    // safeUnbox turns a null isOwnComment into false. True shows actionsContainer and
    // footerContainer and hides replyContainer; false does the opposite. Example: after
    // invalidateAll, 0x40 & 0x42 is non-zero, so a fresh row with a null flag shows only
    // replyContainer.
    if ((dirtyFlags & 0x42L) != 0) {
        androidxDatabindingViewDataBindingSafeUnboxIsOwnComment = safeUnbox(isOwnComment);
        if((dirtyFlags & 0x42L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxIsOwnComment) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
            }
        }
        androidxDatabindingViewDataBindingSafeUnboxIsOwnCommentBooleanTrueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsOwnComment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        androidxDatabindingViewDataBindingSafeUnboxIsOwnCommentBooleanTrueViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsOwnComment) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // showReplyAction is unboxed the same way: true makes moreContainer VISIBLE, and false or null
    // makes it GONE.
    if ((dirtyFlags & 0x48L) != 0) {
        androidxDatabindingViewDataBindingSafeUnboxShowReplyAction = safeUnbox(showReplyAction);
        if((dirtyFlags & 0x48L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxShowReplyAction) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        androidxDatabindingViewDataBindingSafeUnboxShowReplyActionViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxShowReplyAction) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }

    // showMoreActions drives progressBar the same way: VISIBLE for true, GONE for false or null.
    if ((dirtyFlags & 0x50L) != 0) {
        androidxDatabindingViewDataBindingSafeUnboxShowMoreActions = safeUnbox(showMoreActions);

        if((dirtyFlags & 0x50L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxShowMoreActions) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        androidxDatabindingViewDataBindingSafeUnboxShowMoreActionsViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxShowMoreActions) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }

    if ((dirtyFlags & 0x42L) != 0) {
        this.actionsContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsOwnCommentBooleanTrueViewVISIBLEViewGONE);
        this.footerContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsOwnCommentBooleanTrueViewVISIBLEViewGONE);
        this.replyContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsOwnCommentBooleanTrueViewGONEViewVISIBLE);
    }
    // 0x60 is the content bit plus the all bit. TextViewBindingAdapter.setText skips the write
    // when the text is unchanged.
    if ((dirtyFlags & 0x60L) != 0) {
        TextViewBindingAdapter.setText(this.bodyText, content);
    }
    if ((dirtyFlags & 0x44L) != 0) {
        TextViewBindingAdapter.setText(this.dateText, displayTime);
        TextViewBindingAdapter.setText(this.usernameText, displayTime);
    }
    if ((dirtyFlags & 0x48L) != 0) {
        this.moreContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowReplyActionViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x50L) != 0) {
        this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowMoreActionsViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x41L) != 0) {
        TextViewBindingAdapter.setText(this.nameText, userName);
        TextViewBindingAdapter.setText(this.timestampText, userName);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts no layout variables by id: every id reports unhandled, so values must go through the
    // typed setters or the public fields.
    return false;
  }
}
