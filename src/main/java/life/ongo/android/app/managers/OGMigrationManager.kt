/*
 * Brings stored data up to the current schema version, using a version number kept in preferences.
 * performMigrationsIfNecessary starts a background IO coroutine that compares the saved version
 * with schemaVersion and, if it is lower, runs each pending step in order, saving the new version
 * after each one. The first step adds sync records for existing run workouts and session
 * completes, then starts a full sync. The later steps delete the session downloads folder and mark
 * completed downloads as expired with zero progress.
 */
package life.ongo.android.app.managers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.time.Instant
import life.ongo.android.app.downloads.SessionDownloadState
import life.ongo.android.app.models.api.session.OGRunWorkoutData
import life.ongo.android.app.models.api.session.OGSessionComplete
import life.ongo.android.app.models.api.sync.OGSyncRecord
import life.ongo.android.app.models.api.sync.OGSyncRecordFactory
import life.ongo.android.app.utils.file.FileStreamWriter
import life.ongo.android.app.utils.file.OGFolder
import prefs.PrefsUtil
import logging.AppLogHolder
import dao.SessionDownloadDao
import app.mapping.RunWorkoutMapper
import app.mapping.SessionCompleteMapper
import app.data.SyncDao

class OGMigrationManager(
    val syncDao: SyncDao,
    val syncManager: OGSyncManager,
    val fileSerializer: FileStreamWriter,
    val sessionDownloadDao: SessionDownloadDao
) {

    /**
     * Target version. performMigrations has one step for each increment up to this value, so
     * raising it needs a matching new step there.
     */
    val schemaVersion = 3

    private val appUsagePrefs = PrefsUtil()

    private suspend fun migrate0To1() {
        try {
            // TODO delete files for deleted objects

            val workouts = syncDao.getAllRunWorkouts()

            // Each workout gets a sync record that points to it by objectId and is dated by its
            // start date. Its syncTime is then set to now and the row is updated.
            workouts.forEach {
                val runWorkout = RunWorkoutMapper.fromEntity(it)
                val syncRecord =
                    OGSyncRecordFactory
                        .generateSyncRecord(runWorkout)

                syncRecord.apply {
                    localObjRef = runWorkout.objectId
                    recordDate = runWorkout.startDate
                }

                syncDao.insert(syncRecord.toEntity())

                it.syncTime = Instant.now()
                syncDao.update(it)
            }

            val completes = syncDao.getAllSessionCompletes()
            completes.forEach {
                val sessionComplete = SessionCompleteMapper.fromEntity(it)
                val syncRecord =
                    OGSyncRecordFactory
                        .generateSyncRecord(sessionComplete)

                syncRecord.apply {
                    localObjRef = sessionComplete.objectId
                    recordDate = sessionComplete.createdAt
                }

                syncDao.insert(syncRecord.toEntity())

                it.syncTime = Instant.now()
                syncDao.update(it)
            }

            // Runs only after both loops finish. Any exception in this step is logged and
            // rethrown, so performMigrations stops before saving version 1.
            syncManager.fullSync()
        } catch (e: Exception) {
            AppLogHolder.e()
            throw e
        }
    }

    private suspend fun migrate1To2() {
        // convert all existing "complete" session download files to "expired" state and set progress to 0
        try {
            // ensure dirs exist
            fileSerializer.fileUtil.deleteFile(OGFolder.SESSION_DOWNLOADS, null)

            val sessionDownloads =
                sessionDownloadDao.getByState(SessionDownloadState.COMPLETE.id)

            // The copies change only state and progress and are written back through insert.
            sessionDownloads.map {
                it.copy(
                    state = SessionDownloadState.EXPIRED.id,
                    progress = 0.0
                )
            }.forEach {
                sessionDownloadDao.insert(it)
            }
        } catch (e: Exception) {
            // The exception is logged but not rethrown, so performMigrations still saves version 2
            // after a failure here.
            AppLogHolder.e()
        }
    }

    private suspend fun migrate2To3() {
        // convert all existing "complete" session download files + folders to "expired" state and set progress to 0
        try {
            // ensure dirs exist
            fileSerializer.fileUtil.deleteFile(OGFolder.SESSION_DOWNLOADS, null)

            val sessionDownloads =
                sessionDownloadDao.getByState(SessionDownloadState.COMPLETE.id)

            sessionDownloads.map {
                it.copy(
                    state = SessionDownloadState.EXPIRED.id,
                    progress = 0.0
                )
            }.forEach {
                sessionDownloadDao.insert(it)
            }
        } catch (e: Exception) {
            // As in migrate1To2, the exception is logged and not rethrown, so version 3 is still
            // saved after a failure here.
            AppLogHolder.e()
        }
    }

    fun performMigrationsIfNecessary() {
        // Returns at once. The launched coroutine is not tied to the caller, so callers cannot
        // wait for the migration to finish.
        CoroutineScope(Dispatchers.IO).launch {
            if (appUsagePrefs.schemaVersion.get() < schemaVersion) {
                try {
                    performMigrations()
                } catch (e: Exception) {
                    // A failed step leaves its version unsaved so it runs again next time.
                }
            }
        }
    }

    private suspend fun performMigrations() {
        // The saved version is read again before each step, so a user at version 1 skips this step
        // and runs only the next two. Each set runs only if its step returned without throwing.
        if (appUsagePrefs.schemaVersion.get() < 1) {
            migrate0To1()
            appUsagePrefs.schemaVersion.set(1)
        }

        if (appUsagePrefs.schemaVersion.get() < 2) {
            migrate1To2()
            appUsagePrefs.schemaVersion.set(2)
        }

        if (appUsagePrefs.schemaVersion.get() < 3) {
            migrate2To3()
            appUsagePrefs.schemaVersion.set(3)
        }
    }
}
