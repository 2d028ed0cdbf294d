/*
 * Binds a community's name and info text into two text views. invalidateAll sets bit 2 and
 * schedules a rebind. executeBindings then takes the flags under the lock, reads the community
 * held by the base class, and writes both texts. Both texts are cleared to null when there is no
 * community. The logo is looked up by id but not kept.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;


import life.ongo.android.app.models.api.community.OGCommunity;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CommunityInfoBinding extends CommunityBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Only the logo is found by id, and slots 1 and 2 are the text views located through their
        // binding tags.
        sViewsWithIds.put(R.id.iv_logo, 3);
    }

    public CommunityInfoBinding(View view) {
        this(view, mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private CommunityInfoBinding(View view, Object[] bindings) {
        super(null, view, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        // Views without a field of their own are only type-checked.
        AppCompatImageView logoView = (AppCompatImageView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Clears the binding tags that were used to locate these two views.
        this.memberCountText.setTag((Object) null);
        this.nameText.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        String name;
        String info;
        // Copies and resets the flags together under the lock, so a change made during this pass
        // stays pending for the next one.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OGCommunity community = this.community;
        boolean changed = true;
        // Mask 3 covers bits 1 and 2, and a null community writes null to both texts rather than
        // leaving the old ones.
        if ((dirty & 3) == 0 || community == null) {
            name = null;
            info = null;
        } else {
            name = community.getName();
            info = community.getInfo();
        }
        // For example, after invalidateAll dirty is 2, and 2 & 3 = 2, so both texts are written;
        // with dirty 0 nothing is touched.
        if ((dirty & 3) == 0) {
            changed = false;
        }
        if (changed) {
            TextViewBindingAdapter.setText(this.memberCountText, info);
            TextViewBindingAdapter.setText(this.nameText, name);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
