/*
 * Holds the views of a card: avatar, icon and chevron images, title and subtitle text, and two
 * containers, plus a title string whose setter each subclass supplies. The getters at the end
 * expose five of these views to timeline callers under the layout's own id names.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WorkoutCardBaseBinding extends ViewDataBinding {
  public final ImageView avatarImage;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ConstraintLayout cardContainer;

  public final ImageView chevronImage;

  public final LinearLayout contentContainer;

  public String title;

  public WorkoutCardBaseBinding(Object _bindingComponent, View _root,
      ImageView avatarImage, LinearLayout contentContainer, ConstraintLayout cardContainer,
      ImageView iconImage, TextView titleText, TextView subtitleText, ImageView chevronImage) {
    super(_bindingComponent, _root, 0);
    this.avatarImage = avatarImage;
    this.contentContainer = contentContainer;
    this.cardContainer = cardContainer;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.chevronImage = chevronImage;
  }

  /**
   * Each concrete subclass supplies how the title is stored and bound, since no field here sets
   * the view's text.
   */
  public abstract void setTitle(String title);

  // The profile timeline's post card (view_profile_timeline_post) by its views' ids: the
  // poster's avatar, the replier's avatar, the card that opens the post, the header line and the
  // post's text.

  public ImageView getProfilePostAvatarView() {
    return avatarImage;
  }

  public ImageView getProfileResponseAvatarView() {
    return chevronImage;
  }

  public LinearLayout getProfilePostContainer() {
    // The container is returned as it is, so a click listener set on it through this getter is set
    // on the field's view.
    return contentContainer;
  }

  public TextView getProfilePostHeaderView() {
    return titleText;
  }

  public TextView getProfilePostTextView() {
    return subtitleText;
  }
}
