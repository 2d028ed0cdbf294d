/*
 * Binds a program description block by locating its title, expandable text and read-more views
 * with mapBindings and passing them to ExpandableTextBinding. The constructor clears the root's
 * lookup tag, attaches this binding to the root and marks it dirty. Because nothing is bound to
 * data, executeBindings only resets the dirty flag that invalidateAll set.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.ongo.client.android_app.R;

import at.blogc.android.views.ExpandableTextView;

public final class ProgramPreviewDescriptionBindingImpl extends ExpandableTextBinding {

    /**
     * Four ids map to slots 1 through 4, with slot 0 reserved for the root, so the array size is
     * 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.programPreviewDescriptionTitle, 1);
        sViewsWithIds.put(R.id.programPreviewDescription, 2);
        sViewsWithIds.put(R.id.programPreviewDescriptionReadmore, 3);
        sViewsWithIds.put(R.id.programPreviewDescriptionDownload, 4);
    }
    /**
     * Starts at all ones, so the binding reads as pending until its first pass.
     */
    public long mDirtyFlags = -1L;

    public ProgramPreviewDescriptionBindingImpl(View root) {
        // Each slot holds the view found for its index, or null if that view was not found.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private ProgramPreviewDescriptionBindingImpl(View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order: 2, then 3, then 1.
        super(null, root, (ExpandableTextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Registers this instance on the root so DataBindingUtil.getBinding can return it.
        root.setTag(R.id.dataBinding, this);
        // Placed after wiring, because the pass it schedules reads the stored views.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // With no expressions, clearing the flag is the entire pass.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the flag to 1, so hasPendingBindings returns true until executeBindings runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observables are watched, so this always returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Declares no variables, so every id is refused.
        return false;
    }
}
