package com.telvora.storage

import androidx.room.RoomDatabase
import app.data.ActivityLogDao
import app.data.DownloadDao
import app.data.SessionDataDao
import app.data.SessionDownloadDao
import app.data.SyncDao
import app.data.TrackVariableDao

/**
 * Getter names do not match their DAO types, so choose a getter by its return type, not its name.
 */
abstract class OGDatabase : RoomDatabase() {
    abstract fun getSessionDao(): DownloadDao
    abstract fun getTrackDao(): SessionDataDao
    abstract fun getElementDao(): SyncDao
    abstract fun getActivityLogDao(): ActivityLogDao
    abstract fun getSyncRecordDao(): SessionDownloadDao
    abstract fun getSessionProgressDao(): TrackVariableDao
}
