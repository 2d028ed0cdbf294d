/*
 * Dagger factory that builds a CommunityFeedDataSourceFactory around an OGCommunityRepository
 * taken from a Provider.
 */
package life.ongo.android.app.datasources.community;

import dagger.internal.Factory;
import life.ongo.android.app.repositories.OGCommunityRepository;
import javax.inject.Provider;

public final class CommunityFeedDataSourceFactory2 implements Factory {
  private final Provider communityRepositoryProvider;

  /**
   * Asks the provider for a repository on every call and wraps it in a new data source factory, so
   * nothing is cached here.
   */
  @Override
  public CommunityFeedDataSourceFactory get() {
    return newInstance((OGCommunityRepository) communityRepositoryProvider.get());
  }

  public CommunityFeedDataSourceFactory2(Provider communityRepositoryProvider) {
    this.communityRepositoryProvider = communityRepositoryProvider;
  }

  public static CommunityFeedDataSourceFactory2 create(Provider communityRepositoryProvider) {
    return new CommunityFeedDataSourceFactory2(communityRepositoryProvider);
  }

  /**
   * Skips the provider so callers can pass a repository directly.
   */
  public static CommunityFeedDataSourceFactory newInstance(OGCommunityRepository communityRepository) {
    return new CommunityFeedDataSourceFactory(communityRepository);
  }
}
