/*
 * Holds four views shared by text, list and button layouts: a later text, a next button, a list
 * and a subheader. The constructor stores them in parameter order and passes 0 observable fields
 * to ViewDataBinding.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class TextListButtonBaseBinding extends ViewDataBinding {

    public final TextView laterText;

    public final MaterialButton nextButton;

    public final RecyclerView recyclerView;

    public final TextView subheaderText;

    /**
     * Both text views share a type, so a subclass must pass the later text before the subheader,
     * matching the parameter order.
     */
    public TextListButtonBaseBinding(Object _bindingComponent, View _root,
            TextView laterText, MaterialButton nextButton, RecyclerView recyclerView,
            TextView subheaderText) {
        super(_bindingComponent, _root, 0);
        this.laterText = laterText;
        this.nextButton = nextButton;
        this.recyclerView = recyclerView;
        this.subheaderText = subheaderText;
    }
}
