package app.di

import com.google.crypto.tink.internal.v_2
import com.telvora.storage.OGDatabase
import app.data.ActivityLogDao
import app.data.SessionDownloadDao2
import database.DatabaseModule
import app.provider.Provider

class SwitchingProviderDao(
    val module: DatabaseModule,
    val provider: Provider<*>,
    val switchId: Int
) : dagger.internal.b_2<Any> {

    /**
     * Both branches read from the same OGDatabase. Id 0 returns activityLogDao, and every other id
     * returns sessionDownloadDao.
     */
    override fun get(): Any {
        when (switchId) {
            0 -> {
                val dao: ActivityLogDao = (provider.get() as OGDatabase).activityLogDao()
                v_2.d(dao)
                return dao
            }
            else -> {
                val dao: SessionDownloadDao2 = (provider.get() as OGDatabase).sessionDownloadDao()
                v_2.d(dao)
                return dao
            }
        }
    }
}
