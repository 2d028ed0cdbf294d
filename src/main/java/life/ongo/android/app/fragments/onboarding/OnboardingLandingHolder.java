package life.ongo.android.app.fragments.onboarding;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

/**
 * Immutable pair of a Context and the landing fragment.
 */
public final class OnboardingLandingHolder implements Palette.PaletteAsyncListener {

    public final Context context;
    public final OnboardingLandingFragment fragment;

    public OnboardingLandingHolder(Context context, OnboardingLandingFragment onboardingLandingFragment) {

        this.context = context;
        this.fragment = onboardingLandingFragment;
    }

    /**
     * Once the landing's colour block is analysed, the powered-by logo is picked to stand out
     * against its dominant colour.
     */
    @Override
    public void onGenerated(Palette palette) {
        int fallback = ContextCompat.getColor(context, R.color.onboardingBackground);
        fragment.setLogoImage(fragment.binding.poweredByLogo, palette.getDominantColor(fallback));
    }
}
