/*
 * Holds a progress bar, an image view and two text fields. Nothing here requests a rebind, so
 * assigning descriptionText or titleText directly changes no view by itself.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractProgressImageBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final ProgressBar progressBar;

    public String descriptionText;

    public String titleText;

    public AbstractProgressImageBinding(Object _bindingComponent, View _root, ProgressBar progressBar, ImageView imageView) {
        super(_bindingComponent, _root, 0);
        this.progressBar = progressBar;
        this.imageView = imageView;
    }
}
