/*
 * Tracks offline session downloads by keeping one state row per session through
 * SessionDownloadDao, running the actual fetching as WorkManager work, and reading finished
 * downloads back from encrypted files on disk. Queuing enqueues the worker under one unique work
 * name and inserts a QUEUED row, which callers then observe through LiveData. Loading an archive
 * first checks that the session is COMPLETE or EXPIRED, then decodes its meta.json and rebuilds a
 * track holding one pack and one session. Deleting removes the session folder and the media
 * downloads tagged with the session id, then resets the row to UNKNOWN.
 */
package life.ongo.android.app.downloads

import app.ui.lists.LibraryCatalogItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.WorkManager
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import life.ongo.android.app.OGApplication
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.session.OGPack
import life.ongo.android.app.models.api.session.OGTrack
import life.ongo.android.app.utils.file.FileStreamWriter
import life.ongo.android.app.utils.file.OGFileUtil
import life.ongo.android.app.utils.file.OGFolder
import life.ongo.android.app.workers.OGSessionDownloadWorker
import dao.SessionDownloadDao
import app.entity.SessionDownloadEntity
import logging.AppLogHolder
import com.google.android.exoplayer2.offline.Download

/**
 * Media files are held by the ExoPlayer download manager, where each request's data bytes carry
 * the id of the session it belongs to; session metadata lives in the encrypted SESSION_DOWNLOADS
 * folder.
 */
class OGSessionDownloadManager(
    val sessionDownloadDao: SessionDownloadDao,
    private val fileSerializer: FileStreamWriter,
    private val exoDownloadManager: com.google.android.exoplayer2.offline.DownloadManager
) : DownloadManager {

    private val _isSessionCompleted = MutableLiveData(false)

    /**
     * Any exception in a later step makes this return false, even when the folder was already
     * deleted.
     */
    override suspend fun deleteSession(sessionId: String): Boolean {
        try {
            // On success the method returns the result of this delete.
            val deleted = fileSerializer.fileUtil.deleteFile(
                OGFolder.SESSION_DOWNLOADS,
                sessionId
            )
            // collect the completed media downloads (state 3) that belong to this session
            val downloads = exoDownloadManager.downloadIndex.getDownloads(Download.STATE_COMPLETED)
            // The cursor is moved to the first row before reading, and then advanced by one on
            // each pass, so the loop visits every row exactly once.
            val cursor = downloads
            cursor.moveToPosition(0)

            // Ids are gathered into a set, so each matching download is removed only once, after
            // the cursor is closed.
            val downloadsToRemove = mutableSetOf<String>()
            for (position in 0 until cursor.count) {
                val download = cursor.download
                // A download matches only when its request data, read as UTF-8, equals the session
                // id exactly.
                val data = String(download.request.data, Charsets.UTF_8)
                if (data == sessionId) {
                    downloadsToRemove.add(download.request.id)
                }
                cursor.moveToPosition(cursor.position + 1)
            }
            downloads.close()

            // message 7 asks the download manager to remove the download with this id
            downloadsToRemove.forEach { id ->
                exoDownloadManager.removeDownload(id)
            }

            // The row is overwritten with placeholder values (UNKNOWN state, progress -1.0, size
            // -1, empty title) rather than deleted, and its date becomes the deletion time.
            val sessionDownload = SessionDownloadEntity(
                sessionId = sessionId,
                isSingle = false,
                coverUrl = null,
                title = "",
                state = SessionDownloadState.UNKNOWN.id,
                progress = -1.0,
                sessionFileSize = -1,
                downloadDate = ZonedDateTime.now().toInstant()
            )
            sessionDownloadDao.update(sessionDownload)
            return deleted
        } catch (e: Exception) {
            AppLogHolder.e(e)
        }
        return false
    }

    /**
     * Completed ids come first, then expired ones. If a query throws, the result is an empty list,
     * so loadSessionArchive treats every session as not downloaded.
     */
    suspend fun downloadedSessionsList(): List<String> {
        try {
            val downloads = mutableListOf<String>()
            val completed = sessionDownloadDao.getByState(SessionDownloadState.COMPLETE.id)
            downloads.addAll(completed.map { it.sessionId })
            val expired = sessionDownloadDao.getByState(SessionDownloadState.EXPIRED.id)
            downloads.addAll(expired.map { it.sessionId })
            return downloads
        } catch (e: Exception) {
            AppLogHolder.e(e)
            return emptyList()
        }
    }

    /**
     * Returns null when no row exists for the id or when the query throws.
     */
    override suspend fun findById(sessionId: String): SessionDownload? {
        try {
            return sessionDownloadDao.getBySessionId(sessionId)?.let { SessionDownload.map(it) }
        } catch (e: Exception) {
            AppLogHolder.e(e)
            return null
        }
    }

    /**
     * Unlike downloadedSessionsList, this includes only COMPLETE rows. A list equal to the
     * previous emission is dropped before mapping, and entities that map to null are left out.
     */
    fun liveDataDownloadedSessions(): LiveData<List<SessionDownload>> {
        return sessionDownloadDao.getByStateLive(SessionDownloadState.COMPLETE.id)
            .distinctUntilChanged()
            .map { entities -> entities.mapNotNull { SessionDownload.map(it) } }
    }

    /**
     * The action runs on the IO dispatcher and receives the coroutine scope as its argument.
     */
    override suspend fun loadAllCatalogDownloads(): List<LibraryCatalogItem> {
        return withContext(Dispatchers.IO) {
            LoadAllCatalogDownloadsAction(this@OGSessionDownloadManager)(this)
        }
    }

    /**
     * Returns null when the session is not COMPLETE or EXPIRED, when meta.json cannot be read or
     * decoded, or when any step throws.
     */
    override suspend fun loadSessionArchive(sessionId: String): OGTrack? {
        try {
            val downloads = downloadedSessionsList()
            if (!downloads.contains(sessionId)) {
                return null
            } else {
                var metaData: SessionDownloadMetaData? = null
                try {
                    // A failed cast, a missing file or bad JSON is caught here and only logged, so
                    // metaData stays null and the method returns null.
                    val metaStream = (fileSerializer.fileUtil as OGFileUtil).openEncryptedInput(
                        OGFolder.SESSION_DOWNLOADS,
                        "$sessionId/meta.json"
                    )
                    if (metaStream != null) metaStream.use {
                        val baos = ByteArrayOutputStream()
                        var b: Int
                        // The stream is read one byte at a time until read() returns -1, and the
                        // whole buffer is then decoded as UTF-8 text.
                        while (metaStream.read().also { b = it } != -1) {
                            baos.write(b)
                        }
                        val json = baos.toString("UTF-8")
                        metaData = Json.decodeFromString<SessionDownloadMetaData?>(json)
                    }
                } catch (e: Exception) {
                    AppLogHolder.e(e)
                }

                if (metaData != null) {
                    val track = metaData.archivedTrack
                    track.objectId = metaData.archiveId

                    val session = metaData.session
                    val packId = session.packId
                    session.objectId = metaData.sessionId

                    // Element ids are restored by position from elementIds. If the list is
                    // shorter, later elements keep their own id; for example, with two ids and
                    // three elements, the third is unchanged. The resource-file and template maps
                    // are keyed by the restored element id, so the id must be set first.
                    session.elements?.forEachIndexed { index, element ->
                        element.objectId = metaData.elementIds.getOrNull(index) ?: element.objectId
                        metaData.elementResourceFiles[element.objectId]?.let { resourceFileId ->
                            element.resourceFile?.objectId = resourceFileId
                        }
                        metaData.elementInfoResourceFiles[element.objectId]?.let { infoResourceFileId ->
                            element.infoResourceFile?.objectId = infoResourceFileId
                        }
                        // Each path is built from the resource file's objectId, so it uses the id
                        // restored just above.
                        element.resourceFile?.localUrl =
                            resolveLocalPath(sessionId, element.resourceFile)
                        element.resourceFile2?.localUrl =
                            resolveLocalPath(sessionId, element.resourceFile2)
                        element.infoResourceFile?.localUrl =
                            resolveLocalPath(sessionId, element.infoResourceFile)
                        // Only the first activity template gets an id, and an element with no
                        // mapping gets an empty string.
                        element.activityTemplates?.firstOrNull()?.let { template ->
                            template.objectId = metaData.elementIdToTemplateId[element.objectId] ?: ""
                        }
                    }
                    session.sets?.forEachIndexed { index, set ->
                        set.objectId = metaData.setIds.getOrNull(index) ?: set.objectId
                    }

                    // The pack whose id matches the session's packId is kept with only this
                    // session, and all other packs are dropped. If no pack matches, a new empty
                    // OGPack wraps the session.
                    val pack = track.packs?.find { it.objectId == packId }
                    if (pack != null) {
                        pack.sessions = listOf(session)
                        track.packs = listOf(pack)
                    } else {
                        track.packs = listOf(
                            OGPack().apply {
                                this.sessions = listOf(session)
                            }
                        )
                    }
                    return track
                }
            }
        } catch (e: Exception) {
            AppLogHolder.e(e)
        }
        return null
    }

    /**
     * Returns the path of a resource file inside the session's download folder,
     * or null if there is no resource file or the path cannot be built.
     */
    fun resolveLocalPath(sessionId: String, resourceFile: OGResourceFile?): String? {
        // For example, session "abc" and a resource with objectId "r1" give
        // filesDir/<SESSION_DOWNLOADS pathName>/abc/r1. Whether the file exists is not checked.
        if (resourceFile == null) return null
        val fileName = "$sessionId/${resourceFile.objectId}"
        return try {
            File(
                OGFileUtil.getAppContext().filesDir,
                OGFolder.SESSION_DOWNLOADS.pathName
            ).let { dir ->
                File(dir, fileName).path
            }
        } catch (e: Exception) {
            AppLogHolder.e(e)
            null
        }
    }

    /**
     * Returns an observer of the session's row, or null if the row cannot be inserted.
     */
    override suspend fun queueSessionDownload(
        sessionId: String,
        isSingle: Boolean,
        title: String?,
        coverUrl: String?
    ): LiveData<SessionDownload?>? {
        val session = try {
            sessionDownloadDao.getBySessionId(sessionId)
        } catch (e: Exception) {
            null
        }
        // Only a COMPLETE session skips new work. Any other state, including QUEUED, enqueues the
        // worker again and replaces the row.
        if (session != null) {
            if (session.state == SessionDownloadState.COMPLETE.id) {
                return sessionDownloadDao.observeBySessionId(sessionId)
                    .map { downloadEntity -> downloadEntity?.let { SessionDownload.map(it) } }
            }
        }

        // The worker reads these two keys to know which session to fetch and whether it is single.
        val input = Data.Builder()
            .putString("sessionId", sessionId)
            .putBoolean("isSingle", isSingle)
            .build()

        // The work waits until a network connection is available and storage is not low.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresStorageNotLow(true)
            .build()

        val request = OneTimeWorkRequest.Builder(OGSessionDownloadWorker::class.java)
            .setConstraints(constraints)
            .setInputData(input)
            .build()

        val workManager = WorkManager.getInstance(OGApplication.appContext)
        val requests = listOf(request)

        // Under one unique name, APPEND_OR_REPLACE chains the new request after any pending ones,
        // so session downloads run one after another. If the existing chain failed or was
        // cancelled, the new request replaces it.
        workManager.enqueueUniqueWork(
            OGSessionDownloadWorker.UNIQUE_WORK_NAME,
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            requests
        )

        try {
            // The row is written after the work is enqueued. If the insert throws, the work stays
            // queued but the caller gets null.
            val sessionDownload = SessionDownloadEntity(
                sessionId = sessionId,
                isSingle = isSingle,
                coverUrl = coverUrl,
                title = title ?: "",
                state = SessionDownloadState.QUEUED.id,
                progress = 0.0,
                sessionFileSize = -1,
                downloadDate = ZonedDateTime.now().toInstant()
            )
            sessionDownloadDao.insert(sessionDownload)

            return sessionDownloadObservable(sessionId)
        } catch (e: Exception) {
            AppLogHolder.e(e)
            return null
        }
    }

    /**
     * Emits null while no row exists for the session, and returns null if building the observer
     * throws.
     */
    fun sessionDownloadObservable(sessionId: String): LiveData<SessionDownload?>? {
        return try {
            sessionDownloadDao.observeBySessionId(sessionId)
                .map { downloadEntity -> downloadEntity?.let { SessionDownload.map(it) } }
        }
        catch (e: Exception) {
            AppLogHolder.e(e)
            null
        }
    }
}
