/*
 * Binds a session overview screen with a title, a subtitle and a description, a hero image, a
 * scroll area with a loading spinner, download controls and a list. In executeBindings each input
 * pairs its own bit with bit 64: 1 for download state, 2 for description, 4 for loading, 8 for the
 * hero flag, 16 for subtitle and 32 for title. setSubtitle and invalidateAll set bits under the
 * lock and schedule a rebind. executeBindings takes and clears the flags, then writes only the
 * views whose mask meets them.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LibrarySessionOverviewBinding extends AbstractLibrarySessionOverviewBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The root-level scroll area comes from slot 1 and is located by its binding tag; it is hidden
     * while loading.
     */
    public final NestedScrollView scrollView;
    public final TextView titleView2;
    public long dirtyFlags = -1;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Slots 7 to 14 come from view ids, and slots 1 to 6 are views carrying binding tags,
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.constraintLayout, 7);
        sViewsWithIds.put(R.id.librarySessionOverviewImage, 8);
        sViewsWithIds.put(R.id.librarySessionOverviewHeroContainer, 9);
        sViewsWithIds.put(R.id.librarySessionOverviewStartButton, 10);
        sViewsWithIds.put(R.id.librarySessionOverviewDownloadButton, 11);
        sViewsWithIds.put(R.id.librarySessionOverviewDownloadIcon, 12);
        sViewsWithIds.put(R.id.librarySessionOverviewDownloadProgress, 13);
        sViewsWithIds.put(R.id.librarySessionOverviewRecyclerView, 14);
    }

    public LibrarySessionOverviewBinding(View view) {
        this(view, mapBindings(null, view, 15, null, sViewsWithIds));
    }

    private LibrarySessionOverviewBinding(View view, Object[] bindings) {
        // The argument order differs from slot order; for example, titleView is slot 2 and
        // progressBar is slot 6.
        super(null, view, (ImageView) bindings[3], (TextView) bindings[5], (Button) bindings[11], (ImageView) bindings[12], (ProgressBar) bindings[13], (ImageView) bindings[8], (RecyclerView) bindings[14], (FrameLayout) bindings[10], (TextView) bindings[2], (ProgressBar) bindings[6]);
        // Views without a field of their own are only type-checked.
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[7];
        LinearLayout heroLayout = (LinearLayout) bindings[9];
        this.heroImage.setTag((Object) null);
        this.descriptionView.setTag((Object) null);
        this.titleView.setTag((Object) null);
        ((FrameLayout) bindings[0]).setTag((Object) null);
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[1];
        this.scrollView = nestedScrollView;
        nestedScrollView.setTag((Object) null);
        TextView textView = (TextView) bindings[4];
        this.titleView2 = textView;
        textView.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        int titleVisibility;
        int progressVisibility;
        int scrollVisibility;
        int heroVisibility;
        String description;
        String subtitle;
        // Reads and resets the flags atomically, so a change made during this pass is kept for the
        // next rebind.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each value is read once, outside the lock, and used for the whole pass.
        Boolean downloaded = this.isDownloaded;
        String descriptionValue = this.descriptionText;
        Boolean loading = this.isLoading;
        Boolean showHero = this.showHeroImage;
        String subtitleValue = this.subtitleText;
        String titleValue = this.titleText;
        // Mask 65 is the download bit plus the full-rebind bit. For example, isDownloaded true
        // gives titleVisibility 8 (View.GONE), which hides the title.
        long downloadedDirty = dirty & 65;
        if (downloadedDirty != 0) {
            // safeUnbox turns a null Boolean into false, so an unknown state counts as not
            // downloaded.
            boolean isDownloadedValue = safeUnbox(downloaded);
            if (downloadedDirty != 0) {
                if (isDownloadedValue) {
                    dirty |= 4096;
                } else {
                    dirty |= 2048;
                }
            }
            if (isDownloadedValue) {
                titleVisibility = 8;
            } else {
                titleVisibility = 0;
            }
        } else {
            // This fallback is never applied, because the matching setVisibility below tests the
            // same mask.
            titleVisibility = 0;
        }
        long loadingDirty = dirty & 68;
        // Loading swaps the scroll area and the spinner: true gives scroll 8 and spinner 0, and
        // false gives the reverse.
        if (loadingDirty != 0) {
            boolean isLoadingValue = safeUnbox(loading);
            if (loadingDirty != 0) {
                if (isLoadingValue) {
                    dirty |= 256;
                    dirty |= 1024;
                } else {
                    dirty |= 128;
                    dirty |= 512;
                }
            }
            if (isLoadingValue) {
                scrollVisibility = 8;
            } else {
                scrollVisibility = 0;
            }
            if (isLoadingValue) {
                progressVisibility = 0;
            } else {
                progressVisibility = 8;
            }
        } else {
            scrollVisibility = 0;
            progressVisibility = 0;
        }
        long heroDirty = dirty & 72;
        if (heroDirty != 0) {
            // The hero image shows (0) only when showHeroImage is true, so a null flag hides it.
            boolean showHeroValue = safeUnbox(showHero);
            if (heroDirty != 0) {
                if (showHeroValue) {
                    dirty |= 16384;
                } else {
                    dirty |= 8192;
                }
            }
            if (showHeroValue) {
                heroVisibility = 0;
            } else {
                heroVisibility = 8;
            }
        } else {
            heroVisibility = 0;
        }
        long subtitleDirty = dirty & 80;
        long titleDirty = dirty & 96;
        // Mask 70 also includes the loading bit, while the write below tests only bits 2 and 64.
        if ((dirty & 70) != 0) {
            description = descriptionValue;
        } else {
            description = null;
        }
        if ((dirty & 80) != 0) {
            subtitle = subtitleValue;
        } else {
            subtitle = null;
        }
        // Only views whose mask meets dirty are touched. For example, after setSubtitle alone
        // dirty is 16, and of all the masks only 16 & 80 is nonzero, so just titleView2 is
        // written.
        if ((dirty & 72) != 0) {
            this.heroImage.setVisibility(heroVisibility);
        }
        if ((dirty & 66) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, description);
        }
        // Title text follows bit 32 while title visibility follows bit 1, so each can update on
        // its own.
        if (titleDirty != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleValue);
        }
        if ((dirty & 65) != 0) {
            this.titleView.setVisibility(titleVisibility);
        }
        // Both views change in the same step, so the scroll area and the spinner never show at
        // once.
        if ((dirty & 68) != 0) {
            this.scrollView.setVisibility(scrollVisibility);
            this.progressBar.setVisibility(progressVisibility);
        }
        if (subtitleDirty != 0) {
            TextViewBindingAdapter.setText(this.titleView2, subtitle);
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
            // Bit 64 is in every mask of executeBindings, so a full rebind rewrites every bound
            // view.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final void setSubtitle(String str) {
        // The value is assigned before the bit is set, so the rebind that the bit triggers sees
        // the new text.
        this.subtitleText = str;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        // Tells property-change listeners registered on this binding, then schedules the rebind.
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
