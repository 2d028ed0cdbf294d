/*
 * Holds the views of a program preview screen: a loading indicator, an offline container with a
 * reload button, a list and a start button. The constructor takes them in a different order than
 * the fields are declared, with the binding component last, and assigns each to its field.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgramPreviewBaseBinding extends ViewDataBinding {

    public final ProgressBar programPreviewLoadingIndicator;

    public final LinearLayout programPreviewOfflineContainer;

    public final RecyclerView programPreviewRecyclerView;

    public final AppCompatButton reloadButton;

    public final AppCompatButton programPreviewStartButton;

    /**
     * The parameter order is offline container, loading indicator, reload, start, list, then
     * component; subclasses must match it because the views share types.
     */
    public ProgramPreviewBaseBinding(View _root, LinearLayout offlineContainer,
            ProgressBar loadingIndicator, AppCompatButton reloadButton,
            AppCompatButton startButton, RecyclerView recyclerView, Object _bindingComponent) {
        // The 0 means no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.programPreviewLoadingIndicator = loadingIndicator;
        this.programPreviewOfflineContainer = offlineContainer;
        this.programPreviewRecyclerView = recyclerView;
        this.reloadButton = reloadButton;
        this.programPreviewStartButton = startButton;
    }
}
