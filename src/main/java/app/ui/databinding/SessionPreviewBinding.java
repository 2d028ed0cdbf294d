/*
 * Exposes the views of a session preview screen as final fields that a subclass fills from the
 * inflated layout: a list, a loading indicator, an offline container with a reload button, and
 * mark-completed and start buttons. The constructor stores each argument once and registers no
 * observable fields.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class SessionPreviewBinding extends androidx.databinding.ViewDataBinding {

    public final com.google.android.material.button.MaterialButton sessionMarkAsCompletedButton;
    public final ProgressBar sessionPreviewLoadingIndicator;
    public final LinearLayout sessionPreviewOfflineContainer;
    public final RecyclerView recyclerView;
    public final AppCompatButton reloadButton;
    public final com.google.android.material.button.MaterialButton sessionPreviewStartButton;


    /**
     * Parameter names differ from field names: markAsCompletedButton fills
     * sessionMarkAsCompletedButton, startButton fills sessionPreviewStartButton, and the loading
     * and offline views gain the sessionPreview prefix.
     */
    public SessionPreviewBinding(Object _bindingComponent, View _root, MaterialButton markAsCompletedButton,
                                    ProgressBar loadingIndicator, LinearLayout offlineContainer, RecyclerView recyclerView,
                                    AppCompatButton reloadButton, MaterialButton startButton) {
        super(_bindingComponent, _root, 0);
        this.sessionMarkAsCompletedButton = markAsCompletedButton;
        this.sessionPreviewLoadingIndicator = loadingIndicator;
        this.sessionPreviewOfflineContainer = offlineContainer;
        this.recyclerView = recyclerView;
        this.reloadButton = reloadButton;
        this.sessionPreviewStartButton = startButton;
    }


}
