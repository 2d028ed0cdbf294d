/*
 * Concrete binding for a link element. The constructor collects five slots, hands four views to
 * the base class and registers itself on the root. executeBindings reads and clears mDirtyFlags
 * under the lock, then writes mTitle into the title text and mUrl into the URL text, each only
 * when its own mask matches.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SessionLinkElementBinding extends SessionLinkElementBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.sessionLinkElementPreview, 3);
        // Only the preview and the button are listed here. The title in slot 2 and the URL in slot
        // 1 are filled from the layout itself, which is why their tags are cleared below.
        sparseIntArray.put(R.id.sessionLinkElementButton, 4);
    }

    public long mDirtyFlags;

    public SessionLinkElementBinding(View root) {
        // collects the layout's views, indexed as in sViewsWithIds
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private SessionLinkElementBinding(View root, Object[] bindings) {
        // The base order is root, preview 3, title 2, URL 1, button 4, then a null binding
        // component.
        super(root, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (AppCompatButton) bindings[4], null);
        mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.titleText.setTag(null);
        this.urlText.setTag(null);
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
            // Bit 4 is in both masks below. Since 4 & 5 = 4 and 4 & 6 = 4, a full invalidation
            // rewrites both texts.
            mDirtyFlags = 4;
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
            // Reading and clearing in one locked step keeps a flag raised during the view updates
            // for the next pass.
            mDirtyFlags = 0;
        }
        String title = this.mTitle;
        String url = this.mUrl;
        // Mask 5 covers bits 1 and 4, and mask 6 below covers bits 2 and 4. So a flag of 1 would
        // refresh only the title, and a flag of 2 only the URL.
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.urlText, url);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
