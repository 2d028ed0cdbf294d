/*
 * Concrete binding for the session screen: nine id-tagged views are handed to the abstract base,
 * and the root ConstraintLayout, found by its binding tag, only has that tag cleared. With no
 * bound values, executeBindings just clears the dirty flags and setVariable rejects every variable
 * id.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

public final class SessionBinding extends AbstractSessionBinding {

    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.sessionViewPager, 1);
        viewsWithIds.put(R.id.sessionColorIndicator, 2);
        viewsWithIds.put(R.id.sessionSetOverlay, 3);
        viewsWithIds.put(R.id.sessionSetTextView, 4);
        viewsWithIds.put(R.id.sessionSetRoundsTextView, 5);
        viewsWithIds.put(R.id.sessionSetInfoButton, 6);
        viewsWithIds.put(R.id.sessionStatusProgressBar, 7);
        viewsWithIds.put(R.id.sessionStatusLabel, 8);
        viewsWithIds.put(R.id.sessionStatusReload, 9);
    }

    public SessionBinding(final View root) {
        // Ten slots: the root at 0 and the nine ids above at 1 to 9.
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, viewsWithIds));
    }

    private SessionBinding(final View root, final Object[] views) {
        // The base parameters come in their own order, so each view is taken by slot: color
        // indicator 2, info button 6, overlay 3, rounds text 5, set text 4, status label 8, status
        // progress 7, reload 9 and pager 1.
        super(null, root, (ProgressBar)views[2], (ImageButton)views[6], (LinearLayout)views[3],
                (TextView)views[5], (TextView)views[4], (TextView)views[8], (ProgressBar)views[7],
                (TextView)views[9], (ViewPager2)views[1]);
        ((ConstraintLayout)views[0]).setTag(null);
        // Lets the data binding library find this binding from the root view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

        return;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the initial all-bits value; the pass requested next clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
