/*
 * Downloads one offline session on the IO dispatcher and reports failure through the worker result
 * when processSession returns false. While files are read, onChunk adds each chunk to
 * downloadedBytes. Against totalBytes, every 16th chunk writes progress through a coroutine kept
 * in progressJobs. processSession joins these jobs before its final insert, so a late progress
 * write cannot land after the COMPLETE or FAILED row.
 */
package life.ongo.android.app.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.entity.SessionDownloadEntity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dao.SessionDownloadDao
import java.net.URL
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import life.ongo.android.app.OGApplication
import life.ongo.android.app.downloads.SessionDownloadMetaData
import life.ongo.android.app.downloads.SessionDownloadState
import life.ongo.android.app.repositories.OGCatalogRepository
import life.ongo.android.app.utils.file.FileStreamWriter
import life.ongo.android.app.utils.file.OGFileUtil
import life.ongo.android.app.utils.file.OGFolder
import logging.AppLogHolder

class OGSessionDownloadWorker constructor(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    /** Bytes downloaded so far. */
    private var downloadedBytes: Long = 0L

    /** Total bytes to download, if known. */
    private var totalBytes: Long = 0L

    /** Progress inserts started so far. */
    private val progressJobs = mutableListOf<Job>()

    companion object {
        /** The one chain the session downloads queue up in, one after another. */
        const val UNIQUE_WORK_NAME = "sessionDownloads"
    }

    override suspend fun doWork(): Result {
        val sessionId = inputData.getString("sessionId") ?: ""
        // A missing flag counts as false. The value is only stored on the row once the download
        // completes.
        val isSingle = inputData.getBoolean("isSingle", false)
        return withContext(Dispatchers.IO) {
            if (processSession(sessionId, isSingle)) Result.success() else Result.failure()
        }
    }

    /**
     * Adds a read chunk to the downloaded bytes and, on every 16th chunk when the
     * total size is known, stores the download's progress.
     */
    private fun onChunk(
        readBytes: Int,
        count: Ref.IntRef,
        item: Ref.ObjectRef<SessionDownloadEntity>
    ) {
        downloadedBytes += readBytes
        val downloaded = downloadedBytes
        count.element++

        if (count.element % 16 != 0) return
        val total = totalBytes
        if (total > 0) {
            var progress = downloaded.toDouble() / total
            // 1.0 is kept for the COMPLETE row. If the summed content lengths are too small, for
            // example 1200 bytes read against 1000 expected, 1.2 is clamped to 0.999.
            if (progress < 0.0 || progress >= 1.0) {
                progress = progress.coerceIn(0.0, 0.999)
            }

            // The entity is replaced in the shared ref, so later copies in processSession start
            // from the latest progress.
            item.element = item.element.copy(progress = progress)
            // The coroutine runs in its own scope, outside the worker's, so it is kept in
            // progressJobs for processSession to join.
            progressJobs += CoroutineScope(Dispatchers.IO).launch {
                // The ref is read when the job runs rather than when it was launched, so the job
                // may insert a newer entity than the one set just above.
                item.element?.also {
                    sessionDownloadDao().insert(it)
                }
            }
        }
    }
    /**
     * The DAO is fetched from the component on every call, through a cast.
     */
    private fun sessionDownloadDao(): SessionDownloadDao = OGApplication.ogComponent.mapperProvider.get() as SessionDownloadDao

    /**
     * Downloads one session for offline use into its folder under session downloads: the media of
     * its elements, each named after its resource file (where OGSessionDownloadManager looks for
     * them), then meta.json, the encrypted description of the session and its track that
     * loadSessionArchive reads. The download's row follows along: DOWNLOADING with its progress,
     * then COMPLETE with the size, or FAILED. False when the session could not be downloaded.
     */
    private suspend fun processSession(sessionId: String, isSingle: Boolean): Boolean {
        // A Ref is used so that onChunk, called from the save callback, can replace the entity
        // processSession later copies.
        val item = Ref.ObjectRef<SessionDownloadEntity>()
        // With no row for this session the method returns false before the try, so no FAILED row
        // is written.
        item.element = sessionDownloadDao().getBySessionId(sessionId) ?: return false
        try {
            item.element = item.element.copy(state = SessionDownloadState.DOWNLOADING.id, progress = 0.0)
            sessionDownloadDao().insert(item.element)
            val catalog = OGApplication.ogComponent.catalogRepositoryProvider.get() as OGCatalogRepository
            val track = catalog.downloadTrack(null, sessionId) ?: throw Exception("no track for session $sessionId")
            val session = track.findSessionInPacks(sessionId) ?: throw Exception("no session $sessionId")
            val elements = session.elements ?: emptyList()
            // Each element gives up to three files, and files without a download URL are skipped.
            val files = elements.flatMap { listOfNotNull(it.resourceFile, it.resourceFile2, it.infoResourceFile) }
                .filter { it.downloadUrl != null }
            val count = Ref.IntRef()
            // All connections are opened first, because reading contentLengthLong connects each
            // one. This gives the total before any bytes are read. Unknown lengths (-1) count as
            // 0: lengths 500, -1 and 300 give a total of 800.
            val connections = files.map { URL(it.downloadUrl).openConnection() }
            totalBytes = connections.sumOf { it.contentLengthLong.coerceAtLeast(0L) }
            for ((file, connection) in files.zip(connections)) {
                // use closes each input stream even when saving throws.
                connection.getInputStream().use { input ->
                    FileStreamWriter.saveStream(OGFolder.SESSION_DOWNLOADS, "$sessionId/${file.objectId}", input) {
                        // A negative value in the callback is turned into an exception, so the
                        // catch below marks the row FAILED.
                        if (it < 0) throw Exception("could not save ${file.objectId}")
                        onChunk(it, count, item)
                    }
                }
            }
            // sessionSize records the bytes actually read, not the summed content lengths.
            val metaData = SessionDownloadMetaData(
                sessionId = sessionId,
                session = session,
                elementIds = elements.map { it.objectId },
                elementIdToTemplateId = elements.mapNotNull { element ->
                    element.activityTemplates?.firstOrNull()?.let { element.objectId to it.objectId }
                }.toMap(),
                setIds = session.sets?.map { it.objectId } ?: emptyList(),
                elementResourceFiles = elements.associate { it.objectId to it.resourceFile?.objectId },
                elementInfoResourceFiles = elements.associate { it.objectId to it.infoResourceFile?.objectId },
                archiveId = track.objectId,
                archivedTrack = track,
                downloadDateTimestamp = System.currentTimeMillis(),
                sessionSize = downloadedBytes
            )
            FileStreamWriter(OGFileUtil()).saveString(OGFolder.SESSION_DOWNLOADS, "$sessionId/meta.json", Json.encodeToString(metaData))
            item.element = item.element.copy(state = SessionDownloadState.COMPLETE.id, progress = 1.0,
                sessionFileSize = downloadedBytes, isSingle = isSingle)
            // Joining before the insert ensures no progress job writes after the completed row.
            progressJobs.joinAll()
            sessionDownloadDao().insert(item.element)
            return true
        } catch (e: Exception) {
            AppLogHolder.e(e)
            // The FAILED copy is never stored in the ref, so an unjoined progress job could still
            // write the DOWNLOADING entity over it.
            progressJobs.joinAll()
            // The row keeps the last stored progress, with only its state changed to FAILED.
            sessionDownloadDao().insert(item.element.copy(state = SessionDownloadState.FAILED.id))
            return false
        }
    }
}
