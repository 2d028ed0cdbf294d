/*
 * Holds a checklist element's views (an action button, a RecyclerView for the items and a text
 * view) plus the string mText that the concrete binding writes into the text view.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SessionTextChecklistElementBaseBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatButton actionButton;

    public final androidx.recyclerview.widget.RecyclerView checklistRecycler;

    public final TextView textView;

    /**
     * Writing this field directly does not mark the binding dirty, so a rebind must be requested
     * before the text changes.
     */
    public String mText;

    public SessionTextChecklistElementBaseBinding(Object _bindingComponent, View _root,
                                                     androidx.appcompat.widget.AppCompatButton actionButton,
                                                     androidx.recyclerview.widget.RecyclerView checklistRecycler, TextView textView) {
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.checklistRecycler = checklistRecycler;
        this.textView = textView;
    }
}
