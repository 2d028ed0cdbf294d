/*
 * Holds the two text views of a community row and the OGCommunity the row shows. setItem stores
 * the community and then calls invalidateAll, so the subclass marks every binding dirty and
 * schedules a rebind.
 */
package app.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import life.ongo.android.app.models.api.community.OGCommunity;

public abstract class CommunityBinding extends ViewDataBinding {

    public OGCommunity community;

    public final AppCompatTextView nameText;

    public final AppCompatTextView memberCountText;

    public CommunityBinding(Object _bindingComponent, View _root, AppCompatTextView nameText,
            AppCompatTextView memberCountText) {
        super(_bindingComponent, _root, 0);
        this.nameText = nameText;
        this.memberCountText = memberCountText;
    }

    // The community a row of the community list shows.
    public OGCommunity getItem() { return community; }
    /**
     * The item is stored before invalidateAll, so the rebind it triggers reads the new community.
     */
    public void setItem(OGCommunity item) { community = item; invalidateAll(); }
}
