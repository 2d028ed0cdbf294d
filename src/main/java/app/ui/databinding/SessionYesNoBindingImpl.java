/*
 * Binds questionText into the question view of a yes/no prompt. The question view sits in slot 1
 * and is found by its tag, while the container and both buttons come from the id table at slots 2
 * to 4. The constructor passes the buttons and the question view to the base class and schedules a
 * rebind. Each executeBindings copies questionText into the view when bit 0x1 or the
 * invalidate-all bit 0x2 is set.
 */
package app.ui.databinding;

import android.view.View;

import app.ongo.client.android.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SessionYesNoBindingImpl extends SessionYesNoBinding  {

    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.sessionYesNoElementContainer, 2);
        viewIdMap.put(R.id.sessionYesNoElementYesButton, 3);
        viewIdMap.put(R.id.sessionYesNoElementNoButton, 4);
    }

    public long dirtyFlags = -1;

    public SessionYesNoBindingImpl(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 5, null, viewIdMap));
    }

    private SessionYesNoBindingImpl(View view, Object[] bindings) {
        super(null, view, ((androidx.appcompat.widget.AppCompatButton) bindings[4]),
                ((android.widget.TextView) bindings[1]),
                ((androidx.appcompat.widget.AppCompatButton) bindings[3]));
        android.widget.LinearLayout sessionYesNoElementContainer = ((android.widget.LinearLayout) bindings[2]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Clearing the tag that mapBindings used to find slot 1 leaves the view's plain tag empty
        // for other code.
        questionView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and reset under the lock; for example, after invalidateAll the copy
        // is 0x2, and 0x2 & 0x3 is non-zero, so the question text is set.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String questionTextValue = this.questionText;

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.questionView, questionTextValue);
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
