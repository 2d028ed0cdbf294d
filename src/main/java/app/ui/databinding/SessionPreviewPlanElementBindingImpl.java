/*
 * Binds a session plan element by finding its preview container, background, preview image, title
 * and description once with mapBindings and giving them to MediaCardBinding. The private
 * constructor then clears the root's lookup tag, attaches the binding to the root and calls
 * invalidateAll. With nothing bound to data, each scheduled pass only clears the flag that
 * hasPendingBindings checks.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ongo.client.android_app.R;

public final class SessionPreviewPlanElementBindingImpl extends MediaCardBinding {

    /**
     * Slots 1 through 5 are mapped here and slot 0 is the LinearLayout root, so the array size is
     * 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sessionPreviewPlanElementPreviewContainer, 1);
        sViewsWithIds.put(R.id.sessionPreviewPlanElementPreviewBackground, 2);
        sViewsWithIds.put(R.id.sessionPreviewPlanElementPreview, 3);
        sViewsWithIds.put(R.id.sessionPreviewPlanElementTitle, 4);
        sViewsWithIds.put(R.id.sessionPreviewPlanElementDescription, 5);
    }
    /**
     * Starts with every bit set, so the binding reads as pending before its first pass.
     */
    public long mDirtyFlags = -1L;

    public SessionPreviewPlanElementBindingImpl(View root) {
        // One walk of the tree fills all 6 slots. Views that are not found stay null.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private SessionPreviewPlanElementBindingImpl(View root, Object[] bindings) {
        // Arguments follow MediaCardBinding's parameter order (slots 5, 3, 2, 1, 4). Passing a
        // view of the wrong type in any slot throws ClassCastException.
        super(null, root, (TextView) bindings[5], (ImageView) bindings[3], (ImageView) bindings[2],
                (FrameLayout) bindings[1], (TextView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root for DataBindingUtil.getBinding.
        root.setTag(R.id.dataBinding, this);
        // Must follow the field wiring, because the pass it schedules touches those views.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions exist, so clearing the flag completes the pass.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Any remaining nonzero flag means a scheduled pass is still outstanding.
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the value 1, which keeps the binding pending until executeBindings clears it.
            mDirtyFlags = 1L;
        }
        // Defers the pass instead of running executeBindings immediately.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observables are registered, so every call returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Declares no variables, so every id gets false.
        return false;
    }
}
