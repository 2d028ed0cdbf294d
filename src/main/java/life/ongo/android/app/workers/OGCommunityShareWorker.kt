/*
 * Publishes a community post or question in the background. It reads the share request from the
 * worker's input data and, when both a resource type and a URI are given, uploads that resource
 * file first. It then sends the matching post body, carrying the uploaded file's object ID, to the
 * community repository, and invalidates the community feed source once that call returns. The
 * dependencies come from the application component at the start of each run, so the lateinit
 * fields hold values only after doWork has begun.
 */
package life.ongo.android.app.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import life.ongo.android.app.OGApplication
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.local.community.CommunityEntityType
import life.ongo.android.app.repositories.OGCommunityRepository
import life.ongo.android.app.repositories.OGResourceFileRepository
import life.ongo.android.app.services.retrofit.CommunityPostBody
import life.ongo.android.app.services.retrofit.TitledPostBody
import life.ongo.android.app.viewmodels.CommunityViewModel

class OGCommunityShareWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    lateinit var communityViewModel: CommunityViewModel
    lateinit var communityRepository: OGCommunityRepository
    lateinit var resourceFileRepository: OGResourceFileRepository

    override suspend fun doWork(): Result {
        val component = OGApplication.ogComponent
        communityViewModel = component.communityViewModelProvider.get()
        communityRepository = component.communityRepositoryProvider.get()
        resourceFileRepository = component.healthDataRepositoryProvider.get()

        // These three keys are needed for every entity type. If any of them is absent, the work
        // fails for good before anything is uploaded or posted.
        val localId = inputData.getString(PARAM_LOCAL_ID)
        val entityType = inputData.getString(PARAM_ENTITY_TYPE)
        val communityId = inputData.getString(PARAM_COMMUNITY_ID)
        if (localId == null || entityType == null || communityId == null)
            return Result.failure()

        // Check if there is any resource data
        val contentResourceType = inputData.getString(PARAM_CONTENT_RESOURCE_TYPE)
        val contentResourceURI = inputData.getString(PARAM_CONTENT_RESOURCE_URI)
        // Numeric keys default to 0 when absent, so a share without a resource still sends a width
        // and height of 0 in the body.
        val contentResourceFileSize = inputData.getLong(PARAM_CONTENT_RESOURCE_FILE_SIZE, 0)
        val contentResourceWidth = inputData.getInt(PARAM_CONTENT_RESOURCE_WIDTH, 0)
        val contentResourceHeight = inputData.getInt(PARAM_CONTENT_RESOURCE_HEIGHT, 0)

        // Upload Resource if there is any
        val uploadedResourceFile: OGResourceFile? =
            if (contentResourceType != null && contentResourceURI != null) {
                // A null upload result ends the run with failure before any post call, so no post
                // is sent without its attachment.
                resourceFileRepository.uploadResourceFile(
                    contentResourceType,
                    contentResourceURI,
                    contentResourceFileSize)
                        ?: return Result.failure()
            } else null
        // The body carries either one object ID, the uploaded file's, or an empty list when no
        // resource type and URI were given.
        val objectIds = if (uploadedResourceFile != null) listOf(uploadedResourceFile.objectId) else emptyList()

        // valueOf needs the exact enum constant name and throws IllegalArgumentException for any
        // other string. Enum constants other than POST and QUESTION reach the else branch and
        // fail.
        return when (CommunityEntityType.valueOf(entityType)) {
            CommunityEntityType.POST -> {
                // This branch reads PARAM_POST_CONTENT and PARAM_POST_STORY_TYPE with !!, so a
                // missing value throws NullPointerException.
                communityRepository.postCommunityPost(
                    localId,
                    CommunityPostBody(
                        inputData.getString(PARAM_POST_CONTENT)!!,
                        inputData.getString(PARAM_POST_STORY_TYPE)!!,
                        communityId,
                        contentResourceWidth,
                        contentResourceHeight,
                        objectIds
                    )
                )
                // This runs only after postCommunityPost returns without throwing.
                communityViewModel.invalidateFeedSource()
                Result.success()
            }

            CommunityEntityType.QUESTION -> {
                // This follows the post branch, but PARAM_QUESTION_TITLE and
                // PARAM_QUESTION_DESCRIPTION must be present instead.
                communityRepository.postQuestion(
                    localId,
                    TitledPostBody(
                        inputData.getString(PARAM_QUESTION_TITLE)!!,
                        inputData.getString(PARAM_QUESTION_DESCRIPTION)!!,
                        communityId,
                        contentResourceWidth,
                        contentResourceHeight,
                        objectIds
                    )
                )
                communityViewModel.invalidateFeedSource()
                Result.success()
            }

            else -> Result.failure()
        }

    }

    /**
     * These are the input Data keys, and the code that builds the work request must use the same
     * strings.
     */
    companion object {
        const val PARAM_LOCAL_ID = "localId"
        const val PARAM_ENTITY_TYPE = "entityType"
        const val PARAM_COMMUNITY_ID = "communityId"
        const val PARAM_CONTENT_RESOURCE_TYPE = "contentResourceType"
        const val PARAM_CONTENT_RESOURCE_URI = "contentResourceURI"
        const val PARAM_CONTENT_RESOURCE_FILE_SIZE = "contentResourceFileSize"
        const val PARAM_CONTENT_RESOURCE_WIDTH = "contentResourceWidth"
        const val PARAM_CONTENT_RESOURCE_HEIGHT = "contentResourceHeight"
        const val PARAM_POST_CONTENT = "postContent"
        const val PARAM_POST_STORY_TYPE = "postStoryType"
        const val PARAM_QUESTION_TITLE = "questionTitle"
        const val PARAM_QUESTION_DESCRIPTION = "questionDescription"
    }
}
