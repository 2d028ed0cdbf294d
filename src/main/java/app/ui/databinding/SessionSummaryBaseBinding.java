package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the session summary header card (view_session_summary_header_card): image, title,
 * timestamp and the duration and volume metrics.
 */
public abstract class SessionSummaryBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView sessionSummaryHeaderImage;

    @NonNull
    public final TextView sessionSummaryHeaderTimestamp;

    @NonNull
    public final TextView sessionSummaryHeaderTitle;

    @NonNull
    public final TextView sessionSummaryMetricDurationLabel;

    @NonNull
    public final TextView sessionSummaryMetricDurationValue;

    @NonNull
    public final Space sessionSummaryMetricDurationVolumeBuffer;

    @NonNull
    public final FrameLayout sessionSummaryMetricVolumeContainer;

    @NonNull
    public final TextView sessionSummaryMetricVolumeLabel;

    @NonNull
    public final TextView sessionSummaryMetricVolumeValue;

    public SessionSummaryBaseBinding(Object _bindingComponent, View _root,
            ImageView sessionSummaryHeaderImage,
            TextView sessionSummaryHeaderTimestamp,
            TextView sessionSummaryHeaderTitle,
            TextView sessionSummaryMetricDurationLabel,
            TextView sessionSummaryMetricDurationValue,
            Space sessionSummaryMetricDurationVolumeBuffer,
            FrameLayout sessionSummaryMetricVolumeContainer,
            TextView sessionSummaryMetricVolumeLabel,
            TextView sessionSummaryMetricVolumeValue) {
        super(_bindingComponent, _root, 0);
        this.sessionSummaryHeaderImage = sessionSummaryHeaderImage;
        this.sessionSummaryHeaderTimestamp = sessionSummaryHeaderTimestamp;
        this.sessionSummaryHeaderTitle = sessionSummaryHeaderTitle;
        this.sessionSummaryMetricDurationLabel = sessionSummaryMetricDurationLabel;
        this.sessionSummaryMetricDurationValue = sessionSummaryMetricDurationValue;
        this.sessionSummaryMetricDurationVolumeBuffer = sessionSummaryMetricDurationVolumeBuffer;
        this.sessionSummaryMetricVolumeContainer = sessionSummaryMetricVolumeContainer;
        this.sessionSummaryMetricVolumeLabel = sessionSummaryMetricVolumeLabel;
        this.sessionSummaryMetricVolumeValue = sessionSummaryMetricVolumeValue;
    }
}
