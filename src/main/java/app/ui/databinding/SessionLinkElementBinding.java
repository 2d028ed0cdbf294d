package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.t_2;

import app.ongo.client.android.R;

/**
 * Binds a link element with two variables: a() pairs mTitle with the index 2 view and mUrl with
 * index 1.
 */
public final class SessionLinkElementBinding extends SessionLinkElementBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.sessionLinkElementPreview, 3);
        // Only the preview and button are mapped. Indices 1 and 2 are the URL and title views used
        // in a().
        sparseIntArray.put(R.id.sessionLinkElementButton, 4);
    }

    public long mDirtyFlags;

    public SessionLinkElementBinding(View root) {
        // collects the layout's views, indexed as in sViewsWithIds
        this(root, t_2.h(root, 5, null, sViewsWithIds));
    }

    private SessionLinkElementBinding(View root, Object[] bindings) {
        // The root comes first and the null component last, matching this base's own order. The
        // title is index 2 and the URL index 1.
        super(root, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (AppCompatButton) bindings[4], null);
        mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.titleText.setTag(null);
        this.urlText.setTag(null);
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
            // Bit 4 is the full refresh: masks 5 = 4|1 and 6 = 4|2 both include it, so both
            // branches in a() run.
            mDirtyFlags = 4;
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.mTitle;
        String url = this.mUrl;
        if ((dirtyFlags & 5L) != 0) {
            com.bumptech.glide.d_2.B(this.titleText, title);
        }
        if ((dirtyFlags & 6L) != 0) {
            com.bumptech.glide.d_2.B(this.urlText, url);
        }
    }
}
