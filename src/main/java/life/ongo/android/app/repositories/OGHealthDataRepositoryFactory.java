/*
 * Dagger factory for OGHealthDataRepository, which needs a MeasurementApi and an
 * OGResourceFileRepository. get() pulls one of each from the two Providers, the measurement API
 * first, and passes them to newInstance, which creates a new repository on each call. The resource
 * file repository arrives through a Provider just like the API, so it can itself come from another
 * factory such as OGResourceFileRepositoryFactory.
 */
package life.ongo.android.app.repositories;

import javax.inject.Provider;
import dagger.internal.Factory;
import life.ongo.android.app.services.retrofit.MeasurementApi;

public final class OGHealthDataRepositoryFactory implements Factory<OGHealthDataRepository> {
    private final Provider<MeasurementApi> healthDataServiceProvider;
    private final Provider<OGResourceFileRepository> resourceFileRepositoryProvider;

    public OGHealthDataRepositoryFactory(Provider<MeasurementApi> healthDataServiceProvider, Provider<OGResourceFileRepository> resourceFileRepositoryProvider) {
        this.healthDataServiceProvider = healthDataServiceProvider;
        this.resourceFileRepositoryProvider = resourceFileRepositoryProvider;
    }

    @Override
    public OGHealthDataRepository get() {
        // Each get() asks both providers again, so every new repository receives whatever
        // instances they supply at that moment.
        return newInstance((MeasurementApi)this.healthDataServiceProvider.get(), (OGResourceFileRepository)this.resourceFileRepositoryProvider.get());
    }

    public static OGHealthDataRepositoryFactory create(Provider<MeasurementApi> healthDataServiceProvider, Provider<OGResourceFileRepository> resourceFileRepositoryProvider) {
        return new OGHealthDataRepositoryFactory(healthDataServiceProvider, resourceFileRepositoryProvider);
    }

    public static OGHealthDataRepository newInstance(MeasurementApi healthDataService, OGResourceFileRepository resourceFileRepository) {
        return new OGHealthDataRepository(healthDataService, resourceFileRepository);
    }
}
