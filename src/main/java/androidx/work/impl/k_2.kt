/*
 * Room migration from schema version 4 to 5 that adds two integer columns to the workspec table,
 * with -1 as the value for existing rows.
 */
package androidx.work.impl

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration

object k_2 : Migration(4, 5) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1")
        db.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1")
    }
}
