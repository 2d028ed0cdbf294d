/*
 * Room migration from schema version 7 to 8 that indexes period_start_time of workspec, skipping
 * creation if the index already exists.
 */
package androidx.work.impl

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration

object m_2 : Migration(7, 8) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            """
    CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec`(`period_start_time`)
    """
        )
    }
}
