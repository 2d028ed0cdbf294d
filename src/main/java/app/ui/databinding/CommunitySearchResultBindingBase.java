/*
 * Keeps the name and subtitle strings of a search result row, plus its avatar view. Each setter
 * stores its value and calls invalidateAll, which the concrete binding overrides to mark the row
 * for rebinding.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;

public abstract class CommunitySearchResultBindingBase extends androidx.databinding.ViewDataBinding {

  public java.lang.String mName;
  public java.lang.String mSubtitle;
  public final ImageView avatar;

  public CommunitySearchResultBindingBase(Object bindingComponent, View root, ImageView avatar) {
    super(bindingComponent, root, 0);
    this.avatar = avatar;
  }

  // The result's two lines, as the search list sets them.
  public String getName() { return mName; }
  public void setName(String name) { mName = name; invalidateAll(); }
  public String getSubtitle() { return mSubtitle; }
  public void setSubtitle(String subtitle) { mSubtitle = subtitle; invalidateAll(); }
}
