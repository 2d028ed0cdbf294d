package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.t_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActionsListBaseBinding extends t_2 {

    public final RecyclerView actionsRecycler;

    public final TextView sectionTitle;

    /**
     * Root first and binding component last; the fields are stored in a different order from the
     * parameters.
     */
    public ActionsListBaseBinding(View _root, TextView sectionTitle,
            RecyclerView actionsRecycler, Object _bindingComponent) {
        super(_root, 0, _bindingComponent);
        this.actionsRecycler = actionsRecycler;
        this.sectionTitle = sectionTitle;
    }
}
