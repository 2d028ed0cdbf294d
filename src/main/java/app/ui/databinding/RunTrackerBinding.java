/*
 * Binds the run tracker screen. Seven setters each store one value in an inherited field, OR in
 * their own dirty bit and request a rebind, and executeBindings copies only the changed values
 * into five text views, the progress bar and the button row's visibility. An included audio runner
 * layout is held as a child binding, and invalidateAll, hasPendingBindings and executeBindings all
 * pass through to it. Bit 0x100, set by invalidateAll, is part of every mask, so a full
 * invalidation rebinds every view.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RunTrackerBinding extends FloatingControlsBinding {

    public static final ViewDataBinding.IncludedLayouts includeBindings;

    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags = -1L;

    private final TextView distanceText;

    public final TextView durationText;

    private final TextView paceText;

    public final ProgressBar runProgress;

    public final TextView subtitleText;

    public final TextView titleText;

    /** The views by the names the outdoor run's screen reads them under. */
    public final IncludeAudioRunnerBinding runTrackerAudioRunner;

    public final AppCompatTextView runTrackerCountdownText;

    public final ViewSwitcher mSwitcher;

    public final LinearLayout mButtonRow;

    public final FloatingActionButton mFabStart;

    public final FloatingActionButton mFabResume;

    public final FloatingActionButton mFabStop;

    public final FloatingActionButton mFabSettings;

    public final FloatingActionButton mFabPause;

    static {
        // 18 is the slot count and matches the count passed to mapBindings.
        includeBindings = new ViewDataBinding.IncludedLayouts(18);
        // The audio runner header layout is included at view index 8
        includeBindings.setIncludes(0, new String[] { "include_audio_runner" }, new int[] { 8 }, new int[] { R.layout.include_audio_runner });
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.runTrackerMapViewFragment, 9);
        viewsWithIds.put(R.id.runTrackerStatsContainer, 10);
        viewsWithIds.put(R.id.runTrackerControlsContainer, 11);
        viewsWithIds.put(R.id.runTrackerLocationButton, 12);
        viewsWithIds.put(R.id.runTrackerStopButton, 13);
        viewsWithIds.put(R.id.runTrackerPlayButton, 14);
        viewsWithIds.put(R.id.runTrackerVolumeButton, 15);
        viewsWithIds.put(R.id.runTrackerPauseButton, 16);
        viewsWithIds.put(R.id.runTrackerCountdownText, 17);
    }

    public RunTrackerBinding(final View root) {
        // mapBindings puts an IncludeAudioRunnerBinding rather than a view into slot 8; slots 1 to
        // 7 have no id entry and are found by their binding tags.
        this(root, ViewDataBinding.mapBindings(null, root, 18, includeBindings, viewsWithIds));
    }

    private RunTrackerBinding(final View root, final Object[] views) {
        // The superclass receives the header binding, the switcher, the countdown text, the button
        // row and five buttons; its fields header, labelView, switcher and buttonRow are read back
        // below.
        super(null, root, (IncludeAudioRunnerBinding)views[8], (ViewSwitcher)views[11],
                (AppCompatTextView)views[17], (LinearLayout)views[1], (FloatingActionButton)views[12],
                (FloatingActionButton)views[16], (FloatingActionButton)views[14],
                (FloatingActionButton)views[13], (FloatingActionButton)views[15]);
        FragmentContainerView mapView = (FragmentContainerView)views[9];
        LinearLayout statsContainer = (LinearLayout)views[10];
        ((ConstraintLayout)views[0]).setTag(null);
        // Slots 2 to 7 are the views written in executeBindings: the progress bar and five text
        // views.
        runProgress = (ProgressBar)views[2];
        runProgress.setTag(null);
        titleText = (TextView)views[3];
        titleText.setTag(null);
        subtitleText = (TextView)views[4];
        subtitleText.setTag(null);
        distanceText = (TextView)views[5];
        distanceText.setTag(null);
        paceText = (TextView)views[6];
        paceText.setTag(null);
        durationText = (TextView)views[7];
        durationText.setTag(null);
        // These fields point at objects the superclass already holds, so both names refer to the
        // same header, text view, switcher and row.
        runTrackerAudioRunner = header;
        runTrackerCountdownText = labelView;
        mSwitcher = switcher;
        mButtonRow = buttonRow;
        // Each button is read straight from its slot by id: start 12, resume 14, stop 13, settings
        // 15 and pause 16.
        mFabStart = (FloatingActionButton)views[12];
        mFabResume = (FloatingActionButton)views[14];
        mFabStop = (FloatingActionButton)views[13];
        mFabSettings = (FloatingActionButton)views[15];
        mFabPause = (FloatingActionButton)views[16];
        if (header != null) {
            // Links the header to this binding, so a rebind that the header requests is scheduled
            // through this parent.
            setContainedBinding(header);
        }
        buttonRow.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The flags are copied and cleared under the lock before the values are read, so a setter
        // that runs during this pass leaves its bit set for the next one.
        String captionText = mCaptionText;
        String subtitle = mSubtitleText;
        String timerText = mTimeValueText;
        Boolean hasRoute = mHasRoute;
        Integer progress = mIconResId;
        String distanceValue = mDistanceValueText;
        String title = mTitleText;
        long dataBindingVisibility;
        // Mask 0x110 joins setAudioEnabled's bit 0x10 with the full-rebind bit 0x100.
        if ((dirtyFlags & 0x110L) != 0L) {
            // safeUnbox maps null to false, so an unset value hides the row; 0 is View.VISIBLE and
            // 8 is View.GONE.
            boolean hasRoute_ = safeUnbox(hasRoute);
            if ((dirtyFlags & 0x110L) != 0L) {
                dirtyFlags |= hasRoute_ ? 0x400L : 0x200L;
            }
            dataBindingVisibility = hasRoute_ ? 0 : 8;
        }
        else dataBindingVisibility = 0L;
        // Stays 0 when the value is null, so setGoalPercentage(null) resets the bar to 0 instead
        // of unboxing null.
        int dataBindingProgressStepSize = 0;
        if ((dirtyFlags & 0x120L) != 0L && progress != null) {
            dataBindingProgressStepSize = progress;
        }
        // Each remaining mask pairs one setter bit with 0x100: bit 0x40 feeds titleText, 0x80
        // feeds subtitleText, 0x4 feeds distanceText, 0x2 feeds paceText and 0x8 feeds
        // durationText. For example, setPaceText("5:30") leaves the flags at 0x2, which meets only
        // 0x102, so only paceText changes.
        if ((dirtyFlags & 0x140L) != 0L) {
            TextViewBindingAdapter.setText(titleText, distanceValue);
        }
        if ((dirtyFlags & 0x180L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, title);
        }
        if ((dirtyFlags & 0x104L) != 0L) {
            TextViewBindingAdapter.setText(distanceText, subtitle);
        }
        if ((dirtyFlags & 0x102L) != 0L) {
            TextViewBindingAdapter.setText(paceText, captionText);
        }
        if ((dirtyFlags & 0x108L) != 0L) {
            TextViewBindingAdapter.setText(durationText, timerText);
        }
        if ((dirtyFlags & 0x110L) != 0L) {
            buttonRow.setVisibility(((int)dataBindingVisibility));
        }
        if ((dirtyFlags & 0x120L) != 0L) {
            runProgress.setProgress(dataBindingProgressStepSize);
        }
        // Runs the header's own pending bindings on every pass, after this layout's views.
        executeBindingsOn(header);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending when this binding has dirty bits or when the included header has pending
            // work of its own.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((IncludeAudioRunnerBinding)object, fieldId);
            default:
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the setter bits with 0x100 alone, which is part of every mask, then
            // invalidates the header so it also rebinds fully.
            dirtyFlags = 0x100L;
        }
        header.invalidateAll();

        requestRebind();
    }

    private boolean onChangeHeader(final IncludeAudioRunnerBinding header, final int fieldId) {
        switch (fieldId) {
            // Field 0 of the header sets bit 0x1 and returns true, which lets the base class
            // schedule a rebind; any other field id reports no change.
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /** The screen's figures: each value marks its own views to be bound again. */
    public String getPaceText() {
        return mCaptionText;
    }

    /**
     * Each setter writes the field named in its body, then ORs in its own bit: pace 0x2, distance
     * 0x4, time 0x8, audio 0x10, goal percentage 0x20, goal description 0x40 and distance unit
     * 0x80.
     */
    public void setPaceText(String paceText) {
        mCaptionText = paceText;
        markDirty(0x2L);
    }

    public String getDistanceText() {
        return mSubtitleText;
    }

    public void setDistanceText(String distanceText) {
        mSubtitleText = distanceText;
        markDirty(0x4L);
    }

    public String getTimeText() {
        return mTimeValueText;
    }

    public void setTimeText(String timeText) {
        mTimeValueText = timeText;
        markDirty(0x8L);
    }

    public Boolean getAudioEnabled() {
        return mHasRoute;
    }

    public void setAudioEnabled(Boolean audioEnabled) {
        mHasRoute = audioEnabled;
        markDirty(0x10L);
    }

    public Integer getGoalPercentage() {
        return mIconResId;
    }

    public void setGoalPercentage(Integer goalPercentage) {
        // The value becomes the progress bar's progress; null leaves the bar at 0.
        mIconResId = goalPercentage;
        markDirty(0x20L);
    }

    public String getGoalDescription() {
        return mDistanceValueText;
    }

    public void setGoalDescription(String goalDescription) {
        mDistanceValueText = goalDescription;
        markDirty(0x40L);
    }

    public String getDistanceUnit() {
        return mTitleText;
    }

    public void setDistanceUnit(String distanceUnit) {
        mTitleText = distanceUnit;
        markDirty(0x80L);
    }

    /**
     * ORs the bits rather than overwriting them, so setters called before the next frame are
     * merged: setPaceText followed by setTimeText leaves 0x2 | 0x8 = 0xA, and one pass updates
     * both views.
     */
    private void markDirty(long flag) {
        synchronized (this) {
            dirtyFlags |= flag;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled; values come in only through the named setters.
        return false;
    }
}
