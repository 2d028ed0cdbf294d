package app.ui.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

/**
 * Both views are EditText, so swapping the two arguments still compiles but binds them the wrong
 * way round.
 */
public abstract class EditTextPairBinding extends ViewDataBinding {
    public final EditText firstEdit;
    public final EditText secondEdit;
    public Boolean mVisible;

    public EditTextPairBinding(Object _bindingComponent, View _root
        , EditText firstEdit
        , EditText secondEdit
        ) {
        super(_bindingComponent, _root, 0);
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
    }

    // The names the community edit dialog uses: the text field, the title field and whether the
    // title shows (the layout's visible variable).
    public EditText getMFirstEdit() { return firstEdit; }
    public EditText getMSecondEdit() { return secondEdit; }
    public Boolean getIsQuestion() { return mVisible; }
    public void setIsQuestion(Boolean isQuestion) { mVisible = isQuestion; invalidateAll(); }
}
