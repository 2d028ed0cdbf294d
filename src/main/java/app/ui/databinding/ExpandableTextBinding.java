/*
 * Abstract holder for an expandable description text plus a title and a subtitle text view. The
 * constructor stores each view it is given and registers no observable fields, leaving all binding
 * logic to subclasses.
 */
package app.ui.databinding;

import android.view.View;

public abstract class ExpandableTextBinding extends androidx.databinding.ViewDataBinding {

    public final at.blogc.android.views.ExpandableTextView descriptionText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;

    public ExpandableTextBinding(Object _bindingComponent, View _root, at.blogc.android.views.ExpandableTextView descriptionText
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText) {
        super(_bindingComponent, _root, 0);
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
