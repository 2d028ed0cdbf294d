/*
 * Connects the activity history row layout to its binding. The public constructor walks the root
 * view once and collects the root layout and nine text views into a ten-slot array, which the
 * private constructor hands to the superclass. The binding has no variables and no observed
 * fields, so its dirty flag only tracks whether a pass is pending. Each executeBindings pass just
 * clears that flag.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

public final class ActivityHistoryItemBindingImpl extends ActivityHistoryItemBinding  {


    /**
     * Maps each text view id to its slot in the array that mapBindings fills. Slot 0 is left for
     * the root layout, which the private constructor reads as a LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activityHistoryTimestamp, 1);
        sViewsWithIds.put(R.id.activityHistoryRepsValue, 2);
        sViewsWithIds.put(R.id.activityHistoryRepsLabel, 3);
        sViewsWithIds.put(R.id.activityHistoryRpeValue, 4);
        sViewsWithIds.put(R.id.activityHistoryRpeLabel, 5);
        sViewsWithIds.put(R.id.activityHistoryWeightValue, 6);
        sViewsWithIds.put(R.id.activityHistoryWeightLabel, 7);
        sViewsWithIds.put(R.id.activityHistoryDurationValue, 8);
        sViewsWithIds.put(R.id.activityHistoryDurationLabel, 9);
    }

    /**
     * Starts at -1, which is nonzero, so hasPendingBindings reports true even before the
     * constructor's invalidateAll sets the flag to 1.
     */
    public long mDirtyFlags = -1L;

    public ActivityHistoryItemBindingImpl(View root) {
        // The 10 passed to mapBindings is the array size: slot 0 plus the nine slots 1 to 9 named
        // in sViewsWithIds.
        this(
                root,
                androidx.databinding.ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds)
        );
    }

    private ActivityHistoryItemBindingImpl(View root, Object[] bindings) {
        // The views go in the order the superclass constructor takes them, not in slot order, so
        // slot 9, the duration label, comes first. A change to the id table or to that constructor
        // must keep the two in step.
        super(
                (Object) (null),
                root,
                ((TextView) (bindings[9])),
                ((TextView) (bindings[8])),
                ((TextView) (bindings[3])),
                ((TextView) (bindings[2])),
                ((TextView) (bindings[5])),
                ((TextView) (bindings[4])),
                ((TextView) (bindings[1])),
                ((TextView) (bindings[7])),
                ((TextView) (bindings[6]))
        );
        ((LinearLayout) (bindings[0])).setTag(((Object) (null)));
        // Storing this binding under R.id.dataBinding on the root lets code that holds only the
        // view get back to the binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

        /**
         * Called when Component State Changes
         */
        @Override
        public final boolean onFieldChange(int fieldId, Object objectRef, int observerId) {
            // With no observed fields, a change callback never asks for a rebind.
            return false;
        }

        /**
         * Executes Component Updates
         */
        @Override
        public final synchronized void executeBindings() {
            // There are no expressions to apply, so a pass only clears the pending flag.
            mDirtyFlags = 0L;
        }

        /**
         * Checks to see if Any Invalidated field is dirty
         */
        @Override
        public final synchronized boolean hasPendingBindings() {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }

        /**
         * Seeds this Component with an initial set of binding values
         */
        @Override
        public final void invalidateAll() {
            synchronized (this) {
                mDirtyFlags = 1L;
            }
            requestRebind();
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
                return false;
        }
}
