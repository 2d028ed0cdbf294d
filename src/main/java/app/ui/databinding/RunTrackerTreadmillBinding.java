/*
 * Binds a treadmill run tracker screen that embeds an audio-runner layout as an included binding.
 * The public constructor maps fifteen view slots. The private one passes the include, a view
 * switcher, a text view, a container and three floating action buttons to the superclass, and
 * keeps a progress bar and two text views itself. executeBindings writes the inherited values
 * showFabs, title, count and subtitle to views, each gated by a dirty mask. Invalidation, pending
 * checks and execution are also forwarded to the included binding, so the two stay in step.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RunTrackerTreadmillBinding extends AbstractFabMenuBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Shows subtitle; taken from slot 3.
     */
    @NonNull
    public final AppCompatTextView mboundView2;

    /**
     * Shows title; taken from slot 4.
     */
    @NonNull
    public final AppCompatTextView mboundView3;

    // dirty flag
    public long mDirtyFlags;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The root at slot 0 contains the include_audio_runner layout, which is placed at slot 5
        // of the mapped array.
        sIncludes.setIncludes(0, new String[] {"include_audio_runner"}, new int[] {5}, new int[] {R.layout.include_audio_runner});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.runTrackerTreadmillImage, 6);
        sViewsWithIds.put(R.id.runTrackerTreadmillStatsContainer, 7);
        sViewsWithIds.put(R.id.runTrackerTreadmillControlsContainer, 8);
        sViewsWithIds.put(R.id.runTrackerTreadmillLocationButton, 9);
        sViewsWithIds.put(R.id.runTrackerTreadmillStopButton, 10);
        sViewsWithIds.put(R.id.runTrackerTreadmillPlayButton, 11);
        sViewsWithIds.put(R.id.runTrackerTreadmillVolumePlaceholder, 12);
        sViewsWithIds.put(R.id.runTrackerTreadmillPauseButton, 13);
        sViewsWithIds.put(R.id.runTrackerTreadmillCountdownText, 14);
    }
    // views

    @Nullable
    public final ProgressBar progressBar;

    public RunTrackerTreadmillBinding(@NonNull View root) {
        // 15 slots: the root at 0, the bound views at 1 to 4, the include at 5 and the ids above
        // at 6 to 14.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 15, sIncludes, sViewsWithIds));
    }

    private RunTrackerTreadmillBinding(@NonNull View root, Object[] bindings) {
        super(null, root
            , (IncludeAudioRunnerBinding) bindings[5]
            , (ViewSwitcher) bindings[8]
            , (AppCompatTextView) bindings[14]
            , (LinearLayoutCompat) bindings[1]
            , (FloatingActionButton) bindings[13]
            , (FloatingActionButton) bindings[11]
            , (FloatingActionButton) bindings[10]
            );
        // The field has no initializer, so it is set to -1 here before invalidateAll narrows it to
        // 0x20.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[4];
        this.mboundView3.setTag(null);
        // 将被包含的布局挂到当前绑定下
        if (this.includedBinding != null) {
            // Makes this binding the container of the included one.
            setContainedBinding(this.includedBinding);
        }
        this.actionsContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 表示全部绑定需要刷新
                mDirtyFlags = 0x20L;
        }
        // This runs before requestRebind, so the included binding is already dirty when the rebind
        // runs.
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An included binding with its own pending work also counts as pending here.
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeAudio((IncludeAudioRunnerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeAudio(IncludeAudioRunnerBinding IncludeAudio, int fieldId) {
        // fieldId 为 0 表示所有属性都已变化
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings tests 0x1, so this bit only marks this binding as
                    // pending.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The masks below pair the full-invalidation bit 0x20 with one value bit each: 0x2
        // showFabs, 0x4 title, 0x8 count, 0x10 subtitle.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showFabs = this.showFabs;
        java.lang.String title = this.title;
        java.lang.Integer count = this.count;
        java.lang.String subtitle = this.subtitle;
        // Computed on every pass: safeUnbox turns a null showFabs into false, so null yields GONE
        // for the actions container.
        int showFabsViewVISIBLEViewGONE = 0;
        int countValue = 0;
        // read showFabs ? View.VISIBLE : View.GONE
        showFabsViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(showFabs)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // 空的进度值按 0 处理
        if ((dirtyFlags & 0x28L) != 0 && count != null) {
            // For example, a count of 42 with bit 0x8 set moves the progress to 42, while a null
            // count leaves countValue at 0.
            countValue = count;
        }
             if ((dirtyFlags & 0x24L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView3, title);
            }
        if ((dirtyFlags & 0x28L) != 0) {
                this.progressBar.setProgress(countValue);
            }
        if ((dirtyFlags & 0x30L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView2, subtitle);
            }
        // The visibility computed above is applied only when 0x2 or 0x20 is set.
        if ((dirtyFlags & 0x22L) != 0) {
                this.actionsContainer.setVisibility(showFabsViewVISIBLEViewGONE);
            }
        // Runs the included binding's pending bindings after this binding's own views are set.
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused; executeBindings reads its values from inherited fields
        // instead.
        return false;
    }
}
