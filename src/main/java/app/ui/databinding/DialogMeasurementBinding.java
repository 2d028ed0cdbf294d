package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

/**
 * Measurement dialog binding with no bound variables: f() marks one pending bit, a() clears it,
 * and j() ignores every change.
 */
public final class DialogMeasurementBinding extends AbstractSettingsFormBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.dialogMeasurementHeader, 1);
        sViewsWithIds.put(R.ViewIds.dialogMeasurementInputTitle, 2);
        sViewsWithIds.put(R.ViewIds.dialogMeasurementInputEditText, 3);
        sViewsWithIds.put(R.ViewIds.dialogMeasurementControls, 4);
        sViewsWithIds.put(R.ViewIds.dialogMeasurementCancelButton, 5);
        sViewsWithIds.put(R.ViewIds.dialogMeasurementUnitContainer, 6);
        sViewsWithIds.put(R.ViewIds.dialogMeasurementUnitMetric, 7);
        sViewsWithIds.put(R.ViewIds.dialogMeasurementUnitSwitch, 8);
        sViewsWithIds.put(R.ViewIds.dialogMeasurementUnitImperial, 9);
        sViewsWithIds.put(R.ViewIds.dialogMeasurementDoneButton, 10);
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    public DialogMeasurementBinding(@NonNull View root) {
        // Eleven slots: 0 is the root ConstraintLayout, and 1 to 10 come from sViewsWithIds.
        this(root, androidx.databinding.t_2.h(root, 11, null, sViewsWithIds));
    }

    private DialogMeasurementBinding(@NonNull View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: cancel (slot 5) and done (slot
        // 10) come first.
        super(null, root
            , (AppCompatButton) bindings[5]
            , (AppCompatButton) bindings[10]
            , (AppCompatEditText) bindings[3]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (SwitchCompat) bindings[8]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The keyed tag lets this binding be fetched back from its root view.
        root.setTag(R.ViewIds.dataBinding, this);
        f();
    }

    @Override
    public final void f() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        l();
    }

    @Override
    public final boolean e() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean j(int localFieldId, int fieldId, Object object) {
        return false;
    }
    @Override
    public final void a() {
        // There is nothing to write to the views; clearing the flags is what makes e() return
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
