/*
 * Binds a timeline row whose root is a frame layout holding a date label. The label is looked up
 * and type-checked but not kept, and ViewOnlyBindingAlt is given no views, so this binding holds
 * no reference to the label. The bind pass only clears the dirty bits.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

public final class ProfileTimelineDateBinding extends ViewOnlyBindingAlt  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The label is slot 1 of a two-slot array; the root frame layout is slot 0.
        sViewsWithIds.put(R.id.profileTimelineDateLabel, 1);
    }

    public ProfileTimelineDateBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }
    private ProfileTimelineDateBinding(View root, Object[] bindings) {
        super(null, root
            );
        // Not bound; the cast only checks the view's type
        TextView dateLabel = (TextView) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty, so hasPendingBindings stays true until the scheduled pass
        // clears it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
