package migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.telvora.storage.OGDatabaseSchema

/**
 * The schema steps of OGDatabase, from version 1 up to version 9. The tree keeps no record of the
 * earlier schemas, so each step brings the stored tables up to the current one: missing tables are
 * created and missing columns added, and the rows already stored are kept.
 */
object Migrations {
    private class SchemaStep(startVersion: Int) : Migration(startVersion, startVersion + 1) {
        override fun migrate(db: SupportSQLiteDatabase) {
            OGDatabaseSchema.addMissing(db)
        }
    }

    @JvmField val firstMigration: Migration = SchemaStep(1)
    @JvmField val secondMigration: Migration = SchemaStep(2)
    @JvmField val thirdMigration: Migration = SchemaStep(3)
    @JvmField val fourthMigration: Migration = SchemaStep(4)
    @JvmField val fifthMigration: Migration = SchemaStep(5)
    @JvmField val sixthMigration: Migration = SchemaStep(6)
    @JvmField val seventhMigration: Migration = SchemaStep(7)
    @JvmField val eighthMigration: Migration = SchemaStep(8)
}
