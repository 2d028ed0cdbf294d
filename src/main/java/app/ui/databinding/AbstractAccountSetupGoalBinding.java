/*
 * Declares a base binding that holds final references to five views of one layout: a header and a
 * subheader text view, a Material button, a progress indicator and a RecyclerView. A subclass
 * finds the views in the inflated tree and passes them to the constructor once.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import life.ongo.android.app.view.AccountSetupProgressIndicator;

public abstract class AbstractAccountSetupGoalBinding extends ViewDataBinding {
    public final TextView headerView;
    public final MaterialButton nextButton;
    public final AccountSetupProgressIndicator progressIndicator;
    public final RecyclerView recyclerView;
    public final TextView subheaderView;

    /**
     * The 0 tells the base class there are no observable fields to watch, which is why subclasses
     * return false from onFieldChange.
     */
    public AbstractAccountSetupGoalBinding(Object obj, View view, TextView textView, MaterialButton materialButton, AccountSetupProgressIndicator accountSetupProgressIndicator, RecyclerView recyclerView2, TextView textView2) {
        super(obj, view, 0);
        this.headerView = textView;
        this.nextButton = materialButton;
        this.progressIndicator = accountSetupProgressIndicator;
        this.recyclerView = recyclerView2;
        this.subheaderView = textView2;
    }

}
