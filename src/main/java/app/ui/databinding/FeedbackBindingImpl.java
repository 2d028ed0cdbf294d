/*
 * Binds a feedback form by walking its inflated view tree once and hands the views it finds to the
 * RadioFormBinding constructor. The public constructor runs the lookup through mapBindings. The
 * private constructor stores the views, clears the lookup tag on one of them, attaches this
 * binding to the root and marks it dirty. The layout has no expressions or variables. Each cycle
 * therefore runs in this order: invalidateAll sets the flag, requestRebind schedules a pass, and
 * executeBindings clears the flag.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.ongo.client.android_app.R;

public final class FeedbackBindingImpl extends RadioFormBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the root,
     * and the highest slot here is 21, which is why 22 is passed as the array size.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(com.appsflyer.R.id.scrollView, 2);
        sViewsWithIds.put(R.id.layoutCoreFeedback, 3);
        sViewsWithIds.put(R.id.tvFeedbackTitle, 4);
        sViewsWithIds.put(R.id.tvFeedbackDescription, 5);
        sViewsWithIds.put(R.id.radioFeedback, 6);
        sViewsWithIds.put(R.id.thumbsUp, 7);
        sViewsWithIds.put(R.id.thumbsDown, 8);
        sViewsWithIds.put(R.id.clFeedbackDetail, 9);
        sViewsWithIds.put(R.id.dividerPositive, 10);
        sViewsWithIds.put(R.id.tvGratuity, 11);
        sViewsWithIds.put(R.id.radioSessionLengthRating, 12);
        sViewsWithIds.put(R.id.radioTooShort, 13);
        sViewsWithIds.put(R.id.radioTooLong, 14);
        sViewsWithIds.put(R.id.radioDifficulty, 15);
        sViewsWithIds.put(R.id.radioTooEasy, 16);
        sViewsWithIds.put(R.id.radioTooHard, 17);
        sViewsWithIds.put(R.id.negativeGroup, 18);
        sViewsWithIds.put(R.id.edtComment, 19);
        sViewsWithIds.put(R.id.btnSubmit, 20);
        sViewsWithIds.put(R.id.bottomSpace, 21);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public FeedbackBindingImpl(View root) {
        // mapBindings fills slots 0 through 21. If a listed id is not found in the tree, its slot
        // stays null, and the casts in the private constructor pass that null on unchanged.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 22, null, sViewsWithIds));
    }

    private FeedbackBindingImpl(View root, Object[] bindings) {
        super(null, root, (View) bindings[21], (ImageView) bindings[1], (Button) bindings[20],
                (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[0], (EditText) bindings[19],
                (Group) bindings[18], (RadioGroup) bindings[15], (RadioGroup) bindings[6],
                (RadioGroup) bindings[12], (TextView) bindings[11]);
        // Clears the tag that mapBindings used to locate this view, now that the reference is held
        // in a field.
        this.optionsContainer.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance later.
        root.setTag(R.id.dataBinding, this);
        // Runs last, after every view reference is stored, because it schedules a binding pass
        // over those views.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The layout has no expressions to apply, so clearing the flag under the lock is the whole
        // pass, and it is what turns hasPendingBindings false.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings write
            // under, so a change made on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending. requestRebind is called after the lock is
            // released.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable objects are registered, so this returns false for every change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so false is returned for every id to tell the caller
        // the value was not applied.
        return false;
    }
}
