/*
 * Wraps an inflated home carousel layout: the public constructor has mapBindings walk the view
 * tree and fill a 12-slot array, and the private constructor hands the typed views to the
 * superclass, tags the root with this binding and marks it dirty. The layout declares no variables
 * or observed fields, so a rebind only resets dirtyFlags to zero and changes no view.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android.R;

public final class HomeProgramCarouselBindingImpl extends HomeCardCarouselBinding {

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 1 before
     * any rebind; 0 means nothing is pending.
     */
    public long dirtyFlags = -1L;

    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is not listed, so it
     * is filled from the view's binding tag rather than by id.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homeProgramCarouselTitle, 1);
        sViewsWithIds.put(R.id.homeProgramCarouselSubtitle, 2);
        sViewsWithIds.put(R.id.homeProgramCarouselProgressBar, 3);
        sViewsWithIds.put(R.id.homeProgramCarouselCurvedView, 4);
        sViewsWithIds.put(R.id.homeProgramCarouselRecyclerView, 5);
        sViewsWithIds.put(R.id.homeGreetingContainer, 6);
        sViewsWithIds.put(R.id.homeGreetingBackgroundImage, 7);
        sViewsWithIds.put(R.id.homeGreetingTitle, 8);
        sViewsWithIds.put(R.id.homeGreetingSubtitle, 9);
        sViewsWithIds.put(R.id.btnStartHere, 10);
        sViewsWithIds.put(R.id.homeGreetingCurvedView, 11);
    }

    public HomeProgramCarouselBindingImpl(View _root) {
        // 12 is one past the highest slot index, 11.
        this(_root, ViewDataBinding.mapBindings(null, _root, 12, null, sViewsWithIds));
    }

    // bindings holds the layout's views, indexed by their position in sViewsWithIds
    private HomeProgramCarouselBindingImpl(View _root, Object[] bindings) {
        // Slots 4, 6 and 11 are located but not handed to the superclass.
        super(null, _root, (AppCompatButton) bindings[10], (ViewSwitcher) bindings[0], (ImageView) bindings[7],
                (TextView) bindings[9], (TextView) bindings[8], (ProgressBar) bindings[3],
                (RecyclerView) bindings[5], (TextView) bindings[2], (TextView) bindings[1]);
        carouselFlipper.setTag(null);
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
