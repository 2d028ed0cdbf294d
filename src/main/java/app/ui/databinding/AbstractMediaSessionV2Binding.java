/*
 * Holds the views of a media session layout, set once by the constructor: an error text, a session
 * overlay, a progress bar and a view pager. There are no bindable values, so only the view
 * references are shared with callers.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.telvora.android.ui.view.OGSessionOverlay;

public abstract class AbstractMediaSessionV2Binding extends ViewDataBinding {

    public final AppCompatTextView errorText;

    public final OGSessionOverlay overlay;

    public final ProgressBar progressBar;

    public final ViewPager2 viewPager;

    public AbstractMediaSessionV2Binding(Object _bindingComponent, View _root, AppCompatTextView errorText, OGSessionOverlay overlay, ProgressBar progressBar, ViewPager2 viewPager) {
        super(_bindingComponent, _root, 0);
        this.errorText = errorText;
        this.overlay = overlay;
        this.progressBar = progressBar;
        this.viewPager = viewPager;
    }
}
