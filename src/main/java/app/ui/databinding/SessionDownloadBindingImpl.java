/*
 * Binds title and description strings from the base class into two tagged text views of a download
 * row. Slots 1 and 2 are found by tag and kept as titleView and subtitleView, while the progress
 * bar and thumbnail come from the id table at slots 4 and 3. invalidateAll sets bit 0x4, which
 * both masks in executeBindings include, so the next pass rewrites both texts.
 */
package app.ui.databinding;

import android.view.View;

import app.ongo.client.android.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SessionDownloadBindingImpl extends AbstractProgressImageBinding  {

    public static final android.util.SparseIntArray viewIdMap;
    static {
        // Only slots 3 and 4 need ids; slots 1 and 2 are located by their tags, and slot 0 is the
        // root.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.sessionDownloadThumbnail, 3);
        viewIdMap.put(R.id.sessionDownloadProgressBar, 4);
    }

    public long dirtyFlags = -1;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;

    public SessionDownloadBindingImpl(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 5, null, viewIdMap));
    }

    private SessionDownloadBindingImpl(View view, Object[] bindings) {
        super(null, view, ((android.widget.ProgressBar) bindings[4]),
                ((android.widget.ImageView) bindings[3]));
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        titleView = (android.widget.TextView) bindings[1];
        titleView.setTag(null);
        subtitleView = (android.widget.TextView) bindings[2];
        subtitleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x1 refreshes titleView from titleText and bit 0x2 refreshes subtitleView from
        // descriptionText; for example, flags 0x2 rewrite only the subtitle, while 0x4 matches
        // both masks and rewrites both.
        java.lang.String descriptionTextValue = this.descriptionText;
        java.lang.String titleTextValue = this.titleText;

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleTextValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, descriptionTextValue);
        }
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
