/*
 * Dagger factory whose get builds a SettingExpertTrackDataSourceFactory around an
 * OGCatalogRepository taken from a Provider.
 */
package life.ongo.android.app.datasources.library;

import dagger.internal.Factory;
import life.ongo.android.app.repositories.OGCatalogRepository;
import javax.inject.Provider;

public final class CatalogSearchDataSourceFactory implements Factory {
  private final Provider catalogRepositoryProvider;

  /**
   * Each call asks the provider for a repository and returns a new instance; the raw provider is
   * cast, so a wrong binding fails here.
   */
  @Override
  public SettingExpertTrackDataSourceFactory get() {
    return newInstance((OGCatalogRepository) catalogRepositoryProvider.get());
  }

  public CatalogSearchDataSourceFactory(Provider catalogRepositoryProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  public static CatalogSearchDataSourceFactory create(Provider catalogRepositoryProvider) {
    return new CatalogSearchDataSourceFactory(catalogRepositoryProvider);
  }

  /**
   * Builds the product directly from a repository, skipping the provider.
   */
  public static SettingExpertTrackDataSourceFactory newInstance(OGCatalogRepository catalogRepository) {
    return new SettingExpertTrackDataSourceFactory(catalogRepository);
  }
}
