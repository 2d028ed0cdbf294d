package life.ongo.android.app.fragments.settings;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;
import org.jetbrains.annotations.NotNull;

public abstract class SettingsHelp {
    /**
     * Created once when this class initialises and shared by every caller.
     */
    @NotNull
    public static final SettingsHelpCompanion Companion = new SettingsHelpCompanion();

    /** Help settings to the subscription settings (the subscription entry). */
    @NotNull
    public static NavDirections actionHelpSettingsFragmentToSubscriptionSettingsFragment() {
        return new ActionOnlyNavDirections(R.id.action_helpSettingsFragment_to_subscriptionSettingsFragment);
    }

    /** Help settings to the notice shown before deleting an account that still has a subscription. */
    @NotNull
    public static NavDirections actionHelpSettingsFragmentToActiveSubscriptionDialogFragment() {
        return new ActionOnlyNavDirections(R.id.action_helpSettingsFragment_to_activeSubscriptionDialogFragment);
    }

    /** Help settings to the account deletion dialog. */
    @NotNull
    public static NavDirections actionHelpSettingsFragmentToDeleteAccountDialogFragment() {
        return new ActionOnlyNavDirections(R.id.action_helpSettingsFragment_to_deleteAccountDialogFragment);
    }
}
