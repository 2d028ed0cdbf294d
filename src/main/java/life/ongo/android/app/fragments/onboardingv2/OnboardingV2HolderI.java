package life.ongo.android.app.fragments.onboardingv2;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;
import org.jetbrains.annotations.NotNull;

/**
 * Abstract, so never instantiated; its only member is the static Companion.
 */
public abstract class OnboardingV2HolderI {

    @NotNull
    public static final OnboardingV2MarkerH Companion = new OnboardingV2MarkerH();

    /** The e-mail screen's action to the new-account dialog, for an address with no account. */
    @NotNull
    public static NavDirections actionOnboardingV2EmailFragmentToOnboardingV2NewAccountDialogFragment() {
        return new ActionOnlyNavDirections(R.id.action_onboardingV2EmailFragment_to_onboardingV2NewAccountDialogFragment);
    }
}
