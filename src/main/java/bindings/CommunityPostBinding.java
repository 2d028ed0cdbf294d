package bindings;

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

import com.google.android.exoplayer2.ui.StyledPlayerView;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

/**
 * Base for the community post card (ongo_community_post). The bound values are set by the
 * subclass's setters; liked is the one callers set.
 */
public abstract class CommunityPostBinding extends ViewDataBinding {

	public final TextView commentCountLabel;
	public final TextView contentLabel;
	public final LinearLayoutCompat likesContainer;
	public final View communityPointView;
	public final ConstraintLayout rootLayout;
	public final ImageView communityPostCommentAvatar;
	public final CheckBox communityPostCommentButton;
	public final LinearLayout communityPostCommentContainer;
	public final RecyclerView communityPostCommentRecycler;
	public final TextView communityPostContentTextView;
	public final ImageView communityPostImageView;
	public final CheckBox communityPostLikeButton;
	public final FrameLayout communityPostMediaContainer;
	public final ImageButton communityPostMenuButton;
	public final ImageView communityPostUserAvatar;
	public final TextView likeCountLabel;
	public final StyledPlayerView communityPostVideoView;
	public final ImageView communityProgramCardRibbon;
	public final AppCompatTextView communityQuestionAllAnswer;
	public final TextView statsLabel;
	public final CheckBox communityShare;
	public final TextView communityTypePostLabel;
	public final TextView communityTypeQuestionLabel;
	public final ProgressBar statsContainer;

	protected String contentText;
	protected String commentCount;
	protected String likeCount;
	protected String statsText;
	protected String titleText;
	protected Boolean showStats;
	public Boolean liked;

	public CommunityPostBinding(final Object bindingComponent, final View root,
			final TextView commentCountLabel,
			final TextView contentLabel,
			final LinearLayoutCompat likesContainer,
			final View communityPointView,
			final ConstraintLayout rootLayout,
			final ImageView communityPostCommentAvatar,
			final CheckBox communityPostCommentButton,
			final LinearLayout communityPostCommentContainer,
			final RecyclerView communityPostCommentRecycler,
			final TextView communityPostContentTextView,
			final ImageView communityPostImageView,
			final CheckBox communityPostLikeButton,
			final FrameLayout communityPostMediaContainer,
			final ImageButton communityPostMenuButton,
			final ImageView communityPostUserAvatar,
			final TextView likeCountLabel,
			final StyledPlayerView communityPostVideoView,
			final ImageView communityProgramCardRibbon,
			final AppCompatTextView communityQuestionAllAnswer,
			final TextView statsLabel,
			final CheckBox communityShare,
			final TextView communityTypePostLabel,
			final TextView communityTypeQuestionLabel,
			final ProgressBar statsContainer) {
		super(bindingComponent, root, 0);
		this.commentCountLabel = commentCountLabel;
		this.contentLabel = contentLabel;
		this.likesContainer = likesContainer;
		this.communityPointView = communityPointView;
		this.rootLayout = rootLayout;
		this.communityPostCommentAvatar = communityPostCommentAvatar;
		this.communityPostCommentButton = communityPostCommentButton;
		this.communityPostCommentContainer = communityPostCommentContainer;
		this.communityPostCommentRecycler = communityPostCommentRecycler;
		this.communityPostContentTextView = communityPostContentTextView;
		this.communityPostImageView = communityPostImageView;
		this.communityPostLikeButton = communityPostLikeButton;
		this.communityPostMediaContainer = communityPostMediaContainer;
		this.communityPostMenuButton = communityPostMenuButton;
		this.communityPostUserAvatar = communityPostUserAvatar;
		this.likeCountLabel = likeCountLabel;
		this.communityPostVideoView = communityPostVideoView;
		this.communityProgramCardRibbon = communityProgramCardRibbon;
		this.communityQuestionAllAnswer = communityQuestionAllAnswer;
		this.statsLabel = statsLabel;
		this.communityShare = communityShare;
		this.communityTypePostLabel = communityTypePostLabel;
		this.communityTypeQuestionLabel = communityTypeQuestionLabel;
		this.statsContainer = statsContainer;
	}

	public abstract void setLiked(final Boolean liked);

	// The names the post and question holders use for the card's views and values. Views without a
	// field here are found by their ids in ongo_community_post.

	public TextView getCommunityPostUserName() { return getRoot().findViewById(R.id.communityPostUserName); }
	public TextView getCommunityQuestionTitleTextView() { return contentLabel; }
	public ImageView getCommunityTypeHiddenLabel() { return communityProgramCardRibbon; }
	public ProgressBar getCommunityPostUploadIndicator() { return statsContainer; }
	public ProgressBar getCommunityPostProgress() { return statsContainer; }
	public LinearLayout getCommunityPostOptionsButton() { return communityPostCommentContainer; }
	public LinearLayout getCommunityPostMenu() { return communityPostCommentContainer; }
	public CheckBox getCommunityPostReplyButton() { return communityPostCommentButton; }
	public ImageButton getCommunityPostReply() { return communityPostMenuButton; }
	public RecyclerView getCommunityPostCommentsList() { return communityPostCommentRecycler; }
	public RecyclerView getCommunityAnswersList() { return communityPostCommentRecycler; }
	public TextView getCommunityLikeCount() { return likeCountLabel; }
	public TextView getCommunityCommentCount() { return commentCountLabel; }
	public View getCommunityPostFooter() { return getRoot().findViewById(R.id.communityPostActionsContainer); }

	public String getOwnerName() { return titleText; }
	public void setOwnerName(String ownerName) { titleText = ownerName; invalidateAll(); }
	public String getCreatedAt() { return statsText; }
	public void setCreatedAt(String createdAt) { statsText = createdAt; invalidateAll(); }
	public String getTitle() { return contentText; }
	public void setTitle(String title) { contentText = title; invalidateAll(); }
	public Boolean getPendingUpload() { return showStats; }
	public Boolean isPendingUpload() { return showStats; }
	public void setPendingUpload(Boolean pendingUpload) { showStats = pendingUpload; invalidateAll(); }
	public Boolean isPinned() { return liked; }
	public void setPinned(Boolean pinned) { setLiked(pinned); }
	public String getLikeCountText() { return likeCount; }
	public void setLikeCountText(String text) { likeCount = text; invalidateAll(); }
	public String getUpvoteCountText() { return likeCount; }
	public void setUpvoteCountText(String text) { setLikeCountText(text); }
	public String getCommentCountText() { return commentCount; }
	public void setCommentCountText(String text) { commentCount = text; invalidateAll(); }
	public String getAnswerCountText() { return commentCount; }
	public void setAnswerCountText(String text) { setCommentCountText(text); }
}
