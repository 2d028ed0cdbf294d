package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the profile header (view_profile_header): the avatar and six text views, each text
 * bound to one of the values below.
 */
public abstract class AbstractProfileBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView headlineView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final TextView captionView;

    @Nullable
    protected String title;

    @Nullable
    protected String headline;

    @Nullable
    protected String subtitle;

    @Nullable
    protected String caption;

    @Nullable
    protected String description;

    @Nullable
    protected String footer;

    public AbstractProfileBinding(Object _bindingComponent, View _root, ImageView avatarImage,
            TextView headlineView, TextView titleView, TextView subtitleView, TextView footerView,
            TextView descriptionView, TextView captionView) {
        super(_bindingComponent, _root, 0);
        this.avatarImage = avatarImage;
        this.headlineView = headlineView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.descriptionView = descriptionView;
        this.captionView = captionView;
    }

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setDescription(@Nullable String description);

    // The names the profile timeline's adapter binds the header by: the three stat labels
    // (headline, subtitleValue, footerValue) with their views, and the three stat values
    // (primaryValue, subtitle, description) with theirs. Setting a value rebinds the header.

    public void setHeadline(@Nullable String headline) {
        this.headline = headline;
        invalidateAll();
    }

    @Nullable
    public String getHeadline() {
        return headline;
    }

    public void setSubtitleValue(@Nullable String subtitleValue) {
        this.caption = subtitleValue;
        invalidateAll();
    }

    @Nullable
    public String getSubtitleValue() {
        return caption;
    }

    public void setFooterValue(@Nullable String footerValue) {
        this.footer = footerValue;
        invalidateAll();
    }

    @Nullable
    public String getFooterValue() {
        return footer;
    }

    public void setPrimaryValue(@Nullable String primaryValue) {
        this.title = primaryValue;
        invalidateAll();
    }

    @Nullable
    public String getPrimaryValue() {
        return title;
    }

    /** The first stat's label. */
    @NonNull
    public TextView getContentLayout() {
        return headlineView;
    }

    /** The second stat's label. */
    @NonNull
    public TextView getMenuButton() {
        return captionView;
    }

    /** The third stat's label. */
    @NonNull
    public TextView getSecondaryLabel() {
        return footerView;
    }

    /** The first stat's value. */
    @NonNull
    public TextView getTitleText() {
        return titleView;
    }

    /** The second stat's value. */
    @NonNull
    public TextView getSubtitleText() {
        return subtitleView;
    }

    /** The third stat's value. */
    @NonNull
    public TextView getChevronImage() {
        return descriptionView;
    }
}
