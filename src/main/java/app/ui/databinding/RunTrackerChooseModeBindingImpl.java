/*
 * Binds the label string to a tagged text view in a run tracker mode chooser. Slot 1 is found by
 * its tag and kept as labelText, and slots 2 to 6 come from the id table. The views with ids
 * runTrackerChooseModeRunning and runTrackerChooseModeTreadmill become mapViewLabel and
 * statsLabel. Each executeBindings copies label into labelText when bit 0x1 or the invalidate-all
 * bit 0x2 is set.
 */
package app.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.ongo.client.android.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RunTrackerChooseModeBindingImpl extends RunTrackerChooseModeBinding {

    /**
     * Numbering starts at 2 because slot 1 belongs to the tagged labelText and slot 0 to the root.
     */
    public static final android.util.SparseIntArray viewIdMap;

    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.runTrackerChooseModeMapViewFragment, 2);
        viewIdMap.put(R.id.runTrackerChooseModeStatsContainer, 3);
        viewIdMap.put(R.id.runTrackerChooseModeContainer, 4);
        viewIdMap.put(R.id.runTrackerChooseModeTreadmill, 5);
        viewIdMap.put(R.id.runTrackerChooseModeRunning, 6);
    }
    public final android.widget.TextView labelText;
    public long dirtyFlags = -1;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2, which the 0x3 mask in executeBindings matches, so the label text is
            // copied on the next pass.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    public RunTrackerChooseModeBindingImpl(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 7, null, viewIdMap));
    }

    private RunTrackerChooseModeBindingImpl(View view, Object[] bindings) {
        super(null, view, ((AppCompatTextView) bindings[6]),
                ((AppCompatTextView) bindings[5]));
        android.widget.LinearLayout runTrackerChooseModeContainer = ((android.widget.LinearLayout) bindings[4]);
        androidx.fragment.app.FragmentContainerView runTrackerChooseModeMapViewFragment = ((androidx.fragment.app.FragmentContainerView) bindings[2]);
        android.widget.LinearLayout runTrackerChooseModeStatsContainer = ((android.widget.LinearLayout) bindings[3]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        labelText = (android.widget.TextView) bindings[1];
        labelText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String labelValue = this.label;

        // Example: after label is set to a string and invalidateAll runs, the flags are 0x2; 0x2 &
        // 0x3 is non-zero, so setText runs with that string, and a null label shows no text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, labelValue);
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
