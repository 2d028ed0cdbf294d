package life.ongo.android.app.fragments.payments;

import androidx.lifecycle.Observer;

/**
 * Expects non-null Boolean values; null or any other type throws on the cast or unboxing.
 */
public final class LegacyPaymentObserver implements Observer {

    @Override
    public final void onChanged(Object loading) {

        // Value and fragment state are read but not otherwise used
        ((Boolean) loading).booleanValue();
        int stability = LegacyPaymentFragment.stability;
    }
}
