package assembly

import app.data.SyncDao
import dagger.internal.Factory
import dao.SessionDownloadDao
import javax.inject.Provider
import life.ongo.android.app.managers.OGMigrationManager
import life.ongo.android.app.managers.OGSyncManager
import life.ongo.android.app.utils.file.FileStreamWriter

/**
 * Builds a new OGMigrationManager on every get(); AppComponent asks for switchId 1 only.
 */
class FourProviderFactory<T>(
    val first: Provider<*>,
    val second: Provider<*>,
    val third: Provider<*>,
    val fourth: Provider<*>,
    val switchId: Int
) : Factory<T> {

    // Java callers use the class raw, as the generated graph does, so get() hands back any type.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = build() as T

    private fun build(): Any = OGMigrationManager(first.get() as SyncDao, second.get() as OGSyncManager,
        third.get() as FileStreamWriter, fourth.get() as SessionDownloadDao)
}
