/*
 * Dagger factory for SessionDataRepository, which combines a SessionDataDao, a SessionApi, the
 * catalog repository and a Moshi instance. get() resolves the four Providers in the order DAO,
 * SessionApi, OGCatalogRepository, Moshi, and passes them to newInstance, which constructs a new
 * repository on each call. The OGCatalogRepository is injected like the others, so it can be
 * supplied by OGCatalogRepositoryFactory.
 */
package life.ongo.android.app.repositories;

import com.squareup.moshi.Moshi;

import app.data.SessionDataDao;
import javax.inject.Provider;
import dagger.internal.Factory;
import life.ongo.android.app.services.retrofit.SessionApi;

public final class SessionDataRepositoryFactory implements Factory<SessionDataRepository> {
    private final Provider<SessionDataDao> sessionDataDaoProvider;
    private final Provider<SessionApi> sessionDataServiceProvider;

    private final Provider<OGCatalogRepository> catalogRepositoryProvider;

    /**
     * Moshi is the JSON library instance handed to the repository. This factory only forwards it,
     * and how it is used is decided in SessionDataRepository.
     */
    private final Provider<Moshi> moshiProvider;

    public SessionDataRepositoryFactory(Provider<SessionDataDao> sessionDataDaoProvider, Provider<SessionApi> sessionDataServiceProvider, Provider<OGCatalogRepository> catalogRepositoryProvider, Provider<Moshi> moshiProvider) {
        this.sessionDataDaoProvider = sessionDataDaoProvider;
        this.sessionDataServiceProvider = sessionDataServiceProvider;
        this.catalogRepositoryProvider = catalogRepositoryProvider;
        this.moshiProvider = moshiProvider;
    }

    @Override
    public SessionDataRepository get() {
        // Each get() queries all four providers afresh. The argument order follows the constructor
        // signature used in newInstance.
        return newInstance((SessionDataDao)this.sessionDataDaoProvider.get(),(SessionApi) this.sessionDataServiceProvider.get(),(OGCatalogRepository) this.catalogRepositoryProvider.get(),(Moshi) this.moshiProvider.get());
    }

    public static SessionDataRepositoryFactory create(Provider<SessionDataDao> sessionDataDaoProvider, Provider<SessionApi> sessionDataServiceProvider, Provider<OGCatalogRepository> catalogRepositoryProvider, Provider<Moshi> moshiProvider) {
        return new SessionDataRepositoryFactory(sessionDataDaoProvider,sessionDataServiceProvider,catalogRepositoryProvider,moshiProvider);
    }

    public static SessionDataRepository newInstance(SessionDataDao sessionDao,SessionApi sessionDataService, OGCatalogRepository catalogRepository, Moshi moshi) {
        return new SessionDataRepository(sessionDao, sessionDataService, catalogRepository, moshi);
    }
}
