/*
 * Binds the last-completed program layout. The public constructor maps the root and one text view
 * into a two-slot array; the text view goes to the superclass, and the root is tagged with this
 * binding. With no variables or observed fields, the dirty flag only records that a pass is
 * pending, and executeBindings simply clears it.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

public final class ProgramLastCompletedBindingImpl extends ProgramLastCompletedBinding  {


    /**
     * The text view sits at slot 1; slot 0 holds the root layout, read as a LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.programLastCompleted, 1);
    }

    /**
     * Nonzero from the start, so hasPendingBindings is true until the first pass runs.
     */
    public long mDirtyFlags = -1L;

    public ProgramLastCompletedBindingImpl(View root) {
        this(
                root,
                androidx.databinding.ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds)
        );
    }

    private ProgramLastCompletedBindingImpl(View root, Object[] bindings) {
        super(
                (Object) (null),
                root,
                ((TextView) (bindings[1]))
        );
        ((LinearLayout) (bindings[0])).setTag(((Object) (null)));
        // Tagging the root under R.id.dataBinding lets code that holds only the view find this
        // binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

        /**
         * Called when Component State Changes
         */
        @Override
        public final boolean onFieldChange(int fieldId, Object objectRef, int observerId) {
            return false;
        }

        /**
         * Executes Component Updates
         */
        @Override
        public final synchronized void executeBindings() {
            // There is nothing to apply, so a pass only clears the flag.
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
