package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for one activity log row (view_activity_log): the timestamp and the value and label of
 * reps, RPE, weight and duration.
 */
public abstract class ActivityHistoryItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView activityHistoryDurationLabel;

    @NonNull
    public final TextView activityHistoryDurationValue;

    @NonNull
    public final TextView activityHistoryRepsLabel;

    @NonNull
    public final TextView activityHistoryRepsValue;

    @NonNull
    public final TextView activityHistoryRpeLabel;

    @NonNull
    public final TextView activityHistoryRpeValue;

    @NonNull
    public final TextView activityHistoryTimestamp;

    @NonNull
    public final TextView activityHistoryWeightLabel;

    @NonNull
    public final TextView activityHistoryWeightValue;

    public ActivityHistoryItemBinding(Object _bindingComponent, View _root, TextView
            activityHistoryDurationLabel, TextView activityHistoryDurationValue, TextView
            activityHistoryRepsLabel, TextView activityHistoryRepsValue, TextView
            activityHistoryRpeLabel, TextView activityHistoryRpeValue, TextView
            activityHistoryTimestamp, TextView activityHistoryWeightLabel, TextView
            activityHistoryWeightValue) {
        super(_bindingComponent, _root, 0);
        this.activityHistoryDurationLabel = activityHistoryDurationLabel;
        this.activityHistoryDurationValue = activityHistoryDurationValue;
        this.activityHistoryRepsLabel = activityHistoryRepsLabel;
        this.activityHistoryRepsValue = activityHistoryRepsValue;
        this.activityHistoryRpeLabel = activityHistoryRpeLabel;
        this.activityHistoryRpeValue = activityHistoryRpeValue;
        this.activityHistoryTimestamp = activityHistoryTimestamp;
        this.activityHistoryWeightLabel = activityHistoryWeightLabel;
        this.activityHistoryWeightValue = activityHistoryWeightValue;
    }
}
