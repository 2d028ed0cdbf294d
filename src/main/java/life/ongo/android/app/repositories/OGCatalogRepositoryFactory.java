/*
 * Dagger factory for OGCatalogRepository. get() takes a TrackApi from the injected Provider and
 * passes it to newInstance, which builds a fresh repository on every call. create is a static
 * shortcut to the constructor.
 */
package life.ongo.android.app.repositories;

import javax.inject.Provider;
import dagger.internal.Factory;
import life.ongo.android.app.services.retrofit.TrackApi;

public final class OGCatalogRepositoryFactory implements Factory<OGCatalogRepository> {
    private final Provider<TrackApi> catalogServiceProvider;

    public OGCatalogRepositoryFactory(Provider<TrackApi> catalogServiceProvider) {
        this.catalogServiceProvider = catalogServiceProvider;
    }

    @Override
    public OGCatalogRepository get() {
        // The provider is queried each time get() runs, not at construction, so the API is
        // resolved lazily.
        return newInstance((TrackApi)this.catalogServiceProvider.get());
    }

    public static OGCatalogRepositoryFactory create(Provider<TrackApi> catalogServiceProvider) {
        return new OGCatalogRepositoryFactory(catalogServiceProvider);
    }

    public static OGCatalogRepository newInstance(TrackApi catalogService) {
        return new OGCatalogRepository(catalogService);
    }
}
