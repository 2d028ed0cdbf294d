package life.ongo.android.app.viewmodels;

import dagger.internal.Factory;

import life.ongo.android.app.services.retrofit.SubscriptionApi;
import life.ongo.android.app.services.retrofit.UserService;
import life.ongo.android.app.utils.AuthUtil;
import javax.inject.Provider;
import life.ongo.android.app.utils.support.OGSupportUtil;

// Builds either an OnboardingV2ViewModel (kind 0) or a SubscriptionCancellationViewModel.
public final class RepositoryViewModelFactory implements Factory {
    public final Provider primarySource;

    public final Provider secondarySource;

    public final int kind;

    /**
     * As in CommunityViewModelFactory, kind comes last and decides what both providers must
     * supply.
     */
    public RepositoryViewModelFactory(Provider primarySource, Provider secondarySource, int i) {

        this.primarySource = primarySource;
        this.secondarySource = secondarySource;

        this.kind = i;
    }

    @Override
    public final Object get() {
        // Kind 0 needs UserService and AuthUtil. Any other kind needs SubscriptionApi and
        // OGSupportUtil. A provider of the wrong type fails at its cast, and every call builds
        // a new view model.
        switch (kind) {
            case 0:

                return new OnboardingV2ViewModel(
                        (UserService) primarySource.get(),
                        (AuthUtil) secondarySource.get());
            default:
                return new SubscriptionCancellationViewModel(
                        (SubscriptionApi) primarySource.get(), (OGSupportUtil) secondarySource.get());
        }


    }
}
