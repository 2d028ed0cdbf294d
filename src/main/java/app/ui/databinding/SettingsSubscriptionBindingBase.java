package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Base for the subscription settings screen (fragment_subscription_settings); the root is the
 * refresh layout.
 */
public abstract class SettingsSubscriptionBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatButton settingsSubscriptionActionButton;

    @NonNull
    public final MaterialButton settingsSubscriptionCTA;

    @NonNull
    public final AppCompatTextView settingsSubscriptionContactUs;

    @NonNull
    public final LinearLayoutCompat settingsSubscriptionDetailsContainer;

    @NonNull
    public final AppCompatTextView settingsSubscriptionDisclaimer;

    @NonNull
    public final AppCompatTextView settingsSubscriptionNextPayment;

    @NonNull
    public final AppCompatTextView settingsSubscriptionPlanPeriod;

    @NonNull
    public final SwipeRefreshLayout settingsSubscriptionRefresh;

    @NonNull
    public final AppCompatTextView settingsSubscriptionTitle;

    public SettingsSubscriptionBindingBase(Object _bindingComponent, View _root,
            AppCompatButton settingsSubscriptionActionButton, MaterialButton settingsSubscriptionCTA,
            AppCompatTextView settingsSubscriptionContactUs,
            LinearLayoutCompat settingsSubscriptionDetailsContainer,
            AppCompatTextView settingsSubscriptionDisclaimer,
            AppCompatTextView settingsSubscriptionNextPayment,
            AppCompatTextView settingsSubscriptionPlanPeriod,
            SwipeRefreshLayout settingsSubscriptionRefresh, AppCompatTextView settingsSubscriptionTitle) {
        super(_bindingComponent, _root, 0);
        this.settingsSubscriptionActionButton = settingsSubscriptionActionButton;
        this.settingsSubscriptionCTA = settingsSubscriptionCTA;
        this.settingsSubscriptionContactUs = settingsSubscriptionContactUs;
        this.settingsSubscriptionDetailsContainer = settingsSubscriptionDetailsContainer;
        this.settingsSubscriptionDisclaimer = settingsSubscriptionDisclaimer;
        this.settingsSubscriptionNextPayment = settingsSubscriptionNextPayment;
        this.settingsSubscriptionPlanPeriod = settingsSubscriptionPlanPeriod;
        this.settingsSubscriptionRefresh = settingsSubscriptionRefresh;
        this.settingsSubscriptionTitle = settingsSubscriptionTitle;
    }
}
