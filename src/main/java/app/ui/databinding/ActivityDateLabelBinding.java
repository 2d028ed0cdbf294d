package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.t_2;

import app.ongo.client.android.R;

/**
 * Binds a layout with a single label view and no bound variables.
 */
public final class ActivityDateLabelBinding extends AbstractTitleBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Index 0 is the root layout, so the label takes 1 and the array size below is 2.
        sparseIntArray.put(R.id.activityDateLabel, 1);
    }

    public long mDirtyFlags;

    public ActivityDateLabelBinding(View root) {
        // collects the layout's views, indexed as in sViewsWithIds
        this(root, t_2.h(root, 2, null, sViewsWithIds));
    }

    private ActivityDateLabelBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1]);
        // All bits are set until f() narrows the flags to 1 at the end of construction.
        mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        f();
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void f() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        l();
    }

    @Override
    public final boolean j(int localFieldId, int fieldId,
                                    Object obj) {
        return false;
    }

    @Override
    public final void a() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
