/*
 * Binds a profile workout card. It finds the card's text views, hands the container, more button
 * and map view to MapCardBinding, and writes five inherited strings into five text views.
 * setCaption sets one dirty bit and schedules a pass, while invalidateAll marks every view.
 * executeBindings takes and clears the bits under the lock, then updates only the text views whose
 * own bit or the all bit is set.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import com.google.android.gms.maps.MapView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProfileWorkoutBinding extends MapCardBinding {
  public static final SparseIntArray sViewsWithIds;

  public final TextView distanceText;

  public final TextView durationText;

  public final TextView paceText;

  public final TextView timeText;

  public final TextView titleText;

  /**
   * Bits, read off the masks in executeBindings: 0x1 caption, 0x2 pace, 0x4 duration, 0x8 time,
   * 0x10 distance, 0x20 all. Within this class only setCaption sets a single value bit; -1 keeps
   * hasPendingBindings true until the first pass.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.profileDataWorkoutTimestamp, 6);
    sViewsWithIds.put(R.id.profileDataWorkoutCardContainer, 7);
    sViewsWithIds.put(R.id.profileDataWorkoutMoreButton, 8);
    sViewsWithIds.put(R.id.profileTimelineWorkoutMapView, 9);
  }

  public ProfileWorkoutBinding(View root) {
    // 10 slots are needed: the highest mapped index is 9 (the map view), and slot 0 is the card
    // layout that goes to the base class as its first view.
    this(null, root, mapBindings(null, root, 10, null, sViewsWithIds));
  }

  private ProfileWorkoutBinding(Object bindingComponent, View root, Object[] bindings) {
    super(null, root,  (ConstraintLayout) bindings[0], (ImageButton) bindings[8], 
    (MapView) bindings[9]);
    this.timeText = (TextView) bindings[1];
    this.timeText.setTag(null);
    this.distanceText = (TextView) bindings[2];
    this.distanceText.setTag(null);
    this.durationText = (TextView) bindings[3];
    this.durationText.setTag(null);
    this.paceText = (TextView) bindings[4];
    this.paceText.setTag(null);
    this.titleText = (TextView) bindings[5];
    this.titleText.setTag(null);
    this.mapCardLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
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
  public final void setCaption(String Caption) {
    // The caption is stored before the bit is set, so the pass that follows reads the new value.
    super.caption = Caption;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(77);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and clearing happen under one lock, so a setCaption that races with this pass
        // leaves its bit set for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String caption = super.caption;
    java.lang.String pace = super.pace;
    java.lang.String duration = super.duration;
    java.lang.String time = super.time;
    java.lang.String distance = super.distance;

    // Example: after setCaption alone the bits are 0x1, so only the 0x21 test passes and just
    // titleText is rewritten. After invalidateAll (0x20), all five tests pass.
    if ((dirtyFlags & 0x28L) != 0) {
      TextViewBindingAdapter.setText(this.timeText, time);
    }

    if ((dirtyFlags & 0x30L) != 0) {
      TextViewBindingAdapter.setText(this.distanceText, distance);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      TextViewBindingAdapter.setText(this.durationText, duration);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      TextViewBindingAdapter.setText(this.paceText, pace);
    }
    if ((dirtyFlags & 0x21L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, caption);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts no variable ids: values reach this card only through setCaption and the inherited
    // fields.
    return false;
  }
}
