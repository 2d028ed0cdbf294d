package life.ongo.android.app.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.entity.SessionDownloadEntity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OGSessionDownloadWorker constructor(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    /** Bytes downloaded so far. */
    private var downloadedBytes: Long = 0L

    /** Total bytes to download, if known. */
    private var totalBytes: Long = 0L

    companion object

    override suspend fun doWork(): Result {
        // A missing session id is passed on as an empty string.
        val sessionId = inputData.getString("sessionId") ?: ""
        val isSingle = inputData.getBoolean("isSingle", false)
        // The session is processed on the IO dispatcher.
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
        // A total of 0 means the size is unknown, so no progress is stored.
        if (total > 0) {
            var progress = downloaded.toDouble() / total
            // Progress stays below 1.0, e.g. 1200 of 1000 bytes stores 0.999.
            if (progress < 0.0 || progress >= 1.0) {
                progress = progress.coerceIn(0.0, 0.999)
            }

            item.element = item.element.copy(progress = progress)
            // The insert is not awaited, so it may finish after later chunks.
            CoroutineScope(Dispatchers.IO).launch {
                item.element?.also {
                    sessionDownloadDao().insert(it)
                }
            }
        }
    }
}
