/*
 * Declares a base binding whose only content is a final reference to one RecyclerView, which a
 * subclass passes in and which is stored once.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public AbstractRecyclerBinding(Object obj, View view, RecyclerView recyclerView2) {
        super(obj, view, 0);
        this.recyclerView = recyclerView2;
    }

}
