/*
 * Binds the session countdown layout and writes the two stored strings into its title and HUD text
 * views. The constructor maps the title and HUD by binding tag (slots 1 and 2) and the other views
 * by id (slots 3 to 7), then clears those tags. executeBindings takes a snapshot of the flags,
 * reads both strings, and sets only the text whose bit is dirty. invalidateAll sets bit 4, which
 * both masks include.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import life.ongo.android.app.view.OGPreviewView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SessionCountdownBinding extends SessionCountdownBaseBinding {

    /**
     * Slots 1 and 2 are absent here because the title and HUD are located by their binding tags.
     */
    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.sessionCountdownPreviewView, 3);
        viewIdIndexes.put(R.id.sessionCountdownPlayer, 4);
        viewIdIndexes.put(R.id.sessionCountdownImage, 5);
        viewIdIndexes.put(R.id.sessionCountdownHud, 6);
        viewIdIndexes.put(R.id.sessionCountdownProgressBar, 7);
    }

    public long dirtyFlags = -1L;

    public SessionCountdownBinding(View view) {
        // The size 8 is one more than the highest id slot, 7.
        this(view, mapBindings(null, view, 8, null, viewIdIndexes));
    }

    private SessionCountdownBinding(View view, Object[] bindings) {
        // The super constructor takes the image (5), title (1), player (4), preview (3), progress
        // bar (7) and HUD (2), in that order.
        super(null, view,
                (ImageView) bindings[5],
                (TextView) bindings[1],
                (StyledPlayerView) bindings[4],
                (OGPreviewView) bindings[3],
                (ProgressBar) bindings[7],
                (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clearing the title and HUD binding tags once they are mapped keeps them from being read
        // as binding markers again.
        this.titleText.setTag(null);
        this.hudText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // The flags are copied and reset under the lock, so a change made while texts are being
        // set schedules a fresh pass instead of being wiped.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        String title = this.titleValue;
        String hud = this.hudValue;

        // Bit 2 (value 2) marks the HUD and bit 4 the full rebind; example: dirty = 4 gives 4 & 6
        // = 4, so the HUD is set.
        long bit1 = dirty & 6L;
        // Bit 1 (value 1) marks the title; with dirty = 2, 2 & 5 = 0, so only the HUD is updated
        // and the title is left as it was.
        long bit0 = dirty & 5L;

        if (bit0 != 0L) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // avoids extra layout work.
            TextViewBindingAdapter.setText(this.titleText, title);
        }

        if (bit1 != 0L) {
            TextViewBindingAdapter.setText(this.hudText, hud);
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
            // 4 is the full rebind bit, so the next pass sets both texts.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int field) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
