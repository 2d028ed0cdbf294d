/*
 * Forwards each dialog button click, with its button index, to the static onAlertClick handler.
 */
package life.ongo.android.app.fragments.onboarding;

import android.content.DialogInterface;

public final class AlertClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {

        OnboardingBaseFragment$showOnboardingAlert$2.onAlertClick(dialogInterface, which);
    }
}
