package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R.ViewIds;

public final class SessionSummaryBinding extends SessionSummaryBaseBinding {

    public static final SparseIntArray viewIdIndexes;

    static {
        // Indexes 1 to 12 must stay unique and below the 13 slots requested in the constructor;
        // slot 0 is the CardView root.
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(ViewIds.sessionSummaryHeaderImage, 1);
        viewIdIndexes.put(ViewIds.sessionSummaryHeaderTitle, 2);
        viewIdIndexes.put(ViewIds.sessionSummaryHeaderMetricsContainer, 3);
        viewIdIndexes.put(ViewIds.sessionSummaryMetricDurationContainer, 4);
        viewIdIndexes.put(ViewIds.sessionSummaryMetricDurationValue, 5);
        viewIdIndexes.put(ViewIds.sessionSummaryMetricDurationLabel, 6);
        viewIdIndexes.put(ViewIds.sessionSummaryMetricDurationVolumeBuffer, 7);
        viewIdIndexes.put(ViewIds.sessionSummaryMetricVolumeContainer, 8);
        viewIdIndexes.put(ViewIds.sessionSummaryMetricVolumeValue, 9);
        viewIdIndexes.put(ViewIds.sessionSummaryMetricVolumeLabel, 10);
        viewIdIndexes.put(ViewIds.sessionSummaryHeaderTimestamp, 11);
        viewIdIndexes.put(ViewIds.sessionSummaryHeaderIcon, 12);
    }

    public long dirtyFlags = -1L;

    public SessionSummaryBinding(View view) {
        // 13 = the root plus the twelve mapped ids.
        this(view, h(view, 13, null, viewIdIndexes));
    }

    private SessionSummaryBinding(View view, Object[] bindings) {
        // Out of index order: the timestamp (11) follows the image (1), and slots 3, 4 and 12 are
        // never passed to the superclass.
        super(null, view,
                (ImageView) bindings[1],
                (TextView) bindings[11],
                (TextView) bindings[2],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (Space) bindings[7],
                (FrameLayout) bindings[8],
                (TextView) bindings[10],
                (TextView) bindings[9]);
        ((CardView) bindings[0]).setTag(null);
        view.setTag(ViewIds.dataBinding, this);
        f();
    }

    @Override
    public final void a() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void f() {
        synchronized (this) {
            // With no expression bits, 1 just marks the whole binding pending until a() clears it.
            dirtyFlags = 1L;
        }
        l();
    }

    @Override
    public final boolean j(int i, int value, Object obj) {
        return false;
    }
}
