/*
 * Binds the library program overview layout and drives its visibility and text from dirty bits.
 * The constructor maps views found by binding tag (slots 1 to 7) and by id (8 to 12), then clears
 * those tags. executeBindings takes a snapshot of the flags under the lock and derives visibility
 * values for each dirty group. It then applies only the view updates whose mask matches.
 * invalidateAll sets bit 0x80, which every mask includes, so a full rebind updates every view.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LibraryProgramOverviewBinding extends ProgramOverviewBaseBinding {

    /**
     * Only slots 8 to 12 come from ids; slots 1 to 7 are views marked with binding tags in the
     * layout.
     */
    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.constraintLayout, 8);
        viewIdIndexes.put(R.id.programOverviewImage, 9);
        viewIdIndexes.put(R.id.libraryProgramOverviewHeroContainer, 10);
        viewIdIndexes.put(R.id.libraryProgramOverviewOpenButton, 11);
        viewIdIndexes.put(R.id.libraryProgramOverviewRecyclerView, 12);
    }

    /**
     * Views only this layout has, assigned from slots 5 and 1 after the super call.
     */
    public final TextView durationText;

    public final NestedScrollView scrollView;

    public long dirtyFlags = -1L;

    public LibraryProgramOverviewBinding(View view) {
        // The size 13 is one more than the highest id slot, 12.
        this(view, mapBindings(null, view, 13, null, viewIdIndexes));
    }

    private LibraryProgramOverviewBinding(View view, Object[] bindings) {
        super(null, view,
                (ImageView) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (ProgressBar) bindings[7]);
        // Clearing the binding tags once the views are mapped stops those tags from being read
        // again as binding markers.
        this.image.setTag(null);
        this.titleText.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.durationText = (TextView) bindings[5];
        this.durationText.setTag(null);
        this.detailsText.setTag(null);
        this.subtitleText.setTag(null);
        this.progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and reset under the lock, so bits raised during the pass wait for
        // the next rebind rather than being lost.
        long localFlags;
        synchronized (this) {
            localFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // 0x80 is the full rebind bit set by f(); each lower bit marks one bound expression.
        long descriptionDirty = localFlags & 0x81L;
        // Default to 0 (VISIBLE); each value is only applied when its own mask matches.
        int imageVisibility = 0;
        int descriptionVisibility = 0;
        if (descriptionDirty != 0L) {
            // safeUnbox turns a null Boolean into false, so this path picks VISIBLE for the
            // description views.
            boolean showLoading = ViewDataBinding.safeUnbox((Boolean) null);
            if (descriptionDirty != 0L) {
                localFlags |= showLoading ? 8192L : 4096L;
            }
            descriptionVisibility = showLoading ? View.GONE : View.VISIBLE;
        }

        // Bit 0x10 or a full rebind refreshes the content and loading visibility together, and
        // they are always opposite: one VISIBLE, the other GONE.
        long contentDirty = localFlags & 0x90L;
        int contentVisibility = 0;
        int loadingVisibility = 0;
        if (contentDirty != 0L) {
            boolean showLoading = ViewDataBinding.safeUnbox((Boolean) null);
            if (contentDirty != 0L) {
                if (showLoading) {
                    localFlags |= 0x200L;
                    localFlags |= 2048L;
                } else {
                    localFlags |= 0x100L;
                    localFlags |= 1024L;
                }
            }
            contentVisibility = showLoading ? View.GONE : View.VISIBLE;
            loadingVisibility = showLoading ? View.VISIBLE : View.GONE;
        }

        // Bit 0x20 or a full rebind picks the image visibility; unlike the description, it is
        // VISIBLE only when showLoading is true.
        long imageDirty = localFlags & 0xa0L;
        if (imageDirty != 0L) {
            boolean showLoading = ViewDataBinding.safeUnbox((Boolean) null);
            if (imageDirty != 0L) {
                localFlags |= showLoading ? 32768L : 16384L;
            }
            imageVisibility = showLoading ? View.VISIBLE : View.GONE;
        }

        // Example: after invalidateAll, localFlags is 0x80, so 0x80 & 0xc0 is nonzero and the
        // subtitle text is set along with every other group.
        long subtitleDirty = localFlags & 0xc0L;
        // Each check below pairs one expression bit with 0x80: 0x20 image, 0x04 title, 0x10
        // scroll/progress, 0x02 duration, 0x08 details, 0x01 description visibility, 0x40
        // subtitle.
        if ((0xa0L & localFlags) != 0L) {
            this.image.setVisibility(imageVisibility);
        }
        if ((0x84L & localFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, null);
        }
        if ((localFlags & 0x90L) != 0L) {
            this.scrollView.setVisibility(contentVisibility);
            this.progressBar.setVisibility(loadingVisibility);
        }
        if ((0x82L & localFlags) != 0L) {
            TextViewBindingAdapter.setText(this.durationText, null);
        }
        if ((0x88L & localFlags) != 0L) {
            TextViewBindingAdapter.setText(this.detailsText, null);
        }
        // The details and subtitle share one visibility value, so they are shown or hidden
        // together.
        if ((localFlags & 0x81L) != 0L) {
            this.detailsText.setVisibility(descriptionVisibility);
            this.subtitleText.setVisibility(descriptionVisibility);
        }
        if (subtitleDirty != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80, the bit every mask in executeBindings includes.
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int row, Object obj, int field) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
