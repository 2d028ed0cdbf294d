/*
 * Holds the section title and actions list views that action list bindings share. The constructor
 * passes 0 to ViewDataBinding, so no observable fields are tracked, then stores both views for
 * subclasses and callers.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActionsListBaseBinding extends ViewDataBinding {

    public final RecyclerView actionsRecycler;

    public final TextView sectionTitle;

    /**
     * The binding component comes last here, unlike the other base bindings; subclasses must pass
     * arguments in this order.
     */
    public ActionsListBaseBinding(View _root, TextView sectionTitle,
            RecyclerView actionsRecycler, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.actionsRecycler = actionsRecycler;
        this.sectionTitle = sectionTitle;
    }

    // The names the options list uses for a section's title and its options.
    public TextView getTvSectionTitle() { return sectionTitle; }
    public RecyclerView getRvActions() { return actionsRecycler; }
}
