/*
 * Dagger factory whose get builds a SettingFilteredTrackDataSourceFactory around an
 * OGCatalogRepository taken from a Provider.
 */
package life.ongo.android.app.datasources.library;

import dagger.internal.Factory;
import life.ongo.android.app.repositories.OGCatalogRepository;
import javax.inject.Provider;

public final class CatalogFeaturedDataSourceFactory implements Factory {
  private final Provider catalogRepositoryProvider;

  /**
   * Each call asks the provider for a repository and returns a new instance; the raw provider is
   * cast, so a wrong binding fails here.
   */
  @Override
  public SettingFilteredTrackDataSourceFactory get() {
    return newInstance((OGCatalogRepository) catalogRepositoryProvider.get());
  }

  public CatalogFeaturedDataSourceFactory(Provider catalogRepositoryProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  public static CatalogFeaturedDataSourceFactory create(Provider catalogRepositoryProvider) {
    return new CatalogFeaturedDataSourceFactory(catalogRepositoryProvider);
  }

  /**
   * Builds the product directly from a repository, skipping the provider.
   */
  public static SettingFilteredTrackDataSourceFactory newInstance(OGCatalogRepository catalogRepository) {
    return new SettingFilteredTrackDataSourceFactory(catalogRepository);
  }
}
