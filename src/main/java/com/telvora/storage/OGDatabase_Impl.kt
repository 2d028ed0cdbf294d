package com.telvora.storage

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.work.impl.f0_2

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

import s2.d_2
import s2.f_2

import app.data.ActivityLogDao
import app.data.DownloadDao
import dao.DownloadDao_Impl
import app.data.SessionCompleteDao
import app.data.SessionDataDao
import dao.SessionDataDao_Impl
import app.data.SessionDownloadDao
import dao.SessionDownloadDao_Impl
import app.data.SyncDao
import dao.SyncDao_Impl
import app.data.TrackVariableDao
import dao.TrackVariableDao_Impl

@Suppress("FunctionName", "ClassName")
class OGDatabase_Impl : OGDatabase() {
    /**
     * These fields are volatile so the unlocked first check in each getter sees a fully built DAO
     * that another thread published.
     */
    @Volatile
    @JvmField
    var _sessionProgressDao: TrackVariableDao_Impl? = null

    @Volatile
    @JvmField
    var _trackDao: SessionDataDao_Impl? = null

    @Volatile
    @JvmField
    var _sessionDao: DownloadDao_Impl? = null

    @Volatile
    @JvmField
    var _elementDao: SyncDao_Impl? = null

    @Volatile
    @JvmField
    var _syncRecordDao: SessionDownloadDao_Impl? = null

    @Volatile
    @JvmField
    var _activityLogDao: ActivityLogDao? = null

    /**
     * This is double-checked locking. After the first call the lock is skipped, and concurrent
     * first calls still create only one instance per database.
     */
    override fun getActivityLogDao(): ActivityLogDao {
        if (_activityLogDao != null) return _activityLogDao!!
        synchronized(this) {
            if (_activityLogDao == null) {
                _activityLogDao = ActivityLogDao(this)
            }
            return _activityLogDao!!
        }
    }

    override fun getSessionDao(): DownloadDao {
        if (_sessionDao != null) return _sessionDao!!
        synchronized(this) {
            if (_sessionDao == null) {
                _sessionDao = DownloadDao_Impl(this)
            }
            return _sessionDao!!
        }
    }

    override fun getTrackDao(): SessionDataDao {
        if (_trackDao != null) return _trackDao!!
        synchronized(this) {
            if (_trackDao == null) {
                _trackDao = SessionDataDao_Impl(this)
            }
            return _trackDao!!
        }
    }

    override fun getSyncRecordDao(): SessionDownloadDao {
        if (_syncRecordDao != null) return _syncRecordDao!!
        synchronized(this) {
            if (_syncRecordDao == null) {
                _syncRecordDao = SessionDownloadDao_Impl(this)
            }
            return _syncRecordDao!!
        }
    }

    override fun getElementDao(): SyncDao {
        if (_elementDao != null) return _elementDao!!
        synchronized(this) {
            if (_elementDao == null) {
                _elementDao = SyncDao_Impl(this)
            }
            return _elementDao!!
        }
    }

    override fun getSessionProgressDao(): TrackVariableDao {
        if (_sessionProgressDao != null) return _sessionProgressDao!!
        synchronized(this) {
            if (_sessionProgressDao == null) {
                _sessionProgressDao = TrackVariableDao_Impl(this)
            }
            return _sessionProgressDao!!
        }
    }

    /**
     * Only these tables raise invalidation events, and no shadow tables or views are mapped. An
     * observer of a table missing from this list is never refreshed.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "OGSession",
            "OGSessionComplete",
            "OGElement",
            "OGTrackVariable",
            "OGTrackVariableInstance",
            "OGTrackEnrollment",
            "OGTrackComplete",
            "OGUser",
            "OGRunWorkoutData",
            "OGLocationDataPoint",
            "OGActivityLog",
            "OGDataSample",
            "OGSyncRecord",
            "SessionDownload",
            "OGSessionProgress",
            "OGCompactSessionElement"
        )
    }

    override fun createOpenHelper(config: DatabaseConfiguration): f_2 {
        // schema version 9; the delegate creates, drops and validates the tables
        val _openCallback = RoomOpenHelper(
            config,
            f0_2(this, 9, 1),
            "2b921f2a397420ac1d119ac2c0014232",
            "8677d1e0cfae7bcae4862edcd4726580"
        )

        val _config = d_2(config.context, config.name, _openCallback, false, false)

        return config.sqliteOpenHelperFactory.h(_config)
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        ArrayList()

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    /**
     * Each DAO is listed with an empty list, so none of them declares a required type converter.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val map = HashMap<Class<*>, List<Class<*>>>()
        map[SessionCompleteDao::class.java] = Collections.emptyList()
        map[TrackVariableDao::class.java] = Collections.emptyList()
        map[SessionDataDao::class.java] = Collections.emptyList()
        map[DownloadDao::class.java] = Collections.emptyList()
        map[SyncDao::class.java] = Collections.emptyList()
        map[SessionDownloadDao::class.java] = Collections.emptyList()
        map[ActivityLogDao::class.java] = Collections.emptyList()
        return map
    }
}
