/*
 * Dagger factory whose get builds a CommunityQuestionDetailDataSourceFactory around an
 * OGCommunityRepository taken from a Provider.
 */
package life.ongo.android.app.datasources.community;

import dagger.internal.Factory;
import life.ongo.android.app.repositories.OGCommunityRepository;
import javax.inject.Provider;

public final class CommunityPostsDataSourceFactory implements Factory {
  private final Provider communityRepositoryProvider;

  /**
   * Each call asks the provider for a repository and returns a new instance; the raw provider is
   * cast, so a wrong binding fails here.
   */
  @Override
  public CommunityQuestionDetailDataSourceFactory get() {
    return newInstance((OGCommunityRepository) communityRepositoryProvider.get());
  }

  public CommunityPostsDataSourceFactory(Provider communityRepositoryProvider) {
    this.communityRepositoryProvider = communityRepositoryProvider;
  }

  public static CommunityPostsDataSourceFactory create(Provider communityRepositoryProvider) {
    return new CommunityPostsDataSourceFactory(communityRepositoryProvider);
  }

  /**
   * Builds the product directly from a repository, skipping the provider.
   */
  public static CommunityQuestionDetailDataSourceFactory newInstance(OGCommunityRepository communityRepository) {
    return new CommunityQuestionDetailDataSourceFactory(communityRepository);
  }
}
