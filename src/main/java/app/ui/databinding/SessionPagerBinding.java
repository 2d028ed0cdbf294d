/*
 * Declares the abstract binding for a paged session screen: a ViewPager2 with previous and next
 * buttons, a title, a counter text, a plain progress bar and a session progress view. The
 * constructor stores each view once in a final field so callers can reach them directly. The 0
 * passed to the base binding means no fields are observed.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.telvora.android.ui.view.OGSessionProgressBar;

public abstract class SessionPagerBinding extends ViewDataBinding {


    public final OGSessionProgressBar sessionProgress;
    public final AppCompatImageButton nextButton;
    public final AppCompatTextView counterText;
    public final ProgressBar progressBar;
    public final AppCompatImageButton previousButton;
    public final AppCompatTextView titleText;
    public final ViewPager2 pager;

    public SessionPagerBinding(Object bindingComponent, View root, AppCompatTextView titleText, AppCompatImageButton previousButton, ProgressBar progressBar, OGSessionProgressBar sessionProgress, AppCompatImageButton nextButton, AppCompatTextView counterText, ViewPager2 pager) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.previousButton = previousButton;
        this.progressBar = progressBar;
        this.sessionProgress = sessionProgress;
        this.nextButton = nextButton;
        this.counterText = counterText;
        this.pager = pager;
    }
}
