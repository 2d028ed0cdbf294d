/*
 * Binds the program preview layout to five views: a list, a loading indicator, an offline
 * container, a reload button and a start button. The public constructor maps the root and these
 * views by id into a six-slot array. The private constructor reorders them to match
 * ProgramPreviewBaseBinding's parameters and registers the binding on the root. A rebind only
 * clears the single dirty flag, since no expressions are bound.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

public final class ProgramPreviewBinding extends ProgramPreviewBaseBinding {

    /**
     * Slot 0 is the root, and the five views take slots 1 to 5.
     */
    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.programPreviewRecyclerView, 1);
        viewIdIndexes.put(R.id.programPreviewLoadingIndicator, 2);
        viewIdIndexes.put(R.id.programPreviewOfflineContainer, 3);
        viewIdIndexes.put(R.id.programPreviewReloadButton, 4);
        viewIdIndexes.put(R.id.programPreviewStartButton, 5);
    }

    public long dirtyFlags = -1L;

    public ProgramPreviewBinding(View view) {
        // The size 6 is one more than the highest slot, 5.
        this(view, mapBindings(null, view, 6, null, viewIdIndexes));
    }

    private ProgramPreviewBinding(View view, Object[] bindings) {
        // Slots go in the base constructor's order: 3 (offline), 2 (loading), 4 (reload), 5
        // (start), 1 (list), then a null binding component.
        super(view,
                (LinearLayout) bindings[3],
                (ProgressBar) bindings[2],
                (AppCompatButton) bindings[4],
                (AppCompatButton) bindings[5],
                (RecyclerView) bindings[1],
                null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registering under the dataBinding id tag links the root view back to this binding.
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
        // The flag is raised before the rebind is scheduled, so hasPendingBindings stays true
        // until executeBindings clears it.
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
