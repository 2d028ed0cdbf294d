/*
 * Holds avatar, title and subtitle views and an action button, plus public title and subtitle
 * strings for a subclass to bind. The strings start null, and nothing here copies them into the
 * views.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class UserInfoBaseBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageView avatarImage;

  public final AppCompatButton actionButton;

  public final TextView subtitleText;

  public String title;

  public String subtitle;

  public UserInfoBaseBinding(View _root, ImageView avatarImage, TextView titleText,
      TextView subtitleText, AppCompatButton actionButton, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
  }
}
