/*
 * Keeps final references to an icon, a primary and a secondary button, and a title and a subtitle
 * text. The class is abstract and only stores the views a subclass passes in.
 */
package app.ui.databinding;

import android.view.View;

public abstract class DialogActionsBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView iconView;
    public final com.google.android.material.button.MaterialButton primaryButton;
    public final androidx.appcompat.widget.AppCompatButton secondaryButton;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;

    public DialogActionsBinding(Object _bindingComponent, View _root, android.widget.ImageView iconView
        , com.google.android.material.button.MaterialButton primaryButton
        , androidx.appcompat.widget.AppCompatButton secondaryButton
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText) {
        // Zero observable fields are registered, so the base class never calls back on a field
        // change.
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
