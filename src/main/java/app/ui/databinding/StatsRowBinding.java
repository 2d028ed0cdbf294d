/*
 * Holds typed references to a stats row's root layout and its two text views; the constructor
 * stores them as given and observes no fields.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class StatsRowBinding extends androidx.databinding.ViewDataBinding {

    // views
    @Nullable
    public final TextView primaryText;
    @Nullable
    public final TextView secondaryText;
    @Nullable
    public final ConstraintLayout rootLayout;

    /**
     * The parameter order is root layout, primary text, secondary text, unlike the field order.
     */
    public StatsRowBinding(@Nullable Object bindingComponent, @NonNull View root
        , @Nullable ConstraintLayout rootLayout
        , @Nullable TextView primaryText
        , @Nullable TextView secondaryText
    ) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
