package wiring

import android.content.Context
import app.data.SyncDao
import com.squareup.moshi.Moshi
import dagger.internal.Factory
import dao.SessionDownloadDao
import javax.inject.Provider
import life.ongo.android.app.datasources.home.HomeNotificationDataSourceFactory
import life.ongo.android.app.datasources.library.SettingExpertTrackDataSourceFactory
import life.ongo.android.app.datasources.library.SettingFilteredTrackDataSourceFactory
import life.ongo.android.app.downloads.OGSessionDownloadManager
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.managers.OGPaymentManager
import life.ongo.android.app.managers.OGSyncManager
import life.ongo.android.app.managers.OGTrackEnrollmentManager
import life.ongo.android.app.repositories.OGCatalogRepository
import life.ongo.android.app.repositories.OGHomeRepository
import life.ongo.android.app.services.retrofit.CommunityApi
import life.ongo.android.app.services.retrofit.SubscriptionApi
import life.ongo.android.app.services.retrofit.SyncApi
import life.ongo.android.app.utils.file.FileHandle
import life.ongo.android.app.utils.file.FileStreamWriter
import life.ongo.android.app.viewmodels.HomeViewModel
import life.ongo.android.app.viewmodels.TrackSearchViewModel
import prefs.PrefsUtil
import com.google.android.exoplayer2.offline.DownloadManager

/**
 * Builds a new object from three providers on every get(); switchId picks the type. For id 8 the
 * first provider yields the filtered and the second the expert track source.
 */
class ThreeProviderFactory<T>(
    val first: Provider<*>,
    val second: Provider<*>,
    val third: Provider<*>,
    val switchId: Int
) : Factory<T> {

    // Java callers use the class raw, as the generated graph does, so get() hands back any type.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = build() as T

    private fun build(): Any {
        return when (switchId) {
            2 -> OGSessionDownloadManager(first.get() as SessionDownloadDao, second.get() as FileStreamWriter, third.get() as DownloadManager)
            3 -> OGCommunityManager(first.get() as Moshi, second.get() as CommunityApi, third.get() as PrefsUtil)
            4 -> OGPaymentManager(first.get() as Context, second.get() as FileHandle, third.get() as SubscriptionApi)
            5 -> OGSyncManager(first.get() as SyncDao, second.get() as SyncApi, third.get() as Moshi)
            6 -> OGTrackEnrollmentManager(first.get() as SyncDao, second.get() as OGCatalogRepository, third.get() as OGSyncManager)
            7 -> HomeViewModel(first.get() as HomeNotificationDataSourceFactory, second.get() as OGHomeRepository, third.get() as OGCatalogRepository)
            else -> TrackSearchViewModel(second.get() as SettingExpertTrackDataSourceFactory, first.get() as SettingFilteredTrackDataSourceFactory, third.get() as OGCatalogRepository)
        }
    }
}
