/*
 * Binds an upsell card whose ConstraintLayout root holds a container, a background image, a title,
 * a subtitle, a close button and a call-to-action button, all found by id. The superclass receives
 * only the null component and the root view. executeBindings just clears the dirty flags, since
 * the layout has no variables.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;
import bindings.AbstractUpsellCardBinding;

public final class UpsellCardBinding extends AbstractUpsellCardBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        // Slots 1 to 6 come from these ids; slot 0 is the root, found by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.upsellCardContainer, 1);
        sViewsWithIds.put(R.id.upsellCardBackground, 2);
        sViewsWithIds.put(R.id.upsellCardTitle, 3);
        sViewsWithIds.put(R.id.upsellCardSubtitle, 4);
        sViewsWithIds.put(R.id.upsellCardCloseButton, 5);
        sViewsWithIds.put(R.id.upsellCardCtaButton, 6);
    }

    public UpsellCardBinding(@NonNull View root) {
        // Seven slots: the root plus the six ids.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private UpsellCardBinding(View root, Object[] bindings) {
        super(null, root);
        ImageView upsellCardBackground = (ImageView) bindings[2];
        ImageButton upsellCardCloseButton = (ImageButton) bindings[5];
        ConstraintLayout upsellCardContainer = (ConstraintLayout) bindings[1];
        Button upsellCardCtaButton = (Button) bindings[6];
        TextView upsellCardSubtitle = (TextView) bindings[4];
        TextView upsellCardTitle = (TextView) bindings[3];
        ConstraintLayout upsellCardComponent = (ConstraintLayout) bindings[0];
        // Removes the binding tag string that mapBindings used to find the root.
        upsellCardComponent.setTag(null);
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
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit marks the binding pending; executeBindings has nothing to write, so it
            // only resets it.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
