/*
 * Binds a session activity info screen rooted at a LinearLayout. The public constructor maps
 * fourteen ids into slots, and the private one passes twelve views to the base class and tags the
 * root with this binding. invalidateAll then schedules the first bind. executeBindings only clears
 * the dirty flag, since no variables or observable fields exist, and hasPendingBindings reports
 * true until that has happened.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

public final class SessionActivityInfoBinding extends VideoPlayerBindingBase  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sessionActivityInfoHeader, 1);
        sViewsWithIds.put(R.id.sessionInfoCardTitle, 2);
        sViewsWithIds.put(R.id.sessionInfoCardCancelButton, 3);
        sViewsWithIds.put(R.id.sessionActivityInfoMediaContainer, 4);
        sViewsWithIds.put(R.id.sessionActivityInfoImage, 5);
        sViewsWithIds.put(R.id.sessionActivityInfoPlayer, 6);
        sViewsWithIds.put(R.id.sessionActivityInfoProgressBar, 7);
        sViewsWithIds.put(R.id.sessionActivityInfoTextContainer, 8);
        sViewsWithIds.put(R.id.sessionInfoActivityTitle, 9);
        sViewsWithIds.put(R.id.sessionInfoActivityDescription, 10);
        sViewsWithIds.put(R.id.sessionActivityInfoHistoryContainer, 11);
        sViewsWithIds.put(R.id.sessionActivityHistoryTitle, 12);
        sViewsWithIds.put(R.id.sessionActivityHistoryRecyclerView, 13);
        sViewsWithIds.put(R.id.sessionActivityHistoryProgressBar, 14);
    }

    public SessionActivityInfoBinding(View root) {
        // 15 is the highest mapped index, 14, plus one for the root in slot 0.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 15, null, sViewsWithIds));
    }
    private SessionActivityInfoBinding(View root, Object[] bindings) {
        // Arguments are in the base constructor's parameter order, so slot 14 (the history
        // progress bar) comes first and the root, slot 0, is passed fourth. Slots 1, 8 and 11 are
        // located but not passed.
        super(null, root
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The dataBinding tag lets this binding be fetched from the root view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 makes hasPendingBindings return true until executeBindings runs.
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
            // There is nothing to apply, so a bind pass only clears the flag under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
