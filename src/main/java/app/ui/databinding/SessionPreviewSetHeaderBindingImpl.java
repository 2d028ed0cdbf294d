/*
 * Binds the session preview set header layout: mapBindings resolves five slots, four of them by
 * id, and the private constructor passes the container, count, icon and title to
 * SessionPreloadStatusBinding in that argument order. No variables or observed fields are
 * declared, so the binding's only state is dirtyFlags, set to 1 by invalidateAll and back to 0 by
 * executeBindings.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android.R;

public final class SessionPreviewSetHeaderBindingImpl extends SessionPreloadStatusBinding {

    public long dirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sessionPreviewSetHeaderContainer, 1);
        sViewsWithIds.put(R.id.sessionPreviewSetHeaderTitle, 2);
        sViewsWithIds.put(R.id.sessionPreviewSetHeaderIcon, 3);
        sViewsWithIds.put(R.id.sessionPreviewSetHeaderCount, 4);
    }

    public SessionPreviewSetHeaderBindingImpl(View _root) {
        // Five slots: slot 0 from its binding tag plus ids 1 to 4.
        this(_root, ViewDataBinding.mapBindings(null, _root, 5, null, sViewsWithIds));
    }

    private SessionPreviewSetHeaderBindingImpl(View _root, Object[] objects) {
        // Argument order differs from slot order: container 1, count 4, icon 3, title 2.
        super(null, _root, (LinearLayout) objects[1], (TextView) objects[4], (ImageView) objects[3],
                (TextView) objects[2]);
        ((LinearLayout) objects[0]).setTag(null);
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
            // Any value other than 0 makes hasPendingBindings report true.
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
