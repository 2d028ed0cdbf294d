/*
 * Binds a stopwatch session element. Three ids are mapped into slots 4 to 6 and the other views
 * come from their tags. executeBindings copies a title, a subtitle and a button text held by the
 * base class into three views. Each text has its own dirty bit plus a shared full-rebind bit, and
 * invalidateAll sets only the full-rebind bit, so the first pass writes all three.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SessionStopwatchElementBinding extends MediaItemBindingBase  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sessionStopwatchElementPlayer, 4);
        sViewsWithIds.put(R.id.sessionStopwatchElementImage, 5);
        sViewsWithIds.put(R.id.sessionStopwatchElementProgressBar, 6);
    }

    public SessionStopwatchElementBinding(View root) {
        // There are 7 slots: the root at 0, tagged views at 1 to 3 and id-mapped views at 4 to 6.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }
    private SessionStopwatchElementBinding(View root, Object[] bindings) {
        super(null, root
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // These three views were found through their binding tags, which are cleared now that the
        // views are referenced directly.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.button.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            // Copying and then clearing the flags under the lock means a change made during
            // binding sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String buttonText = this.mUrl;
        java.lang.String subtitle = this.mSubtitle;
        java.lang.String title = this.mTitle;
        // flag bits: 0x1 button text, 0x2 subtitle, 0x4 title, 0x8 full rebind
        long buttonTextChanged = 0x9L & dirtyFlags;
        // Each mask pairs one text's bit with the full-rebind bit 0x8. With dirtyFlags 0x8, all
        // three checks pass. With only 0x2 set, 0x9 & 0x2 and 0xc & 0x2 are both 0, so only the
        // subtitle is rewritten.
        long subtitleChanged = 0xaL & dirtyFlags;
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if (subtitleChanged != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if (buttonTextChanged != 0) {
            TextViewBindingAdapter.setText(this.button, buttonText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
