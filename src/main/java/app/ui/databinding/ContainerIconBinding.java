/*
 * Holds final references to five views of an icon row (container, title, icon, label and progress
 * bar), so a subclass that inflates the layout passes them in once and callers can then reach them
 * without view lookups.
 */
package app.ui.databinding;

import android.view.View;

public abstract class ContainerIconBinding extends androidx.databinding.ViewDataBinding {

    public ContainerIconBinding(Object _bindingComponent, View _root
        , android.widget.LinearLayout container
        , android.widget.TextView title
        , android.widget.ImageView icon
        , android.widget.TextView label
        , android.widget.ProgressBar progressBar
    ) {
        // Passing 0 tells ViewDataBinding that this binding tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.title = title;
        this.icon = icon;
        this.label = label;
        this.progressBar = progressBar;
    }

    public final android.widget.LinearLayout container;

    public final android.widget.ImageView icon;

    public final android.widget.TextView label;

    public final android.widget.ProgressBar progressBar;

    public final android.widget.TextView title;

}
