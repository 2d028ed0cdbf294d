package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import com.bumptech.glide.d_2;

import life.ongo.android.app.models.api.community.OGCommunity;

public final class CommunityInfoBinding extends AbstractCommunityInfoBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    @Override
    public final boolean j(int localFieldId, int fieldId, Object object) {
        return false;
    }

    static {
        // Only the logo has an id mapping here. Indexes 1 and 2 are the two text views whose tags
        // the constructor clears.
        sViewsWithIds.put(R.id.iv_logo, 3);
    }

    public CommunityInfoBinding(View view) {
        // Four slots: the root at 0, the two text views at 1 and 2, and the logo at 3.
        this(view, h(view, 4, null, sViewsWithIds));
    }

    private CommunityInfoBinding(View view, Object[] bindings) {
        super(null, view, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        // Views without a field of their own are only type-checked.
        AppCompatImageView logoView = (AppCompatImageView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.memberCountText.setTag((Object) null);
        this.nameText.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        f();
    }

    @Override
    public final void a() {
        long dirty;
        String name;
        String info;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OGCommunity community = this.community;
        boolean changed = true;
        // Mask 3 covers bit 1 and bit 2, the value f() sets, and either one forces a rebind. A
        // null community writes null to both texts.
        if ((dirty & 3) == 0 || community == null) {
            name = null;
            info = null;
        } else {
            name = community.getName();
            info = community.getInfo();
        }
        if ((dirty & 3) == 0) {
            changed = false;
        }
        if (changed) {
            // memberCountText shows community.getInfo(), and nameText shows getName().
            d_2.B(this.memberCountText, info);
            d_2.B(this.nameText, name);
        }
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void f() {
        synchronized (this) {
            // Bit 2 is the initial full bind. Any other flag must fall inside mask 3, or a() skips
            // it.
            this.dirtyFlags = 2;
        }
        l();
    }

}
