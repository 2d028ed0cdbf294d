package com.telvora.storage

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OGDatabaseMigrationTest {

    @Test
    fun anOlderDatabaseIsMigratedAndKeepsItsQueuedSyncRecords() {
        // A version 8 file: one table, without the column the current schema adds.
        val file = RuntimeEnvironment.getApplication().getDatabasePath("OGDatabase")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL(
                "CREATE TABLE OGSyncRecord (objectId TEXT NOT NULL, createdAt TEXT NOT NULL, updatedAt TEXT NOT NULL, " +
                    "hidden INTEGER, deleted INTEGER, syncTime TEXT, ownerId TEXT, recordDate TEXT, change TEXT, " +
                    "objType TEXT, objRef TEXT, localObjRef TEXT, PRIMARY KEY(objectId))"
            )
            old.execSQL(
                "INSERT INTO OGSyncRecord (objectId, createdAt, updatedAt, change, objType, objRef) VALUES " +
                    "('r1', '2024-01-02T03:04:05Z', '2024-01-02T03:04:05Z', 'create', 'activity-log', 'log-1')"
            )
            old.version = 8
        }

        val db = openDatabase()
        val records = runBlocking { db.syncDao().getAllSyncRecords() }
        db.close()

        assertEquals(listOf("log-1"), records.map { it.objRef })
        assertEquals(null, records.single().source)
    }
}
