/*
 * Binds a paged session screen: a view pager container, a session progress bar, left and right
 * image buttons, set and element titles, and a loading spinner. Each is found by id and handed to
 * SessionPagerBinding. The bind pass only resets the dirty flag and writes nothing, so any change
 * to these views has to be made on the views directly.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import com.telvora.android.ui.view.OGSessionProgressBar;

public final class SessionV2Binding extends SessionPagerBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 follow layout order; the root constraint layout is slot 0, which gives the
        // array size of 8 passed to mapBindings.
        sViewsWithIds.put(R.id.sessionV2ViewPagerContainer, 1);
        sViewsWithIds.put(R.id.sessionV2ProgressBar, 2);
        sViewsWithIds.put(R.id.sessionV2LeftButton, 3);
        sViewsWithIds.put(R.id.sessionV2RightButton, 4);
        sViewsWithIds.put(R.id.sessionV2SetTitle, 5);
        sViewsWithIds.put(R.id.sessionV2ElementTitle, 6);
        sViewsWithIds.put(R.id.sessionV2LoadingIndicator, 7);
    }

    public SessionV2Binding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }
    private SessionV2Binding(View root, Object[] bindings) {
        // SessionPagerBinding takes the views in its own order, starting with the element title
        // from slot 6 and ending with the pager from slot 1.
        super(null, root
            , (AppCompatTextView) bindings[6]
            , (AppCompatImageButton) bindings[3]
            , (ProgressBar) bindings[7]
            , (OGSessionProgressBar) bindings[2]
            , (AppCompatImageButton) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (ViewPager2) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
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
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 before
     * the binding is used.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
