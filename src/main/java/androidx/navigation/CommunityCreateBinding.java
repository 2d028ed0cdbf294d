package androidx.navigation;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of view_community_share, the feed's "share something" row: c the root, d the
 * member's avatar, f the camera button, g the member's name, e the subtitle. The R8 build named
 * it y_2 in this package, where its callers look for it.
 */
public final class CommunityCreateBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout c;
    public final ImageView d;
    public final TextView e;
    public final ImageButton f;
    public final TextView g;

    public CommunityCreateBinding(LinearLayout rootView, ImageView avatar, ImageButton cameraButton, TextView name,
            TextView subtitle) {
        this.rootView = rootView;
        this.c = rootView;
        this.d = avatar;
        this.f = cameraButton;
        this.g = name;
        this.e = subtitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
