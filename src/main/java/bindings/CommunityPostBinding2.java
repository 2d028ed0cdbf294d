/*
 * Data-binding class for a community post card. The constructor maps 29 view slots, passes 24 of
 * them to CommunityPostBinding, keeps the title label itself, clears tags on the bound labels and
 * containers, and calls invalidateAll. setLiked and invalidateAll set bits in dirtyFlags and
 * request a rebind; executeBindings snapshots the bits, computes texts and visibilities from the
 * bound fields, and writes only the views whose mask matches.
 */
package bindings;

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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CommunityPostBinding2 extends CommunityPostBinding {

	/**
	 * Bit 0x80 means everything is stale; setLiked sets 0x20, and each view update tests 0x80
	 * together with one lower bit.
	 */
	public long dirtyFlags;
	/**
	 * Taken from slot 4 here rather than through the superclass constructor.
	 */
	public final TextView titleLabel;
	/**
	 * Slots 8 to 28 are found by view id; slots 0 to 7 are not in this map.
	 */
	public static final SparseIntArray viewIndexes = new SparseIntArray();

	static {
		viewIndexes.put(R.id.communityProgramCardRibbon, 8);
		viewIndexes.put(R.id.communityPostUserAvatar, 9);
		viewIndexes.put(R.id.communityPostHeaderContainer, 10);
		viewIndexes.put(R.id.communityTypePostLabel, 11);
		viewIndexes.put(R.id.communityTypeQuestionLabel, 12);
		viewIndexes.put(R.id.communityPostMenuButton, 13);
		viewIndexes.put(R.id.communityPostContentTextView, 14);
		viewIndexes.put(R.id.communityTagRecycler, 15);
		viewIndexes.put(R.id.communityPostMediaContainer, 16);
		viewIndexes.put(R.id.communityPostVideoView, 17);
		viewIndexes.put(R.id.communityPostImageView, 18);
		viewIndexes.put(R.id.communityPostActionsContainer, 19);
		viewIndexes.put(R.id.communityPostLikeButton, 20);
		viewIndexes.put(R.id.communityPostCommentButton, 21);
		viewIndexes.put(R.id.communityShare, 22);
		viewIndexes.put(R.id.communityQuestionAllAnswer, 23);
		viewIndexes.put(R.id.communityStatsContainer, 24);
		viewIndexes.put(R.id.communityPointView, 25);
		viewIndexes.put(R.id.communityPostCommentRecycler, 26);
		viewIndexes.put(R.id.communityPostCommentContainer, 27);
		viewIndexes.put(R.id.communityPostCommentAvatar, 28);
	}

	public CommunityPostBinding2(final View bindings) {
		this(bindings, bindingArray(bindings));
	}

	// Receives the views mapped once from the root view.
	private CommunityPostBinding2(final View bindings, final Object[] views) {
		super(null, bindings, (TextView) views[7], (TextView) views[6], (LinearLayoutCompat) views[2], (View) views[25], (ConstraintLayout) views[0], (ImageView) views[28], (CheckBox) views[21], (LinearLayout) views[27], (RecyclerView) views[26], (TextView) views[14], (ImageView) views[18], (CheckBox) views[20], (FrameLayout) views[16], (ImageButton) views[13], (ImageView) views[9], (TextView) views[3], (StyledPlayerView) views[17], (ImageView) views[8], (AppCompatTextView) views[23], (TextView) views[5], (CheckBox) views[22], (TextView) views[11], (TextView) views[12], (ProgressBar) views[1]);
		this.dirtyFlags = -1;
		this.commentCountLabel.setTag(null);
		this.likeCountLabel.setTag(null);
		this.likesContainer.setTag(null);
		this.rootLayout.setTag(null);
		this.contentLabel.setTag(null);
		this.statsLabel.setTag(null);
		// Assigned in the middle of the tag clearing because the final field needs a value before
		// its tag can be cleared.
		this.titleLabel = (TextView) views[4];
		this.titleLabel.setTag(null);
		this.statsContainer.setTag(null);
		bindings.setTag(R.id.dataBinding, this);
		this.invalidateAll();
	}

	private static Object[] bindingArray(final View bindings) {
		// 29 slots cover indexes 0 to 28, the highest index in viewIndexes.
		return ViewDataBinding.mapBindings(null, bindings, 29, null, CommunityPostBinding2.viewIndexes);
	}

	@Override
	public final void executeBindings() {
		long dirtyFlagsV0;
		boolean xor0;
		boolean xor1;
		int viewGoneIfFalse0;
		int viewGoneIfFalse1;
		String concat0;
		String concat1;
		String contentText;
		String commentCount;
		String likeCount;
		String statsText;
		String titleText;
		// Taking and zeroing the flags under the lock means a setter running during this pass
		// marks work for the next pass instead of being lost.
		synchronized (this) {
			dirtyFlagsV0 = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		contentText = this.contentText;
		commentCount = this.commentCount;
		likeCount = this.likeCount;
		statsText = this.statsText;
		titleText = this.titleText;
		// With commentCount "3" the label reads "3 comments".
		concat0 = ((dirtyFlagsV0 & 0x81) != 0) ? commentCount + " comments" : null;
		if ((dirtyFlagsV0 & 0x90) != 0) {
			// safeUnbox turns a null showStats into false, so the stats container is hidden.
			xor0 = ViewDataBinding.safeUnbox(this.showStats);
			dirtyFlagsV0 |= xor0 ? 0x200 : 0x100;
			// 8 is View.GONE and 0 is View.VISIBLE.
			viewGoneIfFalse0 = xor0 ? 0 : 8;
		} else {
			// This default is never written, since the setVisibility call below uses the same
			// mask.
			viewGoneIfFalse0 = 0;
		}
		if ((dirtyFlagsV0 & 0xA0) != 0) {
			xor1 = ViewDataBinding.safeUnbox(this.liked);
			dirtyFlagsV0 |= xor1 ? 0x800 : 0x400;
			viewGoneIfFalse1 = xor1 ? 0 : 8;
		} else {
			viewGoneIfFalse1 = 0;
		}
		// With likeCount "12" this gives "12 likes".
		concat1 = ((dirtyFlagsV0 & 0xC0) != 0) ? likeCount + " likes" : null;
		if ((dirtyFlagsV0 & 0x81) != 0) {
			// Each setter is guarded by the same mask as its value, so views whose inputs did not
			// change are left as they are.
			TextViewBindingAdapter.setText(this.commentCountLabel, concat0);
		}
		if ((dirtyFlagsV0 & 0xC0) != 0) {
			TextViewBindingAdapter.setText(this.likeCountLabel, concat1);
		}
		if ((dirtyFlagsV0 & 0xA0) != 0) {
			// A null or false liked hides the likes container.
			this.likesContainer.setVisibility(viewGoneIfFalse1);
		}
		if ((dirtyFlagsV0 & 0x82) != 0) {
			TextViewBindingAdapter.setText(this.contentLabel, contentText);
		}
		if ((dirtyFlagsV0 & 0x88) != 0) {
			TextViewBindingAdapter.setText(this.statsLabel, statsText);
		}
		if ((dirtyFlagsV0 & 0x84) != 0) {
			TextViewBindingAdapter.setText(this.titleLabel, titleText);
		}
		if ((dirtyFlagsV0 & 0x90) != 0) {
			this.statsContainer.setVisibility(viewGoneIfFalse0);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// 128 is 0x80, present in every mask, so the next pass refreshes all seven targets.
			this.dirtyFlags = 128;
		}
		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int index, final Object value, final int fieldId) {
		// No observable fields are registered, so every change reports unhandled.
		switch (index) {
			case 0:
				return false;
			default:
				return false;
		}
	}

	@Override
	public final void setLiked(final Boolean liked) {
		this.liked = liked;
		synchronized (this) {
			this.dirtyFlags |= 0x20;
		}
		this.notifyPropertyChanged(28);
		this.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No variable id is handled here, so setLiked must be called directly.
		return false;
	}
}
