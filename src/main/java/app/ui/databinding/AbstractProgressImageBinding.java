package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.t_2;

/**
 * Holds the progress bar and the image view. descriptionText and titleText start as null.
 */
public abstract class AbstractProgressImageBinding extends t_2 {

    public final ImageView imageView;

    public final ProgressBar progressBar;

    public String descriptionText;

    public String titleText;

    public AbstractProgressImageBinding(Object _bindingComponent, View _root, ProgressBar progressBar, ImageView imageView) {
        super(_root, 0, _bindingComponent);
        this.progressBar = progressBar;
        this.imageView = imageView;
    }
}
