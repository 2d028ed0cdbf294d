/*
 * Dagger factory whose get builds a LibraryFilteredDataSourceFactory from three dependencies, a
 * catalog repository, a favorites repository and a download manager, each taken from its own
 * Provider. The create and constructor parameters, the fields and the newInstance arguments all
 * keep that same order.
 */
package life.ongo.android.app.datasources.library;

import dagger.internal.Factory;
import life.ongo.android.app.downloads.DownloadManager;
import life.ongo.android.app.repositories.OGCatalogRepository;
import life.ongo.android.app.repositories.OGUserFavoritesRepository;
import javax.inject.Provider;

public final class FavoritesDataSourceFactory implements Factory {
  private final Provider catalogRepositoryProvider;

  private final Provider favoritesRepositoryProvider;

  private final Provider downloadManagerProvider;

  /**
   * All three providers are asked on every call and their results are cast to the expected types,
   * so a provider bound in the wrong slot fails here with a ClassCastException rather than at
   * construction.
   */
  @Override
  public LibraryFilteredDataSourceFactory get() {
    return newInstance((OGCatalogRepository) catalogRepositoryProvider.get(), (OGUserFavoritesRepository) favoritesRepositoryProvider.get(), (DownloadManager) downloadManagerProvider.get());
  }

  /**
   * The providers are stored untyped, so the order of the arguments is the only thing tying each
   * provider to its dependency.
   */
  public FavoritesDataSourceFactory(Provider catalogRepositoryProvider, Provider favoritesRepositoryProvider, Provider downloadManagerProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  public static FavoritesDataSourceFactory create(Provider catalogRepositoryProvider, Provider favoritesRepositoryProvider, Provider downloadManagerProvider) {
    return new FavoritesDataSourceFactory(catalogRepositoryProvider, favoritesRepositoryProvider, downloadManagerProvider);
  }

  /**
   * Builds the product directly from the three dependencies, skipping the providers.
   */
  public static LibraryFilteredDataSourceFactory newInstance(OGCatalogRepository catalogRepository, OGUserFavoritesRepository favoritesRepository, DownloadManager downloadManager) {
    return new LibraryFilteredDataSourceFactory(catalogRepository, favoritesRepository, downloadManager);
  }
}
