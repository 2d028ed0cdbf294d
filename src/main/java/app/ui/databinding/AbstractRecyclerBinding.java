package app.ui.databinding;

import android.view.View;

import androidx.databinding.t_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds only the RecyclerView and declares no bindable values for subclasses to track.
 */
public abstract class AbstractRecyclerBinding extends t_2 {
    public final RecyclerView recyclerView;

    public AbstractRecyclerBinding(Object obj, View view, RecyclerView recyclerView2) {
        super(view, 0, obj);
        this.recyclerView = recyclerView2;
    }

}
