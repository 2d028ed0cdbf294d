/*
 * Profile goal card binding: setSubtitle stores the goal text and calls invalidateAll, and the
 * concrete subclass copies goalText into goalLabel during its next bind pass.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractProfileGoalBinding extends ViewDataBinding {

    public final ImageButton editButton;

    public final TextView goalLabel;

    /**
     * Writing this field directly, without setSubtitle, requests no rebind.
     */
    public String goalText;

    public AbstractProfileGoalBinding(Object _bindingComponent, View _root, ImageButton editButton, TextView goalLabel) {
        super(_bindingComponent, _root, 0);
        this.editButton = editButton;
        this.goalLabel = goalLabel;
    }

    /** The goal shown on the card; rebinds it. */
    public void setSubtitle(String subtitle) {
        this.goalText = subtitle;
        invalidateAll();
    }
}
