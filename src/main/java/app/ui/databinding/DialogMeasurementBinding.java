/*
 * Binds a measurement dialog layout. The public constructor walks the view tree once to collect
 * the dialog's views into an array, and the private constructor hands them, cast to their types,
 * to the settings-form superclass. A dirty flag records whether a rebind is pending. Every
 * variable is refused, and executeBindings writes nothing to the views; it only clears the flag,
 * so the binding serves as typed view access.
 */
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

public final class DialogMeasurementBinding extends AbstractSettingsFormBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root and
     * is not listed.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogMeasurementHeader, 1);
        sViewsWithIds.put(R.id.dialogMeasurementInputTitle, 2);
        sViewsWithIds.put(R.id.dialogMeasurementInputEditText, 3);
        sViewsWithIds.put(R.id.dialogMeasurementControls, 4);
        sViewsWithIds.put(R.id.dialogMeasurementCancelButton, 5);
        sViewsWithIds.put(R.id.dialogMeasurementUnitContainer, 6);
        sViewsWithIds.put(R.id.dialogMeasurementUnitMetric, 7);
        sViewsWithIds.put(R.id.dialogMeasurementUnitSwitch, 8);
        sViewsWithIds.put(R.id.dialogMeasurementUnitImperial, 9);
        sViewsWithIds.put(R.id.dialogMeasurementDoneButton, 10);
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    public DialogMeasurementBinding(@NonNull View root) {
        // 11 is the array size: the root at slot 0 plus the ten ids above at slots 1 to 10.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 11, null, sViewsWithIds));
    }

    private DialogMeasurementBinding(@NonNull View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction fails with a
        // ClassCastException.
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
        // Tagging the root with this binding lets the data binding library return this same
        // binding for that view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
