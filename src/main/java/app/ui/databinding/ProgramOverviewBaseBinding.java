/*
 * Holds the five views that program overview bindings share: image, title, details, subtitle and
 * progress bar. The constructor stores them in parameter order and passes 0 observable fields to
 * ViewDataBinding.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgramOverviewBaseBinding extends ViewDataBinding {

    public final ImageView image;

    public final TextView titleText;

    public final TextView detailsText;

    public final TextView subtitleText;

    public final ProgressBar progressBar;

    /**
     * The arguments are positional, so a subclass must pass the views in exactly this order:
     * image, title, details, subtitle, progress bar.
     */
    public ProgramOverviewBaseBinding(Object _bindingComponent, View _root, ImageView image,
            TextView titleText, TextView detailsText, TextView subtitleText,
            ProgressBar progressBar) {
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.titleText = titleText;
        this.detailsText = detailsText;
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
    }
}
