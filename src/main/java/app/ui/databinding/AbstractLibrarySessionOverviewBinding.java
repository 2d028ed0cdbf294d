/*
 * Declares a base binding for a screen with text, images, a start button, download state and a
 * list. It keeps ten final view references that the constructor sets once. It also holds six
 * public values that the subclass's executeBindings reads to set texts and visibilities.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractLibrarySessionOverviewBinding extends ViewDataBinding {
    /**
     * The subclass's executeBindings reads these without taking the lock, and a null Boolean
     * counts as false there.
     */
    public Boolean isLoading;
    public Boolean showHeroImage;
    public String subtitleText;
    public String titleText;
    public Boolean isDownloaded;
    public String descriptionText;
    public final ImageView heroImage;
    public final TextView descriptionView;
    public final Button startButton;
    public final ImageView downloadIcon;
    public final ProgressBar downloadIndicator;
    public final ImageView overviewImage;
    public final RecyclerView recyclerView;
    public final FrameLayout heroContainer;
    public final TextView titleView;
    public final ProgressBar progressBar;

    public AbstractLibrarySessionOverviewBinding(Object obj, View view, ImageView imageView, TextView textView, Button button, ImageView imageView2, ProgressBar progressBar2, ImageView imageView3, RecyclerView recyclerView2, FrameLayout frameLayout, TextView textView2, ProgressBar progressBar3) {
        super(obj, view, 0);
        this.heroImage = imageView;
        this.descriptionView = textView;
        this.startButton = button;
        this.downloadIcon = imageView2;
        this.downloadIndicator = progressBar2;
        this.overviewImage = imageView3;
        this.recyclerView = recyclerView2;
        this.heroContainer = frameLayout;
        this.titleView = textView2;
        this.progressBar = progressBar3;
    }

    /**
     * Implementations store the text and flag it for the next rebind, which writes it to its own
     * text view.
     */
    public abstract void setSubtitle(String str);
}
