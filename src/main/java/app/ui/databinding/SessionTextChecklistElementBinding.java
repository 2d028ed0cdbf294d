/*
 * Concrete binding for a checklist element. The constructor collects four slots, passes the
 * button, list and text view to the base class and requests a first rebind. executeBindings reads
 * and clears the dirty flags in one locked step, then copies mText into the text view when the
 * flags call for it.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SessionTextChecklistElementBinding extends SessionTextChecklistElementBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.sessionTextChecklistElementButton, 2);
        // Only the button and the list are listed here. Slot 1, the text view, is filled from the
        // layout itself, which is why its tag is cleared below.
        sparseIntArray.put(R.id.sessionTextChecklistElementRecyclerView, 3);
    }

    public long mDirtyFlags;

    public SessionTextChecklistElementBinding(View root) {
        // collects the layout's views, indexed as in sViewsWithIds
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private SessionTextChecklistElementBinding(View root, Object[] bindings) {
        // The button is slot 2, the list 3 and the text 1.
        super(null, root, (AppCompatButton) bindings[2], (RecyclerView) bindings[3], (TextView) bindings[1]);
        mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-invalidation bit. Since 2 & 3 = 2 in executeBindings, the text is
            // rewritten on the next rebind.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing before the views are written means a later invalidateAll sets a fresh flag
            // instead of being wiped out.
            mDirtyFlags = 0;
        }
        // Read once, outside the lock, after the flags are taken.
        String text = this.mText;
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
