package composition

import com.google.android.exoplayer2.upstream.cache.SimpleCache
import dagger.internal.Factory
import javax.inject.Provider
import life.ongo.android.app.AppDependencies
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.utils.AuthUtil
import life.ongo.android.app.viewmodels.PlaybackPositionViewModel
import life.ongo.android.app.viewmodels.CommunityViewModel
import life.ongo.android.app.datasources.community.CommunityFeedDataSourceFactory
import life.ongo.android.app.datasources.community.CommunityPostDetailDataSourceFactory
import life.ongo.android.app.datasources.community.CommunityQuestionDetailDataSourceFactory
import life.ongo.android.app.repositories.OGCommunityRepository
import prefs.PrefsUtil
import life.ongo.android.app.managers.OGSessionManager
import life.ongo.android.app.managers.OGTrackEnrollmentManager
import life.ongo.android.app.repositories.OGCatalogRepository
import life.ongo.android.app.repositories.OGUserFavoritesRepository
import life.ongo.android.app.viewmodels.HomeViewModel
import life.ongo.android.app.viewmodels.ProgramPreviewViewModel

/**
 * Builds a new object from five providers on every get(): id 3 the app-wide AppDependencies, id 4
 * the CommunityViewModel (feed, post detail and question detail sources, community repository,
 * PrefsUtil), any other id the ProgramPreviewViewModel (catalog and favorites repositories,
 * session manager, enrollment manager, home view model).
 */
class FiveProviderFactory<T>(
    val first: Provider<*>,
    val second: Provider<*>,
    val third: Provider<*>,
    val fourth: Provider<*>,
    val fifth: Provider<*>,
    val switchId: Int
) : Factory<T> {

    // Java callers use the class raw, as the generated graph does, so get() hands back any type.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = build() as T

    private fun build(): Any {
        return when (switchId) {
            3 -> AppDependencies(first.get() as PrefsUtil, second.get() as AuthUtil, third.get() as OGCommunityManager,
                fourth.get() as PlaybackPositionViewModel, fifth.get() as SimpleCache)
            4 -> CommunityViewModel(first.get() as CommunityFeedDataSourceFactory,
                second.get() as CommunityPostDetailDataSourceFactory, third.get() as CommunityQuestionDetailDataSourceFactory,
                fourth.get() as OGCommunityRepository, fifth.get() as PrefsUtil)
            else -> ProgramPreviewViewModel(first.get() as OGCatalogRepository, second.get() as OGUserFavoritesRepository,
                third.get() as OGSessionManager, fourth.get() as OGTrackEnrollmentManager, fifth.get() as HomeViewModel)
        }
    }
}
