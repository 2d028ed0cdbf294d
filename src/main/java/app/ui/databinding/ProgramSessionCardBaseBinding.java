/*
 * Holds the four views of a program session card, a completed-state icon, the card image and the
 * time and title texts, each supplied by the concrete binding and stored as given.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgramSessionCardBaseBinding extends ViewDataBinding {
    public final ImageView completedIcon;

    public final ImageView cardImage;

    public final TextView timeText;

    public final TextView titleText;

    public ProgramSessionCardBaseBinding(Object _bindingComponent, View _root,
                                            ImageView completedIcon, ImageView cardImage, TextView timeText,
                                            TextView titleText) {
        // No observed fields are reserved.
        super(_bindingComponent, _root, 0);
        this.completedIcon = completedIcon;
        this.cardImage = cardImage;
        this.timeText = timeText;
        this.titleText = titleText;
    }
}
