/*
 * Holds the views of a community comment or answer row as public final fields, plus the row's text
 * and flag values, for a subclass that writes them into the views. A subclass finds the inflated
 * views, passes them up through the constructor, implements setContent, and reads the value fields
 * during its binding pass. Setting userName or displayTime calls invalidateAll, so the next pass
 * rewrites every bound view of the row rather than just one.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public abstract class CommunityResponseBaseBinding extends ViewDataBinding {
  public final TextView contentText;

  public final CheckBox likeCheckBox;

  public final ImageView avatarImage;

  public final ImageButton responseMenuButton;

  public final ImageButton commentMenuButton;

  public final StyledPlayerView videoView;

  public final TextView nameText;

  public final FrameLayout mediaContainer;

  public final ImageView mediaImage;

  /**
   * isOwnComment, showReplyAction and showMoreActions have no setter here; userName and displayTime
   * have ones that rebind the row, and content has an abstract one.
   */
  protected String userName;

  public Boolean isOwnComment;

  protected String displayTime;

  public Boolean showReplyAction;

  public Boolean showMoreActions;

  public String content;

  /**
   * The views arrive already found by the subclass. The 0 passed to ViewDataBinding declares no
   * observable fields, so nothing here is watched for changes and values only reach the views
   * through the setters and rebinds.
   */
  public CommunityResponseBaseBinding(Object _bindingComponent, View _root,
      ImageButton commentMenuButton, ImageView avatarImage, TextView contentText, ImageView mediaImage,
      CheckBox likeCheckBox, FrameLayout mediaContainer, ImageButton responseMenuButton,
      TextView nameText, StyledPlayerView videoView) {
    super(_bindingComponent, _root, 0);
    this.commentMenuButton = commentMenuButton;
    this.avatarImage = avatarImage;
    this.contentText = contentText;
    this.mediaImage = mediaImage;
    this.likeCheckBox = likeCheckBox;
    this.mediaContainer = mediaContainer;
    this.responseMenuButton = responseMenuButton;
    this.nameText = nameText;
    this.videoView = videoView;
  }

  /**
   * Each concrete subclass stores the text and marks only its own content bit dirty before asking
   * for a rebind, as CommunityResponseItemBinding does.
   */
  public abstract void setContent(String content);
  public String getUserName() { return userName; }
  /**
   * invalidateAll rather than a single bit: the subclass override sets its all-bindings flag, so a
   * new name rewrites every bound view of the row, not only the name.
   */
  public void setUserName(String userName) { this.userName = userName; invalidateAll(); }
  public String getDisplayTime() { return displayTime; }
  public void setDisplayTime(String displayTime) { this.displayTime = displayTime; invalidateAll(); }

  // The names the comment and answer holders use for the views above.
  public ImageView getCommunityResponseImageView() { return mediaImage; }
  public FrameLayout getCommunityResponseMediaContainer() { return mediaContainer; }
  public StyledPlayerView getCommunityResponseVideoView() { return videoView; }
  public ImageView getCommunityResponseAvatar() { return avatarImage; }
  public CheckBox getCommunityResponseLikeButton() { return likeCheckBox; }
  public TextView getCommunityResponseContentText() { return contentText; }
  public TextView getCommunityResponseName() { return nameText; }
}
