/*
 * Implements the Room database by creating each DAO lazily, building the invalidation tracker over
 * its table names, and wiring an open helper whose delegate hands creation, dropping and
 * validation of tables to OGDatabaseSchema. Each DAO accessor checks its volatile field without a
 * lock, then checks again inside synchronized(this), so concurrent callers share one instance per
 * field. onOpen stores the database and starts the invalidation tracker before user callbacks run.
 * clearAllTables empties the tables in one transaction and then compacts the file.
 */
package com.telvora.storage

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

import app.data.ActivityLogDao
import app.data.DownloadDao
import app.data.SyncRecordDao
import app.data.SessionCompleteDao
import app.data.SessionDataDao
import app.data.SessionElementDao
import dao.SessionDownloadDao
import app.data.SessionDao
import app.data.SyncDao
import app.data.RoomEnrollmentDao
import app.data.TrackVariableDao
import app.data.TrackVariableDao2

@Suppress("FunctionName", "ClassName")
class OGDatabase_Impl : OGDatabase() {
    @Volatile
    @JvmField
    var _sessionProgressDao: TrackVariableDao2? = null

    @Volatile
    @JvmField
    var _trackDao: SessionElementDao? = null

    @Volatile
    @JvmField
    var _sessionDao: SyncRecordDao? = null

    @Volatile
    @JvmField
    var _elementDao: RoomEnrollmentDao? = null

    @Volatile
    @JvmField
    var _syncRecordDao: SessionDao? = null

    @Volatile
    @JvmField
    var _activityLogDao: ActivityLogDao? = null

    /**
     * The unlocked check serves the cached DAO on the common path; the second check under the lock
     * stops two threads that both saw null from each building an instance.
     */
    override fun activityLogDao(): ActivityLogDao {
        if (_activityLogDao != null) return _activityLogDao!!
        synchronized(this) {
            if (_activityLogDao == null) {
                _activityLogDao = app.data.SessionDownloadDao(this)
            }
            return _activityLogDao!!
        }
    }

    /**
     * downloadDao caches a SyncRecordDao in _sessionDao, trackDao a SessionElementDao in
     * _trackDao; a field's check, assignment and return must all name the same field.
     */
    override fun downloadDao(): DownloadDao {
        if (_sessionDao != null) return _sessionDao!!
        synchronized(this) {
            if (_sessionDao == null) {
                _sessionDao = SyncRecordDao(this)
            }
            return _sessionDao!!
        }
    }

    override fun trackDao(): SessionDataDao {
        if (_trackDao != null) return _trackDao!!
        synchronized(this) {
            if (_trackDao == null) {
                _trackDao = SessionElementDao(this)
            }
            return _trackDao!!
        }
    }

    /**
     * sessionDownloadDao caches a SessionDao in _syncRecordDao, syncDao a RoomEnrollmentDao in
     * _elementDao and trackVariableDao a TrackVariableDao2 in _sessionProgressDao.
     */
    override fun sessionDownloadDao(): SessionDownloadDao {
        if (_syncRecordDao != null) return _syncRecordDao!!
        synchronized(this) {
            if (_syncRecordDao == null) {
                _syncRecordDao = SessionDao(this)
            }
            return _syncRecordDao!!
        }
    }

    override fun syncDao(): SyncDao {
        if (_elementDao != null) return _elementDao!!
        synchronized(this) {
            if (_elementDao == null) {
                _elementDao = RoomEnrollmentDao(this)
            }
            return _elementDao!!
        }
    }

    override fun trackVariableDao(): TrackVariableDao {
        if (_sessionProgressDao != null) return _sessionProgressDao!!
        synchronized(this) {
            if (_sessionProgressDao == null) {
                _sessionProgressDao = TrackVariableDao2(this)
            }
            return _sessionProgressDao!!
        }
    }

    /**
     * No shadow tables or views are registered, so the tracker watches just these sixteen table
     * names; changes to a table missing from this list are not reported to observers.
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

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // schema version 9; the delegate creates, drops and validates the tables
        val _openCallback = RoomOpenHelper(
            config,
            object : RoomOpenHelper.Delegate(9) {
                override fun createAllTables(db: SupportSQLiteDatabase) {
                    OGDatabaseSchema.create(db)
                }

                // After the drop, each registered callback's onDestructiveMigration runs; when
                // mCallbacks is null none run.
                override fun dropAllTables(db: SupportSQLiteDatabase) {
                    OGDatabaseSchema.drop(db)
                    mCallbacks?.forEach { it.onDestructiveMigration(db) }
                }

                override fun onCreate(db: SupportSQLiteDatabase) {
                    mCallbacks?.forEach { it.onCreate(db) }
                }

                override fun onOpen(db: SupportSQLiteDatabase) {
                    // mDatabase is set before internalInitInvalidationTracker so the tracker uses
                    // this connection, and user onOpen callbacks then see tracking already in
                    // place.
                    mDatabase = db
                    internalInitInvalidationTracker(db)
                    mCallbacks?.forEach { it.onOpen(db) }
                }

                override fun onPreMigrate(db: SupportSQLiteDatabase) {
                    // FTS sync triggers are removed before any migration step runs.
                    dropFtsSyncTriggers(db)
                }

                override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
                    OGDatabaseSchema.validate(db)
            },
            "2b921f2a397420ac1d119ac2c0014232",
            "8677d1e0cfae7bcae4862edcd4726580"
        )

        val _config = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)

        // The factory from the configuration builds the helper, so a custom factory given to the
        // Room builder also receives this callback.
        return config.sqliteOpenHelperFactory.create(_config)
    }

    override fun clearAllTables() {
        // Throws when called on the main thread.
        assertNotMainThread()
        val _db = openHelper.writableDatabase
        try {
            // Clearing runs in one transaction: if it throws, setTransactionSuccessful is skipped
            // and endTransaction rolls all tables back.
            beginTransaction()
            OGDatabaseSchema.clear(_db)
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // This runs even when clearing fails: a full WAL checkpoint writes the log into the
            // main file, and VACUUM runs only outside a transaction because SQLite rejects it
            // inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * No auto-migrations or specs are declared, so both methods return empty collections.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        ArrayList()

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    /**
     * Each DAO class maps to an empty list, so Room requires no type converter to be supplied for
     * any of them.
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
