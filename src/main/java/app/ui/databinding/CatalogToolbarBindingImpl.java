/*
 * Binds a toolbar layout of bookmark, download, type and duration toggle buttons to its view tree
 * without any data expressions. The static id table tells mapBindings which slot each id-bearing
 * view goes into. The private constructor casts those slots, clears the root tag, registers the
 * binding on the view and calls invalidateAll, which schedules a pass whose executeBindings only
 * clears the dirty flags. No variables or observable fields are accepted, so a rebind changes no
 * view.
 */
package app.ui.databinding;

import android.view.View;

import app.ongo.client.android.R;

import bindings.AbstractUpsellCardBinding;

public final class CatalogToolbarBindingImpl extends AbstractUpsellCardBinding  {

    /**
     * Maps each layout view id to its slot in the array that mapBindings returns; slot 0 is left
     * for the root, and the 12 passed to mapBindings must exceed the largest slot, 11.
     */
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(app.ongo.client.android.R.id.catalogToolbarBookmarkButton, 1);
        viewIdMap.put(app.ongo.client.android.R.id.catalogToolbarDownloadButton, 2);
        viewIdMap.put(app.ongo.client.android.R.id.catalogToolbarTypeButton, 3);
        viewIdMap.put(app.ongo.client.android.R.id.catalogToolbar10MinsButton, 4);
        viewIdMap.put(app.ongo.client.android.R.id.catalogToolbar20MinsButton, 5);
        viewIdMap.put(app.ongo.client.android.R.id.catalogToolbar30MinsButton, 6);
        viewIdMap.put(app.ongo.client.android.R.id.catalogToolbar45MinsButton, 7);
        viewIdMap.put(app.ongo.client.android.R.id.catalogToolbar60MinsButton, 8);
        viewIdMap.put(app.ongo.client.android.R.id.catalogToolbarTypeContainer, 9);
        viewIdMap.put(app.ongo.client.android.R.id.catalogToolbarProgramTypeButton, 10);
        viewIdMap.put(app.ongo.client.android.R.id.catalogToolbarSingleTypeButton, 11);
    }

    /**
     * Starts at -1 with every bit set, so hasPendingBindings is true until the first
     * executeBindings resets it to 0.
     */
    public long dirtyFlags = -1;

    @Override
        public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    public CatalogToolbarBindingImpl(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 12, null, viewIdMap));
    }

    /**
     * Each cast throws ClassCastException if the inflated layout puts a view of another type at
     * that slot; only the root, cast to LinearLayout, has its tag cleared.
     */
    private CatalogToolbarBindingImpl(View view, Object[] bindings) {
        super(null, view);
        android.widget.ToggleButton catalogToolbar10MinsButton = ((android.widget.ToggleButton) bindings[4]);
        android.widget.ToggleButton catalogToolbar20MinsButton = ((android.widget.ToggleButton) bindings[5]);
        android.widget.ToggleButton catalogToolbar30MinsButton = ((android.widget.ToggleButton) bindings[6]);
        android.widget.ToggleButton catalogToolbar45MinsButton = ((android.widget.ToggleButton) bindings[7]);
        android.widget.ToggleButton catalogToolbar60MinsButton = ((android.widget.ToggleButton) bindings[8]);
        android.widget.ImageButton catalogToolbarBookmarkButton = ((android.widget.ImageButton) bindings[1]);
        android.widget.ImageButton catalogToolbarDownloadButton = ((android.widget.ImageButton) bindings[2]);
        android.widget.ToggleButton catalogToolbarProgramTypeButton = ((android.widget.ToggleButton) bindings[10]);
        android.widget.ToggleButton catalogToolbarSingleTypeButton = ((android.widget.ToggleButton) bindings[11]);
        android.widget.ToggleButton catalogToolbarTypeButton = ((android.widget.ToggleButton) bindings[3]);
        android.widget.LinearLayout catalogToolbarTypeContainer = ((android.widget.LinearLayout) bindings[9]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
