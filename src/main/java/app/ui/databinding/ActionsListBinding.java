/*
 * Binds the actions list layout, which has a section title and a RecyclerView of actions. The
 * public constructor maps the root and both views by id into a three-slot array. The private
 * constructor hands slots 1 and 2 to ActionsListBaseBinding and registers the binding on the root.
 * A single dirty flag tracks whether a rebind is pending, and a rebind only clears it.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

public final class ActionsListBinding extends ActionsListBaseBinding {

    /**
     * Slot 0 is the root, so the title takes slot 1 and the list takes slot 2.
     */
    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.tvSectionTitle, 1);
        viewIdIndexes.put(R.id.recyclerviewActions, 2);
    }

    public long dirtyFlags = -1L;

    public ActionsListBinding(View view) {
        // The size 3 covers the root plus the two id-mapped views.
        this(view, mapBindings(null, view, 3, null, viewIdIndexes));
    }

    private ActionsListBinding(View view, Object[] bindings) {
        super(view,
                (TextView) bindings[1],
                (RecyclerView) bindings[2],
                null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets it be found again from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings; the flag is set first so hasPendingBindings is
        // true in the meantime.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int value) {
        // No observable fields are watched, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
