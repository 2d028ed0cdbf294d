package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R.ViewIds;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import life.ongo.android.app.view.OGPreviewView;

public final class SessionCountdownBinding extends SessionCountdownBaseBinding {

    public static final SparseIntArray viewIdIndexes;

    static {
        // Slots 1 and 2 (title and hud text) have no id entry; they are the views whose tags are
        // cleared in the constructor.
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(ViewIds.sessionCountdownPreviewView, 3);
        viewIdIndexes.put(ViewIds.sessionCountdownPlayer, 4);
        viewIdIndexes.put(ViewIds.sessionCountdownImage, 5);
        viewIdIndexes.put(ViewIds.sessionCountdownHud, 6);
        viewIdIndexes.put(ViewIds.sessionCountdownProgressBar, 7);
    }

    public long dirtyFlags = -1L;

    public SessionCountdownBinding(View view) {
        // 8 slots: the root, two tag-cleared text views and five id-mapped views.
        this(view, h(view, 8, null, viewIdIndexes));
    }

    private SessionCountdownBinding(View view, Object[] bindings) {
        super(null, view,
                (ImageView) bindings[5],
                (TextView) bindings[1],
                (StyledPlayerView) bindings[4],
                (OGPreviewView) bindings[3],
                (ProgressBar) bindings[7],
                (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.hudText.setTag(null);
        view.setTag(ViewIds.dataBinding, this);
        f();
    }

    @Override
    public final void a() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        String title = this.titleValue;
        String hud = this.hudValue;

        // Value 1 marks the title, 2 the hud and 4 a full rebind. So bit0 (mask 5) drives the
        // title and bit1 (mask 6) drives the hud; for example, dirty = 2 updates only hudText.
        long bit1 = dirty & 6L;
        long bit0 = dirty & 5L;

        if (bit0 != 0L) {
            com.bumptech.glide.d_2.B(this.titleText, title);
        }

        if (bit1 != 0L) {
            com.bumptech.glide.d_2.B(this.hudText, hud);
        }
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void f() {
        synchronized (this) {
            // 4 is the full-rebind bit and matches both masks in a().
            dirtyFlags = 4L;
        }
        l();
    }

    @Override
    public final boolean j(int i, int field, Object obj) {
        return false;
    }
}
