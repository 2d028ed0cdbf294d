/*
 * Dagger factory whose get builds a CommunitySearchDataSourceFactory around an
 * OGCommunityRepository taken from a Provider.
 */
package life.ongo.android.app.datasources.community;

import dagger.internal.Factory;
import life.ongo.android.app.repositories.OGCommunityRepository;
import javax.inject.Provider;

public final class CommunityQuestionsDataSourceFactory implements Factory {
  private final Provider communityRepositoryProvider;

  /**
   * Each call asks the provider for a repository and returns a new instance; the raw provider is
   * cast, so a wrong binding fails here.
   */
  @Override
  public CommunitySearchDataSourceFactory get() {
    return newInstance((OGCommunityRepository) communityRepositoryProvider.get());
  }

  public CommunityQuestionsDataSourceFactory(Provider communityRepositoryProvider) {
    this.communityRepositoryProvider = communityRepositoryProvider;
  }

  public static CommunityQuestionsDataSourceFactory create(Provider communityRepositoryProvider) {
    return new CommunityQuestionsDataSourceFactory(communityRepositoryProvider);
  }

  /**
   * Builds the product directly from a repository, skipping the provider.
   */
  public static CommunitySearchDataSourceFactory newInstance(OGCommunityRepository communityRepository) {
    return new CommunitySearchDataSourceFactory(communityRepository);
  }
}
