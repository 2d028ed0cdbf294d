/*
 * Binds the session summary notes layout to its edit text, character count indicator and save
 * button. The public constructor maps the root and those three views by id into a four-slot array.
 * The private constructor passes them to SessionNotesBaseBinding and registers the binding on the
 * root. Nothing is bound by expression, so a rebind only clears the one dirty flag.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import com.google.android.material.button.MaterialButton;

public final class SessionNotesBinding extends SessionNotesBaseBinding {

    /**
     * Slot 0 is the root; the edit text, count indicator and save button use slots 1 to 3.
     */
    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.sessionSummaryNotesEditText, 1);
        viewIdIndexes.put(R.id.sessionSummaryNotesCharCountIndicator, 2);
        viewIdIndexes.put(R.id.sessionSummaryNotesSaveButton, 3);
    }

    public long dirtyFlags = -1L;

    public SessionNotesBinding(View view) {
        // The size 4 is the highest slot, 3, plus one.
        this(view, mapBindings(null, view, 4, null, viewIdIndexes));
    }

    private SessionNotesBinding(View view, Object[] bindings) {
        // The super constructor takes the count indicator (2), edit text (1) and save button (3),
        // in that order.
        super(null, view,
                (TextView) bindings[2],
                (AppCompatEditText) bindings[1],
                (MaterialButton) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The root is tagged with this binding so it can be looked up from the view.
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
            dirtyFlags = 1L;
        }
        // Schedules the executeBindings call that resets the flag.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int value) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
