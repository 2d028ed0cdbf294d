/*
 * Holds the measurements section of a session summary: a RecyclerView list with a title text and a
 * subtitle text, each passed in by the concrete binding and stored as given.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SessionSummaryMeasurementsBaseBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView measurementsList;

    public final TextView subtitleText;

    public final TextView titleText;

    public SessionSummaryMeasurementsBaseBinding(Object _bindingComponent, View _root,
                                                    androidx.recyclerview.widget.RecyclerView measurementsList, TextView subtitleText,
                                                    TextView titleText) {
        // No observed fields are reserved.
        super(_bindingComponent, _root, 0);
        this.measurementsList = measurementsList;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
