/*
 * Dagger factory for OGHomeRepository. get() fetches a HomeApi from the stored Provider and passes
 * it to newInstance, which constructs a new repository on every call. create and newInstance give
 * static access to building the factory and the repository.
 */
package life.ongo.android.app.repositories;

import javax.inject.Provider;
import dagger.internal.Factory;
import life.ongo.android.app.services.retrofit.HomeApi;

public final class OGHomeRepositoryFactory implements Factory<OGHomeRepository> {
    private final Provider<HomeApi> homeServiceProvider;

    public OGHomeRepositoryFactory(Provider<HomeApi> homeServiceProvider) {
        this.homeServiceProvider = homeServiceProvider;
    }

    @Override
    public OGHomeRepository get() {
        return newInstance((HomeApi)this.homeServiceProvider.get());
    }

    public static OGHomeRepositoryFactory create(Provider<HomeApi> homeServiceProvider) {
        return new OGHomeRepositoryFactory(homeServiceProvider);
    }

    public static OGHomeRepository newInstance(HomeApi homeService) {
        return new OGHomeRepository(homeService);
    }
}
