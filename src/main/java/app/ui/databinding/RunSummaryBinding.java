/*
 * Binds the run summary screen. It maps 25 views, passes twelve of them to ChartScreenBinding, and
 * writes six string values and a loading flag into eight views. Each setter stores its value, sets
 * its own dirty bit, notifies observers of the property change (except the loading setter) and
 * schedules a rebind. executeBindings then takes and clears the dirty bits under the lock and
 * updates only the views whose own bit, or the catch-all 0x100 bit, is set.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RunSummaryBinding extends ChartScreenBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 9 to 24. Slots 1 to 8 hold the eight views the bind pass writes to,
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.runSummaryConstraintLayout, 9);
        sViewsWithIds.put(R.id.runSummaryHeroContainer, 10);
        sViewsWithIds.put(R.id.runSummaryMapFragment, 11);
        sViewsWithIds.put(R.id.runSummaryTreadmillImage, 12);
        sViewsWithIds.put(R.id.runSummaryRunStatsContainer, 13);
        sViewsWithIds.put(R.id.runSummaryTimeIcon, 14);
        sViewsWithIds.put(R.id.runSummaryTimeLabel, 15);
        sViewsWithIds.put(R.id.runSummaryDistanceIcon, 16);
        sViewsWithIds.put(R.id.runSummaryDistanceLabel, 17);
        sViewsWithIds.put(R.id.runSummaryPaceIcon, 18);
        sViewsWithIds.put(R.id.runSummaryPaceLabel, 19);
        sViewsWithIds.put(R.id.runSummaryElevationContainer, 20);
        sViewsWithIds.put(R.id.runSummaryElevationChartContainer, 21);
        sViewsWithIds.put(R.id.runSummaryElevationChart, 22);
        sViewsWithIds.put(R.id.runSummaryTimeLocationContainer, 23);
        sViewsWithIds.put(R.id.runSummaryDoneButton, 24);
    }

    public RunSummaryBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 25, null, sViewsWithIds));
    }
    private RunSummaryBinding(View root, Object[] bindings) {
        // Arguments follow ChartScreenBinding's constructor order, not slot order: slot 2 comes
        // first and slot 1 comes tenth.
        super(null, root
            , (TextView) bindings[2]
            , (MaterialButton) bindings[24]
            , (LineChart) bindings[22]
            , (TextView) bindings[5]
            , (ViewSwitcher) bindings[10]
            , (FragmentContainerView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ProgressBar) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        // Not bound; the casts only check the views' types
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[9];
        ImageView distanceIcon = (ImageView) bindings[16];
        TextView distanceLabel = (TextView) bindings[17];
        FrameLayout elevationChartContainer = (FrameLayout) bindings[21];
        LinearLayout elevationContainer = (LinearLayout) bindings[20];
        ImageView paceIcon = (ImageView) bindings[18];
        TextView paceLabel = (TextView) bindings[19];
        LinearLayout runStatsContainer = (LinearLayout) bindings[13];
        ImageView timeIcon = (ImageView) bindings[14];
        TextView timeLabel = (TextView) bindings[15];
        LinearLayout timeLocationContainer = (LinearLayout) bindings[23];
        ImageView treadmillImage = (ImageView) bindings[12];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // These eight fields are the views executeBindings writes to; their binding tags are
        // cleared once they are mapped.
        this.headerText.setTag(null);
        this.emptyText.setTag(null);
        this.summaryText.setTag(null);
        this.detailText.setTag(null);
        this.progressBar.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x100 is the catch-all bit. Every view check below includes it, so after this
                // call all eight views are rewritten on the next pass.
                mDirtyFlags = 0x100L;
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            // The title owns bit 0x4, which drives firstLabel only.
            mDirtyFlags |= 0x4L;
        }
        // 54 is the property id passed to observers. Each setter uses its own id, and setIsLoading
        // sends none.
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public final void setSubtitle(java.lang.String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public final void setDescription(java.lang.String description) {
        this.description = description;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public final void setRangeLabel(java.lang.String rangeLabel) {
        this.rangeLabel = rangeLabel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public final void setValueLabel(java.lang.String valueLabel) {
        this.valueLabel = valueLabel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void setIsLoading(java.lang.Boolean isLoading) {
        // The value is stored in loading under bit 0x40; executeBindings reads it to set the
        // progress bar's visibility.
        this.loading = isLoading;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs during the pass
        // sets its bit again, so its change is picked up by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read into locals once, outside the lock, so each view gets the value held at
        // that moment of the pass.
        java.lang.String description = this.description;
        java.lang.String secondLabelText = this.unitLabel;
        java.lang.String rangeLabel = this.rangeLabel;
        java.lang.String Title = this.title;
        java.lang.String thirdLabelText = this.footerLabel;
        java.lang.String subtitle = this.subtitle;
        java.lang.String valueLabel = this.valueLabel;
        java.lang.Boolean visible = this.loading;
        // The mask 0x140 is the loading bit 0x40 plus the catch-all bit.
        long visibleFlags = dirtyFlags & 0x140L;
        int progressBarVisibility = 0;
        if (visibleFlags != 0) {
            // A null loading value unboxes to false. With loading null or false the bar gets 8
            // (GONE); with true it stays 0 (VISIBLE).
            boolean isVisible = ViewDataBinding.safeUnbox(visible);
            // Records the taken branch; the extra flags are not read again
            if (visibleFlags != 0) {
                dirtyFlags |= isVisible ? 0x400L : 0x200L;
            }
            if (!isVisible) {
                progressBarVisibility = 8;
            }
        }
        // Each mask pairs one value's bit with 0x100. For example, setSubtitle sets 0x80, and 0x80
        // & 0x180 is nonzero, so headerText gets the new subtitle while views masked by other bits
        // keep their text.
        if ((dirtyFlags & 0x180L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, subtitle);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, valueLabel);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, rangeLabel);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            TextViewBindingAdapter.setText(this.detailText, description);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, Title);
        }
        // secondLabel and thirdLabel take unitLabel and footerLabel. Their bits, 0x2 and 0x8, are
        // set by no setter in this class, so here only the catch-all bit refreshes them.
        if ((dirtyFlags & 0x102L) != 0) {
            TextViewBindingAdapter.setText(this.secondLabel, secondLabelText);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            TextViewBindingAdapter.setText(this.thirdLabel, thirdLabelText);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so values reach this binding only through the typed setters
        // above.
        return false;
    }
}
