/*
 * Maps SubscriptionProvider ordinals to case numbers, where only GOOGLE_PLAY gets 1 and every
 * other provider's slot stays 0. A GOOGLE_PLAY missing at run time is caught, so the class still
 * loads.
 */
package life.ongo.android.app.viewmodels;

import life.ongo.android.app.models.local.subscription.SubscriptionProvider;

// Ordinal lookup table for switches over SubscriptionProvider.
public abstract class SubscriptionProviderSwitchMap {
    public static final int[] $SwitchMap$life$ongo$android$app$models$local$subscription$SubscriptionProvider;

    static {
        int[] iArr = new int[SubscriptionProvider.values().length];
        try {
            iArr[SubscriptionProvider.GOOGLE_PLAY.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$life$ongo$android$app$models$local$subscription$SubscriptionProvider = iArr;
    }
}
