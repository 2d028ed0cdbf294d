package app.di

import com.telvora.storage.OGDatabase
import app.data.DownloadDao
import app.data.TrackVariableDao
import database.DatabaseModule
import app.provider.Provider
import dagger.internal.Preconditions

class SwitchingProviderDaoMulti(
    val module: DatabaseModule,
    val provider: Provider<*>,
    val switchId: Int
) : dagger.internal.Factory<Any> {

    /**
     * Id 0 returns downloadDao, and every other id returns trackVariableDao, both from one
     * OGDatabase.
     */
    override fun get(): Any {
        when (switchId) {
            0 -> {
                val dao: DownloadDao = (provider.get() as OGDatabase).downloadDao()
                Preconditions.checkNotNullFromProvides(dao)
                return dao
            }
            else -> {
                val dao: TrackVariableDao = (provider.get() as OGDatabase).trackVariableDao()
                Preconditions.checkNotNullFromProvides(dao)
                return dao
            }
        }
    }
}
