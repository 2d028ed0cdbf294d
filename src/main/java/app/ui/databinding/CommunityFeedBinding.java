/*
 * Holds the views of a feed screen: a list, pull-to-refresh, images, a title, a search field and
 * two buttons, plus two layout values. The concrete binding supplies setEmpty. The accessors at
 * the end offer other names for the same members: setLoading forwards to setEmpty, and
 * setReplyLabel stores into mSearchText and then calls invalidateAll, so the next bind pass
 * rereads every value.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class CommunityFeedBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final ImageView avatarView;
    public final ImageView backgroundView;
    public final TextView titleView;
    public final EditText searchField;
    public final ImageView closeButton;
    public final ImageView menuButton;
    /**
     * Both values are read by the concrete binding's bind pass. Assigning either field directly
     * schedules nothing, so a rebind has to be requested separately.
     */
    public Boolean mEmpty;
    public String mSearchText;

    public CommunityFeedBinding(Object _bindingComponent, View _root
        , RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
        , ImageView avatarView
        , ImageView backgroundView
        , TextView titleView
        , EditText searchField
        , ImageView closeButton
        , ImageView menuButton
        ) {
        // The 0 tells the base class that this layout observes no observable fields, so no
        // field-change listeners are set up.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.avatarView = avatarView;
        this.backgroundView = backgroundView;
        this.titleView = titleView;
        this.searchField = searchField;
        this.closeButton = closeButton;
        this.menuButton = menuButton;
    }
    public abstract void setEmpty(Boolean empty);

    // The names the entity detail screen uses: the reply field, the pull-to-refresh, the staged
    // attachment's preview, the send button, whether the attachment shows, and the reply hint.
    public EditText getMSearchField() { return searchField; }
    public SwipeRefreshLayout getMRefreshLayout() { return refreshLayout; }
    public ImageView getMCloseButton() { return closeButton; }
    public TextView getMTitleView() { return titleView; }
    public void setLoading(Boolean attachmentShown) { setEmpty(attachmentShown); }
    public String getReplyLabel() { return mSearchText; }
    public void setReplyLabel(String label) { mSearchText = label; invalidateAll(); }
}
