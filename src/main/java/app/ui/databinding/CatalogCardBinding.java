package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

/**
 * View binding of a compact catalog card (layout view_catalog_card), with the views the card
 * binding merged into androidx.work.impl.m0_2 names: bookmark, cover image, premium badge,
 * subtitle, title, program title and time with tags.
 */
public final class CatalogCardBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView catalogCardBookmark;
    public final ImageView catalogCardImage;
    public final TextView catalogCardPremiumBadge;
    public final TextView catalogCardSubtitleLabel;
    public final TextView catalogCardTitleLabel;
    public final TextView catalogCardTrackTitleLabel;
    public final TextView catalogCardTimeTagLabel;

    private CatalogCardBinding(ConstraintLayout root, ImageView catalogCardBookmark, ImageView catalogCardImage,
            TextView catalogCardPremiumBadge, TextView catalogCardSubtitleLabel, TextView catalogCardTitleLabel,
            TextView catalogCardTrackTitleLabel, TextView catalogCardTimeTagLabel) {
        this.root = root;
        this.catalogCardBookmark = catalogCardBookmark;
        this.catalogCardImage = catalogCardImage;
        this.catalogCardPremiumBadge = catalogCardPremiumBadge;
        this.catalogCardSubtitleLabel = catalogCardSubtitleLabel;
        this.catalogCardTitleLabel = catalogCardTitleLabel;
        this.catalogCardTrackTitleLabel = catalogCardTrackTitleLabel;
        this.catalogCardTimeTagLabel = catalogCardTimeTagLabel;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /** Inflates a card without a parent; the caller adds it to a view tree. */
    public static CatalogCardBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.view_catalog_card, null, false);
        return new CatalogCardBinding((ConstraintLayout) root, required(root, R.id.catalogCardBookmark),
                required(root, R.id.catalogCardImage), required(root, R.id.catalogCardPremiumBadge),
                required(root, R.id.catalogCardSubtitleLabel), required(root, R.id.catalogCardTitleLabel),
                required(root, R.id.catalogCardTrackTitleLabel), required(root, R.id.catalogCardTimeTagLabel));
    }

    private static <T extends View> T required(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
