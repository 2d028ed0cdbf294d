/*
 * Dagger factory for OGResourceFileRepository, built from a ResourceFileApi and a SystemApi. get()
 * resolves the ResourceFileApi first, then the SystemApi held in externalAPIServiceProvider, and
 * passes both to newInstance, which constructs a new repository on each call.
 * OGHealthDataRepositoryFactory takes a Provider of this repository type, so its instances can
 * feed into health data repositories.
 */
package life.ongo.android.app.repositories;

import javax.inject.Provider;
import dagger.internal.Factory;
import life.ongo.android.app.services.retrofit.ResourceFileApi;
import life.ongo.android.app.services.retrofit.SystemApi;

public final class OGResourceFileRepositoryFactory implements Factory<OGResourceFileRepository> {
    private final Provider<ResourceFileApi> resourceFileServiceProvider;
    /**
     * Holds the SystemApi provider. The value it supplies becomes the repository's second
     * constructor argument.
     */
    private final Provider<SystemApi> externalAPIServiceProvider;

    public OGResourceFileRepositoryFactory(Provider<ResourceFileApi> resourceFileServiceProvider, Provider<SystemApi> externalAPIServiceProvider) {
        this.resourceFileServiceProvider = resourceFileServiceProvider;
        this.externalAPIServiceProvider = externalAPIServiceProvider;
    }

    @Override
    public OGResourceFileRepository get() {
        return newInstance((ResourceFileApi)this.resourceFileServiceProvider.get(), (SystemApi)this.externalAPIServiceProvider.get());
    }

    public static OGResourceFileRepositoryFactory create(Provider<ResourceFileApi> resourceFileServiceProvider, Provider<SystemApi> externalAPIServiceProvider) {
        return new OGResourceFileRepositoryFactory(resourceFileServiceProvider, externalAPIServiceProvider);
    }

    public static OGResourceFileRepository newInstance(ResourceFileApi resourceFileService, SystemApi externalAPIService) {
        return new OGResourceFileRepository(resourceFileService, externalAPIService);
    }
}
