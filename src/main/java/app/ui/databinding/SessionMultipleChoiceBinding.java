/*
 * Binds a multiple-choice screen with a header text above a recycler list, passing both to
 * ListHeaderBinding, and writes the parent's title value into the text view. Any dirty bit in 0x3
 * makes the bind pass set the text. This class has no setter for the title, so within it only
 * invalidateAll sets one of those bits.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SessionMultipleChoiceBinding extends ListHeaderBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the recycler is found by id, at slot 2; the header text is slot 1 and the root is
        // slot 0.
        sViewsWithIds.put(R.id.sessionMultipleChoiceElementRecyclerView, 2);
    }

    public SessionMultipleChoiceBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private SessionMultipleChoiceBinding(View root, Object[] bindings) {
        super(root
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
            , null
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the header's binding tag; emptyText is the view the title is written to.
        this.emptyText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String header = this.title;
        // 0x2 is the catch-all bit set by invalidateAll and 0x1 is the title's own bit; either one
        // triggers the write.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, header);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so the title cannot be set through the generic variable
        // path.
        return false;
    }
}
