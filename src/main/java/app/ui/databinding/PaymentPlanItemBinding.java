/*
 * Gives typed access to the six text views of a payment plan item; a concrete subclass resolves
 * the views and the constructor stores them.
 */
package app.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PaymentPlanItemBinding extends ViewDataBinding {

    public final AppCompatTextView detail1;

    public final AppCompatTextView detail2;

    public final AppCompatTextView detail3;

    public final AppCompatTextView priceCost;

    public final AppCompatTextView savings;

    public final AppCompatTextView title;


    /**
     * Parameters run price, savings, title, then the three details, unlike the field order, so
     * callers must follow this order.
     */
    public PaymentPlanItemBinding(Object _bindingComponent, View _root,
            AppCompatTextView priceCost, AppCompatTextView savings, AppCompatTextView title,
            AppCompatTextView detail1, AppCompatTextView detail2, AppCompatTextView detail3) {
        super(_bindingComponent, _root, 0);
        this.detail1 = detail1;
        this.detail2 = detail2;
        this.detail3 = detail3;
        this.priceCost = priceCost;
        this.savings = savings;
        this.title = title;
    }

}
