/*
 * Maps OGLoginResponseCode ordinals to switch case numbers, giving only SUCCESS a case, numbered
 * 1.
 */
package life.ongo.android.app.fragments.onboarding;

import life.ongo.android.app.models.local.auth.OGLoginResponseCode;

public abstract class LoginResponseSwitchMap {

    // Maps OGLoginResponseCode ordinals to switch case indices
    public static final int[] $SwitchMap$life$ongo$android$app$models$local$auth$OGLoginResponseCode;

    static {
        // Every other code keeps the default 0, so it matches no numbered case.
        int[] ordinals = new int[OGLoginResponseCode.values().length];
        try {
            ordinals[OGLoginResponseCode.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$life$ongo$android$app$models$local$auth$OGLoginResponseCode = ordinals;
    }
}
