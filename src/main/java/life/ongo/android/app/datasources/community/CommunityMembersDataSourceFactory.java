/*
 * Dagger factory whose get builds a CommunityPostDetailDataSourceFactory around an
 * OGCommunityRepository taken from a Provider.
 */
package life.ongo.android.app.datasources.community;

import dagger.internal.Factory;
import life.ongo.android.app.repositories.OGCommunityRepository;
import javax.inject.Provider;

public final class CommunityMembersDataSourceFactory implements Factory {
  private final Provider communityRepositoryProvider;

  /**
   * Each call asks the provider for a repository and returns a new instance; the raw provider is
   * cast, so a wrong binding fails here.
   */
  @Override
  public CommunityPostDetailDataSourceFactory get() {
    return newInstance((OGCommunityRepository) communityRepositoryProvider.get());
  }

  public CommunityMembersDataSourceFactory(Provider communityRepositoryProvider) {
    this.communityRepositoryProvider = communityRepositoryProvider;
  }

  public static CommunityMembersDataSourceFactory create(Provider communityRepositoryProvider) {
    return new CommunityMembersDataSourceFactory(communityRepositoryProvider);
  }

  /**
   * Builds the product directly from a repository, skipping the provider.
   */
  public static CommunityPostDetailDataSourceFactory newInstance(OGCommunityRepository communityRepository) {
    return new CommunityPostDetailDataSourceFactory(communityRepository);
  }
}
