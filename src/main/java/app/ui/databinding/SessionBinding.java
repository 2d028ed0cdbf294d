package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.t_2;
import androidx.viewpager2.widget.ViewPager2;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

public final class SessionBinding extends AbstractSessionBinding {

    public static final SparseIntArray viewsWithIds;

    /**
     * Starts with every bit set; the f() call in the constructor replaces this with 0x1.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.ViewIds.sessionViewPager, 1);
        viewsWithIds.put(R.ViewIds.sessionColorIndicator, 2);
        viewsWithIds.put(R.ViewIds.sessionSetOverlay, 3);
        viewsWithIds.put(R.ViewIds.sessionSetTextView, 4);
        viewsWithIds.put(R.ViewIds.sessionSetRoundsTextView, 5);
        viewsWithIds.put(R.ViewIds.sessionSetInfoButton, 6);
        viewsWithIds.put(R.ViewIds.sessionStatusProgressBar, 7);
        viewsWithIds.put(R.ViewIds.sessionStatusLabel, 8);
        viewsWithIds.put(R.ViewIds.sessionStatusReload, 9);
    }

    public SessionBinding(final View root) {
        // Ten views: index 0 is the ConstraintLayout root, and indices 1 to 9 come from
        // viewsWithIds.
        this(root, t_2.h(root, 10, null, viewsWithIds));
    }

    private SessionBinding(final View root, final Object[] views) {
        // Arguments follow the superclass parameter order, not index order: the color indicator
        // (2) comes first and the view pager (1) comes last.
        super(null, root, (ProgressBar)views[2], (ImageButton)views[6], (LinearLayout)views[3],
                (TextView)views[5], (TextView)views[4], (TextView)views[8], (ProgressBar)views[7],
                (TextView)views[9], (ViewPager2)views[1]);
        ((ConstraintLayout)views[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        f();
    }

    /**
     * There are no bound variables, so a pass only clears the pending flags.
     */
    @Override
    public final void a() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

        return;
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * Returns false for every change because this layout watches no fields.
     */
    @Override
    public final boolean j(
            final int localFieldId, final int fieldId,
            final Object object) {
        return false;
    }

    @Override
    public final void f() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        l();
    }
}
