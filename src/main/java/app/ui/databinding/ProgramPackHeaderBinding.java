/*
 * Binds the program pack header layout: a container, a text, an image and a preview list. The
 * public constructor maps the root and those four views by id into a five-slot array. The private
 * constructor passes them to ListSectionBinding and registers the binding on the root. There are
 * no bound expressions, so the one dirty flag only tracks whether a rebind is pending.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

public final class ProgramPackHeaderBinding extends ListSectionBinding {

    /**
     * The root is slot 0, so the container, text, image and list use slots 1 to 4.
     */
    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.programPackHeaderContain, 1);
        viewIdIndexes.put(R.id.programPackHeaderText, 2);
        viewIdIndexes.put(R.id.programPackHeaderImage, 3);
        viewIdIndexes.put(R.id.programPreviewPackRecycler, 4);
    }

    public long dirtyFlags = -1L;

    public ProgramPackHeaderBinding(View view) {
        // The size 5 covers the root plus four id-mapped views.
        this(view, mapBindings(null, view, 5, null, viewIdIndexes));
    }

    private ProgramPackHeaderBinding(View view, Object[] bindings) {
        // The super constructor takes the container (1), image (3), text (2) and list (4), in that
        // order.
        super(null, view,
                (LinearLayoutCompat) bindings[1],
                (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[2],
                (RecyclerView) bindings[4]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be retrieved from the view.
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
        // Schedules executeBindings, which resets the flag to 0.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int value) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
