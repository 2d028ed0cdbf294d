/*
 * Supplies a new view model on each get() call, choosing its type by the kind fixed at
 * construction and reading both providers every time. What each provider must yield changes with
 * the kind, so the caller has to pair the kind with providers of matching types.
 */
package life.ongo.android.app.viewmodels;

import dagger.internal.Factory;

import life.ongo.android.app.datasources.community.CommunitySearchDataSourceFactory;
import life.ongo.android.app.datasources.profile.ProfileTimelineDataSourceFactory;
import life.ongo.android.app.repositories.OGCommunityRepository;
import life.ongo.android.app.repositories.OGProfileRepository;
import javax.inject.Provider;

// Builds either a CommunitySearchViewModel (kind 0) or a ProfileViewModel.
public final class CommunityViewModelFactory implements Factory {
    public final int kind;

    public final Provider primarySource;

    public final Provider secondarySource;


    /**
     * The kind comes last here, after both providers, although the field is declared first.
     */
    public CommunityViewModelFactory(Provider primarySource, Provider secondarySource, int i) {
        this.kind = i;
        this.primarySource = primarySource;
        this.secondarySource = secondarySource;
    }

    @Override
    public final Object get() {

        switch (kind) {
            case 0:
                // Kind 0 needs a CommunitySearchDataSourceFactory from the first provider and an
                // OGCommunityRepository from the second.
                return new CommunitySearchViewModel(
                        (CommunitySearchDataSourceFactory) primarySource.get(),
                        (OGCommunityRepository) secondarySource.get());
            // Any kind other than 0, negatives included, needs an OGProfileRepository first and a
            // ProfileTimelineDataSourceFactory second; a mismatched provider fails at its cast.
            default:
                return new ProfileViewModel((OGProfileRepository) primarySource.get(),
                        (ProfileTimelineDataSourceFactory) secondarySource.get());
        }

    }
}
