/*
 * Binds a frame layout with three image views, found by id into slots 1 to 3 of a four-slot array,
 * and hands them to the base class. Nothing is bound by expression, so executeBindings just clears
 * the flag that invalidateAll sets.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

public final class CtaButtonsBinding extends ThreeImageBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds.put(R.id.ctaPreload, 1);
        sViewsWithIds.put(R.id.ctaBookMark, 2);
        sViewsWithIds.put(R.id.ctaShare, 3);
    }

    public CtaButtonsBinding(View view) {
        this(view, mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private CtaButtonsBinding(View view, Object[] bindings) {
        // The base class takes slot 2 first, then 1, then 3, which differs from the order of the
        // id map.
        super(null, view, (ImageView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[3]);
        ((FrameLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules its first rebind, after which hasPendingBindings
        // turns false.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag this binding uses, and any nonzero value means a rebind is
            // pending.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
