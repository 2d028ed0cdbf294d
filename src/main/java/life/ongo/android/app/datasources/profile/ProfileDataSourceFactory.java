package life.ongo.android.app.datasources.profile;

import dagger.internal.Factory;
import life.ongo.android.app.repositories.OGProfileRepository;
import javax.inject.Provider;

public final class ProfileDataSourceFactory implements Factory {
  private final Provider profileRepositoryProvider;

  @Override
  public ProfileTimelineDataSourceFactory get() {
    return newInstance((OGProfileRepository) profileRepositoryProvider.get());
  }

  public ProfileDataSourceFactory(Provider profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  public static ProfileDataSourceFactory create(Provider profileRepositoryProvider) {
    return new ProfileDataSourceFactory(profileRepositoryProvider);
  }

  public static ProfileTimelineDataSourceFactory newInstance(OGProfileRepository profileRepository) {
    return new ProfileTimelineDataSourceFactory(profileRepository);
  }
}
