package app.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Base for the paywall (fragment_payment). The fields follow the order of the constructor.
 */
public abstract class PaymentsFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton paymentsFragmentCloseButton;

    @NonNull
    public final LinearLayout paymentsFragmentErrorContainer;

    @NonNull
    public final TextView paymentsFragmentErrorMessage;

    @NonNull
    public final TextView paymentsFragmentPaymentDisclaimer;

    @NonNull
    public final RecyclerView paymentsFragmentPlansList;

    @NonNull
    public final ProgressBar paymentsFragmentProgressBar;

    @NonNull
    public final TextView paymentsFragmentHeading;

    @NonNull
    public final MaterialButton paymentsFragmentSubscribeButton;

    @NonNull
    public final TextView paymentsFragmentTitle;

    public PaymentsFragmentBinding(Object _bindingComponent, View _root,
            AppCompatImageButton paymentsFragmentCloseButton, LinearLayout paymentsFragmentErrorContainer,
            TextView paymentsFragmentErrorMessage, TextView paymentsFragmentPaymentDisclaimer,
            RecyclerView paymentsFragmentPlansList, ProgressBar paymentsFragmentProgressBar,
            TextView paymentsFragmentHeading, MaterialButton paymentsFragmentSubscribeButton,
            TextView paymentsFragmentTitle) {
        super(_bindingComponent, _root, 0);
        this.paymentsFragmentCloseButton = paymentsFragmentCloseButton;
        this.paymentsFragmentErrorContainer = paymentsFragmentErrorContainer;
        this.paymentsFragmentErrorMessage = paymentsFragmentErrorMessage;
        this.paymentsFragmentPaymentDisclaimer = paymentsFragmentPaymentDisclaimer;
        this.paymentsFragmentPlansList = paymentsFragmentPlansList;
        this.paymentsFragmentProgressBar = paymentsFragmentProgressBar;
        this.paymentsFragmentHeading = paymentsFragmentHeading;
        this.paymentsFragmentSubscribeButton = paymentsFragmentSubscribeButton;
        this.paymentsFragmentTitle = paymentsFragmentTitle;
    }
}
