package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the home program carousel (view_home_program_carousel). The root switcher shows the
 * carousel (child 0: greetingView, titleView, progressBar, carouselRecycler) or the greeting
 * (child 1: background image, greetingTextView, subtitleView, btnStartHere).
 */
public abstract class HomeCardCarouselBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnStartHere;

    @NonNull
    public final ViewSwitcher carouselFlipper;

    @NonNull
    public final ImageView homeGreetingBackgroundImage;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView greetingTextView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView carouselRecycler;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView greetingView;

    public HomeCardCarouselBinding(Object _bindingComponent, View _root, AppCompatButton btnStartHere,
            ViewSwitcher carouselFlipper, ImageView homeGreetingBackgroundImage, TextView subtitleView,
            TextView greetingTextView, ProgressBar progressBar, RecyclerView carouselRecycler,
            TextView titleView, TextView greetingView) {
        super(_bindingComponent, _root, 0);
        this.btnStartHere = btnStartHere;
        this.carouselFlipper = carouselFlipper;
        this.homeGreetingBackgroundImage = homeGreetingBackgroundImage;
        this.subtitleView = subtitleView;
        this.greetingTextView = greetingTextView;
        this.progressBar = progressBar;
        this.carouselRecycler = carouselRecycler;
        this.titleView = titleView;
        this.greetingView = greetingView;
    }

    /** The root switcher: the carousel (child 0) or the greeting (child 1). */
    @NonNull
    public ViewSwitcher getFlipper() {
        return carouselFlipper;
    }
}
