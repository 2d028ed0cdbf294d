/*
 * Posts a comment on a community story as background work, optionally with one attached file.
 * doWork takes its collaborators from the application component and reads the local id, story id,
 * type and text from the input data. If any of those four is missing, it returns failure without
 * posting. When both a content type and a URI are present, the file is uploaded first and its
 * object id goes into the comment. A failed upload fails the job before posting. Once posted, it
 * invalidates the community post sources, sets the loading flag and refreshes the detail preview
 * with the refetched post.
 */
package life.ongo.android.app.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import life.ongo.android.app.OGApplication
import life.ongo.android.app.repositories.OGCommunityRepository
import life.ongo.android.app.repositories.OGResourceFileRepository
import life.ongo.android.app.services.retrofit.CommentBody
import life.ongo.android.app.viewmodels.CommunityViewModel

class OGCommunityCommentWorker(appContext: Context, params: WorkerParameters)
    : CoroutineWorker(appContext, params) {

    private lateinit var communityViewModel: CommunityViewModel
    private lateinit var communityRepository: OGCommunityRepository
    private lateinit var resourceFileRepository: OGResourceFileRepository

    companion object {
        const val KEY_WORK_INPUT_STORY_ID = "storyId"
        const val KEY_WORK_INPUT_LOCAL_ID = "localId"
        const val KEY_WORK_INPUT_TEXT = "text"
        const val KEY_WORK_INPUT_TYPE = "type"
        const val KEY_WORK_INPUT_CONTENT_RESOURCE_TYPE = "contentResourceType"
        const val KEY_WORK_INPUT_CONTENT_RESOURCE_URI = "contentResourceURI"
        const val KEY_WORK_INPUT_CONTENT_RESOURCE_SIZE = "contentResourceFileSize"
    }

    override suspend fun doWork(): Result {
        val component = OGApplication.ogComponent
        communityViewModel = component.communityViewModelProvider.get()
        communityRepository = component.communityRepositoryProvider.get()
        resourceFileRepository = component.healthDataRepositoryProvider.get()

        val id = inputData.getString(KEY_WORK_INPUT_LOCAL_ID) ?: return Result.failure()
        val storyId = inputData.getString(KEY_WORK_INPUT_STORY_ID) ?: return Result.failure()
        val type = inputData.getString(KEY_WORK_INPUT_TYPE) ?: return Result.failure()
        val body = inputData.getString(KEY_WORK_INPUT_TEXT) ?: return Result.failure()
        val rcType = inputData.getString(KEY_WORK_INPUT_CONTENT_RESOURCE_TYPE)
        val rcURI = inputData.getString(KEY_WORK_INPUT_CONTENT_RESOURCE_URI)
        // The size falls back to 0 when the input does not carry it.
        val rcSize = inputData.getLong(KEY_WORK_INPUT_CONTENT_RESOURCE_SIZE, 0)
        // Both type and URI are needed to upload. With only one of them, the comment is sent with
        // an empty attachment list.
        val objectIds = if (rcType != null && rcURI != null) {
            val resourceFile = resourceFileRepository.uploadResourceFile(rcType, rcURI, rcSize)
                ?: return Result.failure()
            listOf(resourceFile.objectId)
        } else {
            listOf()
        }

        // The comment body carries the text, the type read from the input and the uploaded object
        // ids. For example, a text-only comment has no ids.
        val question = CommentBody(body, type, objectIds)
        val result = communityRepository.postComment(storyId, id, question)
        // These refresh steps run even when postComment returns false; only the returned Result
        // carries the outcome. A null from fetchPost is passed on to updateDetailPreview as is.
        communityViewModel.invalidatePostSources()
        communityViewModel.loadingFlag.set(true)
        communityViewModel.updateDetailPreview(communityRepository.fetchPost(storyId)?.post)
        return if (result) Result.success() else Result.failure()
    }
}
