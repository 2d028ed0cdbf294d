/*
 * Holds typed references to two label views plus two string values, mFirstValue and mSecondValue,
 * which start null and are set by no code in this class.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TextPairBinding extends androidx.databinding.ViewDataBinding {

    @Nullable
    public final TextView firstLabel;
    @Nullable
    public final TextView secondLabel;
    public String mFirstValue;
    public String mSecondValue;

    public TextPairBinding(@Nullable Object bindingComponent, @NonNull View root
        , @Nullable TextView firstLabel
        , @Nullable TextView secondLabel
    ) {
        super(bindingComponent, root, 0);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
}
