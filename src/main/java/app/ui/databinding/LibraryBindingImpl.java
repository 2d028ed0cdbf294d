/*
 * Binds the library screen's layout: mapBindings collects ten slots, and the search field, close
 * and cancel buttons, swipe-refresh, list and filter toolbar are passed to the superclass in its
 * parameter order rather than slot order. The binding has no variables, so invalidateAll followed
 * by the scheduled executeBindings just moves dirtyFlags from 1 to 0.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ongo.client.android.R;

import life.ongo.android.app.view.CatalogFilterToolbar;

public final class LibraryBindingImpl extends CatalogBinding {

    public long dirtyFlags = -1L;

    /**
     * Slots 1 to 9 come from this id table; slot 0, cast to ConstraintLayout below, is not listed
     * here and so is filled from its binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.libraryAppBar, 1);
        sViewsWithIds.put(R.id.libraryAppSearchBarContainer, 2);
        sViewsWithIds.put(R.id.librarySearchIcon, 3);
        sViewsWithIds.put(R.id.librarySearchEditText, 4);
        sViewsWithIds.put(R.id.librarySearchCloseButton, 5);
        sViewsWithIds.put(R.id.libraryCancelButton, 6);
        sViewsWithIds.put(R.id.librarySwipeRefresh, 7);
        sViewsWithIds.put(R.id.libraryRecyclerView, 8);
        sViewsWithIds.put(R.id.libraryFilterToolbar, 9);
    }

    public LibraryBindingImpl(View _root) {
        this(_root, ViewDataBinding.mapBindings(null, _root, 10, null, sViewsWithIds));
    }

    private LibraryBindingImpl(View _root, Object[] objects) {
        super(null, _root, (TextView) objects[6], (CatalogFilterToolbar) objects[9], (RecyclerView) objects[8],
                (ImageView) objects[5], (EditText) objects[4], (SwipeRefreshLayout) objects[7]);
        ((ConstraintLayout) objects[0]).setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets code holding only the root
        // view retrieve this object.
        _root.setTag(app.ongo.client.android.R.id.dataBinding, this);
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
            // True from construction until the first executeBindings clears the flag.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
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
