/*
 * Uploads a new profile photo when one is given and points the current user's three avatar URLs at
 * the uploaded file. It then saves that user locally and runs a minimal sync. Callers pass the
 * image location under KEY_IMAGE_URI and its size under KEY_IMAGE_FILE_SIZE.
 */
package life.ongo.android.app.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import life.ongo.android.app.OGApplication
import life.ongo.android.app.managers.OGSyncManager
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.sync.OGSyncMode
import life.ongo.android.app.repositories.OGResourceFileRepository
import life.ongo.android.app.utils.AuthUtil
import logging.AppLogHolder

class OGProfilePhotoWorker(appContext: Context, params: WorkerParameters): CoroutineWorker(appContext, params) {

    lateinit var resourceFileRepository: OGResourceFileRepository
    lateinit var syncManager: OGSyncManager

    companion object {
       const val KEY_IMAGE_URI = "imageUri"
       const val KEY_IMAGE_FILE_SIZE = "imageFileSize"
    }

    override suspend fun doWork(): Result {

        val ogComponent = OGApplication.ogComponent
        resourceFileRepository = ogComponent.healthDataRepositoryProvider.get()
        syncManager = ogComponent.managerProvider.get()

        // upload image
        val imageUri = inputData.getString(KEY_IMAGE_URI)
        // Without a size in the input, 0 is passed to the upload.
        val imageFileSize = inputData.getLong(KEY_IMAGE_FILE_SIZE, 0)

        // With no image URI, resourceFile stays null and the avatar URLs below are set to null,
        // which clears the avatar. A failed upload returns failure before the user is touched.
        val resourceFile: OGResourceFile? = if (imageUri != null) {
            resourceFileRepository.uploadResourceFile(
                "og.photo",
                imageUri,
                imageFileSize
            ) ?: return Result.failure()
        } else null

        // set result url
        val currentUser = AuthUtil.currentUser
        // Without a signed-in user nothing is changed here, and the save below throws and is only
        // reported.
        currentUser?.let {
            it.avatarUrl = resourceFile?.url
            it.avatarOptimizedUrl = resourceFile?.mobileUrl
            it.avatarThumbnailUrl = resourceFile?.thumbnailUrl
        }

        // sync auth user
        try {
            val user = AuthUtil.currentUser ?: throw Exception("current user is null")
            syncManager.updateSavedLocalUser(user)
        } catch (e: Exception) {
            AppLogHolder.report()
        }
        // The minimal sync runs even when saving the local user failed.
        syncManager.sync(OGSyncMode.Minimal)

        return Result.success()
    }

}
