/*
 * Binds a strength exercise screen by finding its 21 child views once with mapBindings and passing
 * them to AccountFormBinding. The views include a player, an image, a progress bar, input fields
 * for reps, RPE and weight, a kg/lbs switch, and the action buttons. The private constructor then
 * clears the root's lookup tag, attaches this binding to the root and marks it dirty. The layout
 * binds no values. Each pass therefore only resets the flag, and the cycle runs in this order:
 * invalidateAll, then requestRebind, then executeBindings.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ongo.client.android_app.R;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class SessionStrengthBindingImpl extends AccountFormBinding {

    /**
     * Ids map to slots 1 through 21. Slot 0 is the ConstraintLayout root, so mapBindings is asked
     * for 22 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sessionStrengthElementPlayer, 1);
        sViewsWithIds.put(R.id.sessionStrengthElementImage, 2);
        sViewsWithIds.put(R.id.sessionStrengthProgressBar, 3);
        sViewsWithIds.put(R.id.sessionStrengthElementOverlay, 4);
        sViewsWithIds.put(R.id.sessionStrengthElementInfoContainer, 5);
        sViewsWithIds.put(R.id.sessionStrengthElementActivityTitle, 6);
        sViewsWithIds.put(R.id.sessionStrengthElementRepsContainer, 7);
        sViewsWithIds.put(R.id.sessionStrengthRepsEditText, 8);
        sViewsWithIds.put(R.id.sessionStrengthElementRpeContainer, 9);
        sViewsWithIds.put(R.id.sessionStrengthRpeEditText, 10);
        sViewsWithIds.put(R.id.sessionStrengthElementWeightContainer, 11);
        sViewsWithIds.put(R.id.sessionStrengthWeightEditText, 12);
        sViewsWithIds.put(R.id.sessionStrengthElementWeightUnit, 13);
        sViewsWithIds.put(R.id.sessionStrengthElementButtonSwitcher, 14);
        sViewsWithIds.put(R.id.sessionStrengthSelectorCancel, 15);
        sViewsWithIds.put(R.id.sessionStrengthSelectorWeightContainer, 16);
        sViewsWithIds.put(R.id.sessionStrengthSelectorKg, 17);
        sViewsWithIds.put(R.id.sessionStrengthSelectorWeightSwitch, 18);
        sViewsWithIds.put(R.id.sessionStrengthSelectorLbs, 19);
        sViewsWithIds.put(R.id.sessionStrengthSelectorDone, 20);
        sViewsWithIds.put(R.id.sessionStrengthElementLogButton, 21);
    }
    /**
     * All bits are set initially, so hasPendingBindings is true from construction onward until a
     * pass runs.
     */
    public long mDirtyFlags = -1L;

    public SessionStrengthBindingImpl(View root) {
        // The array has 22 slots, and any id that is not found in the inflated tree leaves its
        // slot null.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 22, null, sViewsWithIds));
    }

    private SessionStrengthBindingImpl(View root, Object[] bindings) {
        // The cast order follows the superclass constructor, not the slot numbers. For example,
        // the first argument is slot 6 (the activity title) and the last is slot 12 (the weight
        // field). A view whose type does not match its slot throws ClassCastException here.
        super(null, root, (TextView) bindings[6], (ViewSwitcher) bindings[14], (ImageView) bindings[2],
                (LinearLayout) bindings[21], (View) bindings[4], (StyledPlayerView) bindings[1],
                (LinearLayout) bindings[7], (LinearLayout) bindings[9], (LinearLayout) bindings[11],
                (TextView) bindings[13], (ProgressBar) bindings[3], (EditText) bindings[8],
                (EditText) bindings[10], (AppCompatButton) bindings[15], (AppCompatButton) bindings[20],
                (TextView) bindings[17], (TextView) bindings[19], (LinearLayout) bindings[16],
                (SwitchCompat) bindings[18], (EditText) bindings[12]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Allows DataBindingUtil.getBinding(root) to return this instance.
        root.setTag(R.id.dataBinding, this);
        // Called only after all 20 superclass views are wired, because the scheduled pass works on
        // them.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The pass has no expressions to evaluate, so clearing the flag under the lock is all
            // it does.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // A nonzero value means invalidateAll has run and its pass is still pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial all-ones value with 1. Both values count as pending.
            mDirtyFlags = 1L;
        }
        // Asks ViewDataBinding to run executeBindings later rather than on this call.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are tracked, so every call returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout defines no variables, so every id is refused with false.
        return false;
    }
}
