/*
 * Binds a home program carousel session item: a title, an image, a play icon and a completed icon.
 * The public constructor maps the root and these four views by id into a five-slot array. The
 * private constructor passes them on to IconTextItemBinding and registers the binding on the root.
 * The binding has no bound expressions, so one dirty flag only records whether a rebind is
 * pending.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

public final class HomeProgramCarouselSessionBinding extends IconTextItemBinding {

    /**
     * Slot 0 is the root; the title, image, play icon and completed icon take slots 1 to 4.
     */
    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.homeProgramCarouselSessionTitle, 1);
        viewIdIndexes.put(R.id.homeProgramCarouselSessionImage, 2);
        viewIdIndexes.put(R.id.homeProgramCarouselSessionPlayIcon, 3);
        viewIdIndexes.put(R.id.homeProgramCarouselCompletedIcon, 4);
    }

    public long dirtyFlags = -1L;

    public HomeProgramCarouselSessionBinding(View view) {
        // The size 5 is the highest slot, 4, plus one.
        this(view, mapBindings(null, view, 5, null, viewIdIndexes));
    }

    private HomeProgramCarouselSessionBinding(View view, Object[] bindings) {
        // Arguments follow the super constructor's parameter order, not slot order: 4 (completed
        // icon), 2 (image), 3 (play icon), 1 (title).
        super(null, view,
                (ImageView) bindings[4],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the first pending flag and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the scheduled executeBindings clears the flag.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int value) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that no variable id is handled by this layout.
        return false;
    }
}
