/*
 * Dagger factory for OGProfileRepository, which is built from a ProfileApi and a CommunityApi.
 * get() resolves both through their Providers, profile first, and passes them to newInstance,
 * which constructs a new repository on each call. The CommunityApi here is the same API type that
 * OGCommunityRepositoryFactory takes.
 */
package life.ongo.android.app.repositories;

import javax.inject.Provider;
import dagger.internal.Factory;
import life.ongo.android.app.services.retrofit.CommunityApi;
import life.ongo.android.app.services.retrofit.ProfileApi;

public final class OGProfileRepositoryFactory implements Factory<OGProfileRepository> {
    private final Provider<ProfileApi> profileServiceProvider;
    private final Provider<CommunityApi> communityServiceProvider;

    public OGProfileRepositoryFactory(Provider<ProfileApi> profileServiceProvider, Provider<CommunityApi> communityServiceProvider) {
        this.profileServiceProvider = profileServiceProvider;
        this.communityServiceProvider = communityServiceProvider;
    }

    @Override
    public OGProfileRepository get() {
        // Both providers are asked again on every get(), so the factory itself holds no API
        // instance.
        return newInstance((ProfileApi)this.profileServiceProvider.get(), (CommunityApi)this.communityServiceProvider.get());
    }

    public static OGProfileRepositoryFactory create(Provider<ProfileApi> profileServiceProvider, Provider<CommunityApi> communityServiceProvider) {
        return new OGProfileRepositoryFactory(profileServiceProvider, communityServiceProvider);
    }

    public static OGProfileRepository newInstance(ProfileApi profileService, CommunityApi communityService) {
        return new OGProfileRepository(profileService, communityService);
    }
}
