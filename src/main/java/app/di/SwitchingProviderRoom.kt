package app.di

import android.content.Context
import com.telvora.storage.OGDatabase
import app.data.SyncDao
import database.DatabaseModule
import migrations.Migrations
import app.provider.Provider
import dagger.internal.Preconditions

class SwitchingProviderRoom(
    val module: DatabaseModule,
    val provider: Provider<*>,
    val switchId: Int
) : dagger.internal.Factory<Any> {

    /**
     * With switchId 0 the provider must supply a Context and the database is built. With any other
     * id it must supply an already built OGDatabase for syncDao.
     */
    override fun get(): Any {
        when (switchId) {
            0 -> {
                val builder = androidx.room.f_2.a(
                    provider.get() as Context,
                    OGDatabase::class.java,
                    "OGDatabase"
                )
                // Passes all eight migrations, first through eighth. A new schema version needs
                // its migration appended to this list.
                builder.a(
                    Migrations.firstMigration,
                    Migrations.secondMigration,
                    Migrations.thirdMigration,
                    Migrations.fourthMigration,
                    Migrations.fifthMigration,
                    Migrations.sixthMigration,
                    Migrations.seventhMigration,
                    Migrations.eighthMigration
                )
                return builder.b() as OGDatabase
            }
            else -> {
                val dao: SyncDao = (provider.get() as OGDatabase).syncDao()
                Preconditions.checkNotNullFromProvides(dao)
                return dao
            }
        }
    }
}
