/*
 * Declares two label views and a writable label string for a run tracker mode chooser, with no
 * observable fields.
 */
package app.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class RunTrackerChooseModeBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatTextView mapViewLabel;
    public final AppCompatTextView statsLabel;


    public RunTrackerChooseModeBinding(Object _bindingComponent, View _root
            , AppCompatTextView mapViewLabel, AppCompatTextView statsLabel) {
        super(_bindingComponent, _root, 0);
        this.mapViewLabel = mapViewLabel;
        this.statsLabel = statsLabel;
    }

    /**
     * Assigning label marks nothing dirty; the text reaches the view only on a pass after
     * invalidateAll.
     */
    public String label;

}
