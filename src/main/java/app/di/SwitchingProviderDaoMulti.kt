package app.di

import com.google.crypto.tink.internal.v_2
import com.telvora.storage.OGDatabase
import app.data.DownloadDao
import app.data.TrackVariableDao
import database.DatabaseModule
import app.provider.Provider

class SwitchingProviderDaoMulti(
    val module: DatabaseModule,
    val provider: Provider<*>,
    val switchId: Int
) : dagger.internal.b_2<Any> {

    /**
     * Id 0 returns downloadDao, and every other id returns trackVariableDao, both from one
     * OGDatabase.
     */
    override fun get(): Any {
        when (switchId) {
            0 -> {
                val dao: DownloadDao = (provider.get() as OGDatabase).downloadDao()
                v_2.d(dao)
                return dao
            }
            else -> {
                val dao: TrackVariableDao = (provider.get() as OGDatabase).trackVariableDao()
                v_2.d(dao)
                return dao
            }
        }
    }
}
