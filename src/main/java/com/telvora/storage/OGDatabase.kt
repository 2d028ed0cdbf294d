package com.telvora.storage

import androidx.room.RoomDatabase
import app.data.ActivityLogDao
import app.data.DownloadDao
import app.data.SessionDataDao
import app.data.SyncDao
import app.data.TrackVariableDao
import dao.SessionDownloadDao

/**
 * The app's Room database. The DAO accessors carry the names the Dagger providers call.
 */
abstract class OGDatabase : RoomDatabase() {
    abstract fun downloadDao(): DownloadDao
    abstract fun trackDao(): SessionDataDao
    abstract fun syncDao(): SyncDao
    abstract fun activityLogDao(): ActivityLogDao
    abstract fun sessionDownloadDao(): SessionDownloadDao
    abstract fun trackVariableDao(): TrackVariableDao
}
