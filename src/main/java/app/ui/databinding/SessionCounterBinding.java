/*
 * Binds a media counter layout and keeps its counter text view in step with counterText. The ids
 * fill slots 2 to 7, and the counter view in slot 1 is located by its binding tag. invalidateAll
 * sets bit 2 and schedules a rebind. executeBindings takes the flags under the lock and, when bit
 * 1 or 2 is set, copies counterText into the view.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SessionCounterBinding extends AbstractSessionCounterBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // No id maps to slot 1, because that slot is the tagged counter view.
        sViewsWithIds.put(R.id.sessionCounterPlayer, 2);
        sViewsWithIds.put(R.id.sessionCounterImage, 3);
        sViewsWithIds.put(R.id.sessionCounterLeftButton, 4);
        sViewsWithIds.put(R.id.sessionCounterViewPager, 5);
        sViewsWithIds.put(R.id.sessionCounterRightButton, 6);
        sViewsWithIds.put(R.id.sessionCounterProgressBar, 7);
    }

    public SessionCounterBinding(View view) {
        this(view, mapBindings(null, view, 8, null, sViewsWithIds));
    }

    private SessionCounterBinding(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[3], (ImageButton) bindings[4], (StyledPlayerView) bindings[2], (ProgressBar) bindings[7], (ImageButton) bindings[6], (TextView) bindings[1], (ViewPager2) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Clears the binding tag that was used to find the counter view.
        this.counterView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        String text;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String counterValue = this.counterText;
        boolean changed = true;
        // For example, after invalidateAll dirty is 2, and 2 & 3 = 2, so the text is written; with
        // dirty 0 the view is left as it is.
        if ((dirty & 3) == 0) {
            changed = false;
        }
        if (changed) {
            text = counterValue;
        } else {
            // This null is never written, since the setText below needs the same condition.
            text = null;
        }
        if (changed) {
            TextViewBindingAdapter.setText(this.counterView, text);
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
            // Bit 2 lies inside mask 3, so a full rebind always rewrites the counter text.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
