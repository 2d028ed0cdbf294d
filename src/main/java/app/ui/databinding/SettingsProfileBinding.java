/*
 * Binds a profile settings screen: a photo image with a text view beside it, three OGInput fields
 * at slots 3 to 5 and a progress bar, all handed to the form-input superclass. invalidateAll sets
 * 0x1 and requests a rebind, and executeBindings only clears the flag.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import com.telvora.android.ui.input.OGInput;

public final class SettingsProfileBinding extends AbstractFormInputBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settingsProfilePhoto, 1);
        sViewsWithIds.put(R.id.settingsProfilePhotoAction, 2);
        sViewsWithIds.put(R.id.settingsProfileEmail, 3);
        sViewsWithIds.put(R.id.settingsProfileFirstName, 4);
        sViewsWithIds.put(R.id.settingsProfileLastName, 5);
        sViewsWithIds.put(R.id.settingsProfileProgressBar, 6);
    }

    public SettingsProfileBinding(@NonNull View root) {
        // 7 slots: the LinearLayoutCompat root at 0 and the six ids at 1 to 6.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private SettingsProfileBinding(@NonNull View root, Object[] bindings) {
        super(null, root
            , (OGInput) bindings[3]
            , (OGInput) bindings[4]
            , (OGInput) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ProgressBar) bindings[6]
            );
        // Set explicitly because the field declared below has no initializer; invalidateAll then
        // replaces -1 with 0x1.
        this.mDirtyFlags = -1L;
        ((LinearLayoutCompat) bindings[0]).setTag(null);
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

    /**
     * Returns false for every field, since the binding watches no observed fields.
     */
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
    // dirty flag
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so a layout variable set through the generic setter has no
        // effect here.
        return false;
    }
}
