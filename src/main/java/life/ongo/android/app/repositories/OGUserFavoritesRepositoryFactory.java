/*
 * Dagger factory for OGUserFavoritesRepository. get() asks the stored Provider for a FavoritesApi
 * and passes it to newInstance, which builds a new repository on every call. create builds the
 * factory from a Provider; newInstance builds a repository directly from a ready FavoritesApi.
 */
package life.ongo.android.app.repositories;

import javax.inject.Provider;
import dagger.internal.Factory;
import life.ongo.android.app.services.retrofit.FavoritesApi;

public final class OGUserFavoritesRepositoryFactory implements Factory<OGUserFavoritesRepository> {
    private final Provider<FavoritesApi> favoritesServiceProvider;

    public OGUserFavoritesRepositoryFactory(Provider<FavoritesApi> favoritesServiceProvider) {
        this.favoritesServiceProvider = favoritesServiceProvider;
    }

    @Override
    public OGUserFavoritesRepository get() {
        return newInstance((FavoritesApi)this.favoritesServiceProvider.get());
    }

    public static OGUserFavoritesRepositoryFactory create(Provider<FavoritesApi> favoritesServiceProvider) {
        return new OGUserFavoritesRepositoryFactory(favoritesServiceProvider);
    }

    public static OGUserFavoritesRepository newInstance(FavoritesApi favoritesService) {
        return new OGUserFavoritesRepository(favoritesService);
    }
}
