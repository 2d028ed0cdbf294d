package app.ui.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Base for the session pager (fragment_session_pager): the element pager, the set overlay and the
 * loading status row.
 */
public abstract class AbstractSessionBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar sessionColorIndicator;

    @NonNull
    public final ImageButton sessionSetInfoButton;

    @NonNull
    public final LinearLayout sessionSetOverlay;

    @NonNull
    public final TextView sessionSetRoundsTextView;

    @NonNull
    public final TextView sessionSetTextView;

    @NonNull
    public final TextView sessionStatusLabel;

    @NonNull
    public final ProgressBar sessionStatusProgressBar;

    @NonNull
    public final TextView sessionStatusReload;

    @NonNull
    public final ViewPager2 sessionViewPager;

    public AbstractSessionBinding(Object _bindingComponent, View _root, ProgressBar sessionColorIndicator,
            ImageButton sessionSetInfoButton, LinearLayout sessionSetOverlay,
            TextView sessionSetRoundsTextView, TextView sessionSetTextView, TextView sessionStatusLabel,
            ProgressBar sessionStatusProgressBar, TextView sessionStatusReload,
            ViewPager2 sessionViewPager) {
        super(_bindingComponent, _root, 0);
        this.sessionColorIndicator = sessionColorIndicator;
        this.sessionSetInfoButton = sessionSetInfoButton;
        this.sessionSetOverlay = sessionSetOverlay;
        this.sessionSetRoundsTextView = sessionSetRoundsTextView;
        this.sessionSetTextView = sessionSetTextView;
        this.sessionStatusLabel = sessionStatusLabel;
        this.sessionStatusProgressBar = sessionStatusProgressBar;
        this.sessionStatusReload = sessionStatusReload;
        this.sessionViewPager = sessionViewPager;
    }
}
