/*
 * Dagger factory whose get builds a HomeNotificationDataSourceFactory around an OGHomeRepository
 * taken from a Provider.
 */
package life.ongo.android.app.datasources.home;

import dagger.internal.Factory;
import life.ongo.android.app.repositories.OGHomeRepository;
import javax.inject.Provider;

public final class HomeDataSourceFactory implements Factory {
  private final Provider homeRepositoryProvider;

  /**
   * Each call asks the provider for a repository and returns a new instance, so no product is
   * cached here.
   */
  @Override
  public HomeNotificationDataSourceFactory get() {
    return newInstance((OGHomeRepository) homeRepositoryProvider.get());
  }

  public HomeDataSourceFactory(Provider homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  public static HomeDataSourceFactory create(Provider homeRepositoryProvider) {
    return new HomeDataSourceFactory(homeRepositoryProvider);
  }

  /**
   * Builds the product directly from a repository, skipping the provider.
   */
  public static HomeNotificationDataSourceFactory newInstance(OGHomeRepository homeRepository) {
    return new HomeNotificationDataSourceFactory(homeRepository);
  }
}
