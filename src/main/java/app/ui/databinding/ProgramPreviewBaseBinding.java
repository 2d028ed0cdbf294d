package app.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgramPreviewBaseBinding extends ViewDataBinding {

    public final ProgressBar loadingIndicator;

    public final LinearLayout offlineContainer;

    public final RecyclerView recyclerView;

    public final AppCompatButton reloadButton;

    public final AppCompatButton startButton;

    /**
     * Here the root comes first and the binding component last, and the offline container comes
     * before the loading indicator. Reload and start are both AppCompatButton, so swapping them
     * still compiles.
     */
    public ProgramPreviewBaseBinding(View _root, LinearLayout offlineContainer,
            ProgressBar loadingIndicator, AppCompatButton reloadButton,
            AppCompatButton startButton, RecyclerView recyclerView, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.loadingIndicator = loadingIndicator;
        this.offlineContainer = offlineContainer;
        this.recyclerView = recyclerView;
        this.reloadButton = reloadButton;
        this.startButton = startButton;
    }
}
