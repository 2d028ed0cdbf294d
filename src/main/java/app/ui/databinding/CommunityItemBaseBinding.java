/*
 * Holds the views of one community row (the root ConstraintLayout, an icon and a title text) plus
 * the name in mCommunityName. setItem stores a new name and calls invalidateAll, so the title is
 * refreshed on the next rebind.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CommunityItemBaseBinding extends ViewDataBinding {
    public final ConstraintLayout communityRoot;

    public final ImageView communityIcon;

    public final androidx.appcompat.widget.AppCompatTextView communityTitle;

    /**
     * Read by the concrete binding's executeBindings. Writing the field directly skips
     * invalidateAll, so the title keeps its old text until a rebind happens.
     */
    public String mCommunityName;

    public CommunityItemBaseBinding(Object _bindingComponent, View _root,
                                       ConstraintLayout communityRoot, ImageView communityIcon,
                                       androidx.appcompat.widget.AppCompatTextView communityTitle) {
        super(_bindingComponent, _root, 0);
        this.communityRoot = communityRoot;
        this.communityIcon = communityIcon;
        this.communityTitle = communityTitle;
    }

    // The names the options list uses: the option's label and its icon.
    public String getItem() { return mCommunityName; }
    public void setItem(String item) { mCommunityName = item; invalidateAll(); }
    public ImageView getIvCommunityIcon() { return communityIcon; }
}
