package app.di

import com.telvora.storage.OGDatabase
import app.data.ActivityLogDao
import app.data.SessionDownloadDao2
import database.DatabaseModule
import app.provider.Provider
import dagger.internal.Preconditions

class SwitchingProviderDao(
    val module: DatabaseModule,
    val provider: Provider<*>,
    val switchId: Int
) : dagger.internal.Factory<Any> {

    /**
     * Both branches read from the same OGDatabase. Id 0 returns activityLogDao, and every other id
     * returns sessionDownloadDao.
     */
    override fun get(): Any {
        when (switchId) {
            0 -> {
                val dao: ActivityLogDao = (provider.get() as OGDatabase).activityLogDao()
                Preconditions.checkNotNullFromProvides(dao)
                return dao
            }
            else -> {
                val dao: SessionDownloadDao2 = (provider.get() as OGDatabase).sessionDownloadDao()
                Preconditions.checkNotNullFromProvides(dao)
                return dao
            }
        }
    }
}
