/*
 * Base binding for a row with an icon, a menu button and a content area inside a LinearLayout,
 * carrying two nullable text labels. Accessors expose the same views and labels under
 * profile-completion names. Each label setter stores its value and then calls invalidateAll, so
 * any single label change requests a full rebind rather than flagging one field.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractMenuRowBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageButton menuButton;

    @NonNull
    public final LinearLayout rootLayout;

    @Nullable
    public String primaryLabel;

    @Nullable
    public String secondaryLabel;

    public AbstractMenuRowBinding(Object _bindingComponent, View _root, LinearLayout rootLayout,
            ConstraintLayout contentLayout, ImageView iconView, ImageButton menuButton) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.menuButton = menuButton;
    }

    // The profile timeline's completion card (view_profile_timeline_complete) by its views' ids
    // and its texts: a session's or the program's title first, the program's title second.

    @NonNull
    public ImageView getProfileCompleteImageView() {
        return iconView;
    }

    @NonNull
    public ImageButton getProfileCompleteMoreButton() {
        return menuButton;
    }

    @NonNull
    public LinearLayout getProfileCompleteContainer() {
        return rootLayout;
    }

    /**
     * getSessionTitle and getStatusText both read primaryLabel, and their setters both write it,
     * so one replaces the other; for example setStatusText("Done") makes getSessionTitle return
     * "Done".
     */
    @Nullable
    public String getSessionTitle() {
        return primaryLabel;
    }

    public void setSessionTitle(@Nullable String sessionTitle) {
        this.primaryLabel = sessionTitle;
        // Invalidation runs after the assignment, so the rebind it schedules reads the new label.
        invalidateAll();
    }

    @Nullable
    public String getStatusText() {
        return primaryLabel;
    }

    public void setStatusText(@Nullable String statusText) {
        this.primaryLabel = statusText;
        invalidateAll();
    }

    /**
     * The track title is the second label and is stored apart from the shared first one.
     */
    @Nullable
    public String getTrackTitle() {
        return secondaryLabel;
    }

    public void setTrackTitle(@Nullable String trackTitle) {
        this.secondaryLabel = trackTitle;
        invalidateAll();
    }
}
