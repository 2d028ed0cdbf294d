/*
 * Binds the session summary card layout to its header and metric views. The public constructor
 * maps the root and twelve views by id into a thirteen-slot array. The private constructor passes
 * nine of those views to SessionSummaryBaseBinding and registers the binding on the root. The
 * binding has no bound expressions, so one dirty flag only records whether a rebind is pending,
 * and executeBindings clears it.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

public final class SessionSummaryBinding extends SessionSummaryBaseBinding {

    /**
     * Slot 0 is the card root; ids take slots 1 to 12 in the order listed.
     */
    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.sessionSummaryHeaderImage, 1);
        viewIdIndexes.put(R.id.sessionSummaryHeaderTitle, 2);
        viewIdIndexes.put(R.id.sessionSummaryHeaderMetricsContainer, 3);
        viewIdIndexes.put(R.id.sessionSummaryMetricDurationContainer, 4);
        viewIdIndexes.put(R.id.sessionSummaryMetricDurationValue, 5);
        viewIdIndexes.put(R.id.sessionSummaryMetricDurationLabel, 6);
        viewIdIndexes.put(R.id.sessionSummaryMetricDurationVolumeBuffer, 7);
        viewIdIndexes.put(R.id.sessionSummaryMetricVolumeContainer, 8);
        viewIdIndexes.put(R.id.sessionSummaryMetricVolumeValue, 9);
        viewIdIndexes.put(R.id.sessionSummaryMetricVolumeLabel, 10);
        viewIdIndexes.put(R.id.sessionSummaryHeaderTimestamp, 11);
        viewIdIndexes.put(R.id.sessionSummaryHeaderIcon, 12);
    }

    public long dirtyFlags = -1L;

    public SessionSummaryBinding(View view) {
        // The size 13 is one more than the highest slot, 12.
        this(view, mapBindings(null, view, 13, null, viewIdIndexes));
    }

    private SessionSummaryBinding(View view, Object[] bindings) {
        // The arguments follow the base constructor's order: header image 1, timestamp 11, title
        // 2, duration label 6, duration value 5, the buffer Space 7, the volume container 8,
        // volume label 10, volume value 9.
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
        // Registers this binding on the card so it can be retrieved from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Raising the flag before requestRebind keeps hasPendingBindings true until the
            // scheduled pass runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int value) {
        // Nothing observable is tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
