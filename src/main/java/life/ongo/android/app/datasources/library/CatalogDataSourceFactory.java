/*
 * Dagger factory whose get builds a LibraryAllDataSourceFactory around an OGCatalogRepository
 * taken from a Provider.
 */
package life.ongo.android.app.datasources.library;

import dagger.internal.Factory;
import life.ongo.android.app.repositories.OGCatalogRepository;
import javax.inject.Provider;

public final class CatalogDataSourceFactory implements Factory {
  private final Provider catalogRepositoryProvider;

  /**
   * Each call asks the provider for a repository and returns a new instance; the raw provider is
   * cast, so a wrong binding fails here.
   */
  @Override
  public LibraryAllDataSourceFactory get() {
    return newInstance((OGCatalogRepository) catalogRepositoryProvider.get());
  }

  public CatalogDataSourceFactory(Provider catalogRepositoryProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  public static CatalogDataSourceFactory create(Provider catalogRepositoryProvider) {
    return new CatalogDataSourceFactory(catalogRepositoryProvider);
  }

  /**
   * Builds the product directly from a repository, skipping the provider.
   */
  public static LibraryAllDataSourceFactory newInstance(OGCatalogRepository catalogRepository) {
    return new LibraryAllDataSourceFactory(catalogRepository);
  }
}
