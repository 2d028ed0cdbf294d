/*
 * Binds a profile header of six TextViews for title, headline, subtitle, caption, description and
 * footer, plus an avatar ImageView and a header container found by id. Each text has its own dirty
 * bit, and 0x40 means rebind everything. Setters store the value, set their bit under the lock,
 * notify property listeners and schedule a rebind. executeBindings then writes only the views
 * whose mask overlaps the snapshot. The string fields and the views belong to
 * AbstractProfileBinding.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProfileBinding extends AbstractProfileBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        // Only slots 7 and 8 come from ids; slots 0 to 6 are the root and six tagged text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profileHeaderContainer, 7);
        sViewsWithIds.put(R.id.profileAvatarImageView, 8);
    }

    public ProfileBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }

    private ProfileBinding(View root, Object[] bindings) {
        // The avatar at slot 8 comes first, followed by the tagged text views in the order
        // AbstractProfileBinding's constructor expects.
        super(null, root,
                (ImageView) bindings[8],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[5]);
        LinearLayout profileHeaderContainer = (LinearLayout) bindings[7];
        LinearLayout profileLayout = (LinearLayout) bindings[0];
        profileLayout.setTag(null);
        this.titleView.setTag(null);
        this.headlineView.setTag(null);
        this.footerView.setTag(null);
        this.subtitleView.setTag(null);
        this.captionView.setTag(null);
        this.descriptionView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Values are read after the flags are cleared, so each view gets the latest field value
        // even if a setter ran during the snapshot.
        String subtitle = this.subtitle;
        String headline = this.headline;
        String description = this.description;
        String caption = this.caption;
        String title = this.title;
        String footer = this.footer;
        // Masks pair the full-rebind bit 0x40 with one text bit: 0x1 title, 0x2 headline, 0x4
        // subtitle, 0x8 caption, 0x10 description, 0x20 footer.
        if ((0x41L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((0x42L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.headlineView, headline);
        }
        if ((0x60L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.footerView, footer);
        }
        if ((0x44L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((0x48L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.captionView, caption);
        }
        if ((0x50L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, description);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            // Example: calling setSubtitle and then setDescription before the next pass leaves
            // 0x14, so only subtitleView and descriptionView are rewritten.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }

    @Override
    public final void setDescription(String description) {
        this.description = description;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(63);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Values are set through the typed setters; this generic entry point accepts no id.
        return false;
    }
}
