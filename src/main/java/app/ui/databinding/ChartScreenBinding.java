/*
 * Declares the abstract binding for a chart screen. It keeps final references to the screen's
 * fixed views, set once by the constructor, and holds the text and loading values that subclasses
 * apply. The setters are abstract, so a subclass decides how each value reaches the views. Only
 * the loading flag has a getter here, and it returns the stored field as is, null included.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;

public abstract class ChartScreenBinding extends ViewDataBinding {


    /**
     * Writing these fields directly raises no change notification of its own; any view refresh
     * depends on what the subclass setters below do.
     */
    public String rangeLabel;
    public String subtitle;
    public String title;
    public String valueLabel;
    public String description;
    public String unitLabel;
    public String footerLabel;
    public Boolean loading;
    public final MaterialButton actionButton;
    public final LineChart chart;
    public final TextView detailText;
    public final ViewSwitcher switcher;
    public final TextView emptyText;
    public final FragmentContainerView fragmentContainer;
    public final TextView headerText;
    public final ProgressBar progressBar;
    public final TextView summaryText;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;

    public ChartScreenBinding(Object bindingComponent, View root, TextView headerText, MaterialButton actionButton, LineChart chart, TextView emptyText, ViewSwitcher switcher, FragmentContainerView fragmentContainer, TextView summaryText, TextView detailText, ProgressBar progressBar, TextView firstLabel, TextView secondLabel, TextView thirdLabel) {
        // The 0 tells the base binding that this layout observes no fields of its own.
        super(bindingComponent, root, 0);
        this.headerText = headerText;
        this.actionButton = actionButton;
        this.chart = chart;
        this.emptyText = emptyText;
        this.switcher = switcher;
        this.fragmentContainer = fragmentContainer;
        this.summaryText = summaryText;
        this.detailText = detailText;
        this.progressBar = progressBar;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    public abstract void setRangeLabel(String rangeLabel);

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);

    public abstract void setValueLabel(String valueLabel);

    public abstract void setDescription(String description);

    public abstract void setIsLoading(Boolean isLoading);

    /**
     * Returns null until a loading value has been stored, because the field starts out null.
     */
    public Boolean getIsLoading() {
        return loading;
    }
}
