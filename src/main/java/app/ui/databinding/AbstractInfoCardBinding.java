/*
 * Card binding that stores five views and four bindable values. Each setter writes one value and
 * calls invalidateAll, so the concrete subclass rebinds on its next pass, and each getter returns
 * the stored value unchanged.
 */
package app.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractInfoCardBinding extends ViewDataBinding {

    public final AppCompatTextView actionView;

    public final AppCompatImageView iconView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView titleView;

    public final AppCompatTextView valueView;

    /**
     * Writing these public fields directly skips invalidateAll, so the views keep their old
     * content until something else requests a rebind.
     */
    public String bodyText;

    public Boolean isExpanded;

    public String subtitleText;

    public String titleText;

    public AbstractInfoCardBinding(Object _bindingComponent, View _root, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatImageView iconView, AppCompatTextView valueView, AppCompatTextView actionView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.valueView = valueView;
        this.actionView = actionView;
    }

    // The names the community tip uses: its title, its message and its button's text.
    public String getTitle() { return titleText; }
    /**
     * invalidateAll marks the whole binding dirty rather than one value, so setting any single
     * value makes the subclass rebind every view of the card.
     */
    public void setTitle(String title) { titleText = title; invalidateAll(); }
    public String getMessage() { return subtitleText; }
    public void setMessage(String message) { subtitleText = message; invalidateAll(); }
    public String getAction() { return bodyText; }
    public void setAction(String action) { bodyText = action; invalidateAll(); }
}
