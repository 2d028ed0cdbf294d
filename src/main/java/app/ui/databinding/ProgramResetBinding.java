/*
 * Binds a dialog with leave and restart options. mapBindings finds nine views by id into slots 1
 * to 9, with the root layout in slot 0, and seven of them go to the base class. Nothing is bound
 * by expression, so a rebind only clears the flag.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

public final class ProgramResetBinding extends AbstractProgramResetBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds.put(R.id.programResetTopLineView, 1);
        sViewsWithIds.put(R.id.programResetRestartMode, 2);
        sViewsWithIds.put(R.id.programResetRestartTitle, 3);
        sViewsWithIds.put(R.id.programResetRestartSubTitle, 4);
        sViewsWithIds.put(R.id.programResetDialogPrimaryButton, 5);
        sViewsWithIds.put(R.id.programResetLeaveMode, 6);
        sViewsWithIds.put(R.id.programResetLeaveTitle, 7);
        sViewsWithIds.put(R.id.programResetLeaveSubTitle, 8);
        sViewsWithIds.put(R.id.programResetLeaveButton, 9);
    }

    public ProgramResetBinding(View view) {
        this(view, mapBindings(null, view, 10, null, sViewsWithIds));
    }

    private ProgramResetBinding(View view, Object[] bindings) {
        super(null, view, (LinearLayout) bindings[6], (TextView) bindings[8], (TextView) bindings[7], (LinearLayout) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (View) bindings[1]);
        // Views without a field of their own are only type-checked.
        ImageView primaryButton = (ImageView) bindings[5];
        ImageView leaveButton = (ImageView) bindings[9];
        ((LinearLayout) bindings[0]).setTag((Object) null);
        // Registers this binding on the root view so it can be fetched from that view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to evaluate, and resetting the flags makes hasPendingBindings
        // false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit this binding ever sets.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
