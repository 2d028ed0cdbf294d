/*
 * Binds a session-complete screen whose message and three stat text views are bound by expression:
 * mapBindings fills eight slots, slots 1 to 4 come from binding tags and become messageText and
 * the stat fields, and slots 5 to 7 come from ids. Each rebind snapshots dirtyFlags under the lock
 * and clears it, then compares the snapshot with per-view masks outside the lock and sets text on
 * every view whose mask matches.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SessionCompleteBindingImpl extends MessageBinding {

    public long dirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 5);
        sViewsWithIds.put(R.id.sessionCompleteStatsContainer, 6);
        sViewsWithIds.put(R.id.sessionCompleteDoneButton, 7);
    }

    /**
     * Assigned from slot 2; with slots 3 and 4 for the other stats, these are kept here, not in
     * MessageBinding.
     */
    public final TextView firstStat;

    public final TextView secondStat;

    public final TextView thirdStat;

    public SessionCompleteBindingImpl(View _root) {
        this(_root, ViewDataBinding.mapBindings(null, _root, 8, null, sViewsWithIds));
    }

    private SessionCompleteBindingImpl(View _root, Object[] objects) {
        super(null, _root, (TextView) objects[1]);
        ((ScrollView) objects[0]).setTag(null);
        firstStat = (TextView) objects[2];
        firstStat.setTag(null);
        secondStat = (TextView) objects[3];
        secondStat.setTag(null);
        thirdStat = (TextView) objects[4];
        thirdStat.setTag(null);
        messageText.setTag(null);
        _root.setTag(app.ongo.client.android.R.id.dataBinding, this);
        // Called after every view field is assigned, since the rebind it requests reads those
        // fields.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Copy and clear happen together under the lock, so a concurrent invalidateAll either
        // lands in this pass or leaves its bit for the next one.
        long flags_0 = 0L;
        synchronized (this) {
            flags_0 = dirtyFlags;
            dirtyFlags = 0L;
        }

        // each text view has its own dirty bit; bit 0x10 (set by invalidateAll) marks all of them
        long DIRTY_MASK = flags_0;
        long DIRTY_MASK_MESSAGEIS_0 = 0x11L;
        long DIRTY_MASK_SECONDSTAT_1 = 0x12L;
        long DIRTY_MASK_THIRDSTAT_2 = 0x14L;
        long DIRTY_MASK_FIRSTSTAT_3 = 0x18L;

        // With the value 0x10 from invalidateAll every test below succeeds; a snapshot of 0x04
        // alone would match only 0x14, updating thirdStat.
        if ((DIRTY_MASK & DIRTY_MASK_FIRSTSTAT_3) != 0L) {
            TextViewBindingAdapter.setText(this.firstStat, null);
        }

        if ((DIRTY_MASK & DIRTY_MASK_SECONDSTAT_1) != 0L) {
            TextViewBindingAdapter.setText(this.secondStat, null);
        }

        if ((DIRTY_MASK & DIRTY_MASK_THIRDSTAT_2) != 0L) {
            TextViewBindingAdapter.setText(this.thirdStat, null);
        }

        if ((DIRTY_MASK & DIRTY_MASK_MESSAGEIS_0) != 0L) {
            TextViewBindingAdapter.setText(this.messageText, null);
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
            dirtyFlags = 16L;
        }
        requestRebind();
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
