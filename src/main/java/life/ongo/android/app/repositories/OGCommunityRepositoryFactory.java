/*
 * Dagger factory for OGCommunityRepository. get() reads a CommunityApi from the stored Provider
 * and hands it to newInstance, which constructs a new repository on each call. create wraps the
 * constructor for static use.
 */
package life.ongo.android.app.repositories;

import javax.inject.Provider;
import dagger.internal.Factory;
import life.ongo.android.app.services.retrofit.CommunityApi;

public final class OGCommunityRepositoryFactory implements Factory<OGCommunityRepository> {
    private final Provider<CommunityApi> communityServiceProvider;

    public OGCommunityRepositoryFactory(Provider<CommunityApi> communityServiceProvider) {
        this.communityServiceProvider = communityServiceProvider;
    }

    @Override
    public OGCommunityRepository get() {
        // The API is looked up when get() runs rather than when the factory is built, so the
        // provider can be resolved later.
        return newInstance((CommunityApi)this.communityServiceProvider.get());
    }

    public static OGCommunityRepositoryFactory create(Provider<CommunityApi> communityServiceProvider) {
        return new OGCommunityRepositoryFactory(communityServiceProvider);
    }

    public static OGCommunityRepository newInstance(CommunityApi communityService) {
        return new OGCommunityRepository(communityService);
    }
}
