/*
 * Posts an answer to a community question as background work, optionally with one attached file.
 * doWork takes its collaborators from the application component and reads the local id, question
 * id and text from the input data. It fails at once if any of those three is missing. When both a
 * content type and a URI are supplied, the file is uploaded first and its object id is attached. A
 * failed upload fails the job before anything is posted. After posting, it invalidates the
 * community post sources, sets the loading flag and refreshes the detail preview with the
 * refetched question.
 */
package life.ongo.android.app.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import life.ongo.android.app.OGApplication
import life.ongo.android.app.repositories.OGCommunityRepository
import life.ongo.android.app.repositories.OGResourceFileRepository
import life.ongo.android.app.services.retrofit.QuestionBody
import life.ongo.android.app.viewmodels.CommunityViewModel

class OGCommunityAnswerWorker(appContext: Context, params: WorkerParameters)
    : CoroutineWorker(appContext, params) {

    private lateinit var communityViewModel: CommunityViewModel
    private lateinit var communityRepository: OGCommunityRepository
    private lateinit var resourceFileRepository: OGResourceFileRepository

    companion object {
        const val KEY_WORK_INPUT_QUESTION_ID = "questionId"
        const val KEY_WORK_INPUT_LOCAL_ID = "localId"
        const val KEY_WORK_INPUT_TEXT = "text"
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
        val questionId = inputData.getString(KEY_WORK_INPUT_QUESTION_ID) ?: return Result.failure()
        val body = inputData.getString(KEY_WORK_INPUT_TEXT) ?: return Result.failure()

        val rcType = inputData.getString(KEY_WORK_INPUT_CONTENT_RESOURCE_TYPE)
        val rcURI = inputData.getString(KEY_WORK_INPUT_CONTENT_RESOURCE_URI)
        // The size defaults to 0 when the input does not carry it.
        val rcSize = inputData.getLong(KEY_WORK_INPUT_CONTENT_RESOURCE_SIZE, 0)
        // An upload needs both type and URI. If either is missing, the answer is sent with an
        // empty attachment list and the size is ignored.
        val objectIds = if (rcType != null && rcURI != null) {
            val resourceFile = resourceFileRepository.uploadResourceFile(rcType, rcURI, rcSize)
                ?: return Result.failure()
            listOf(resourceFile.objectId)
        } else {
            listOf()
        }

        val questionBody = QuestionBody(questionId, body, objectIds)
        val result = communityRepository.postAnswer(questionId, id, questionBody)
        // These refresh steps run whether or not postAnswer succeeded; only the returned Result
        // reflects the outcome. A failed fetchQuestion passes null to updateDetailPreview.
        communityViewModel.invalidatePostSources()
        communityViewModel.loadingFlag.set(true)
        communityViewModel.updateDetailPreview(communityRepository.fetchQuestion(questionId)?.question)
        return if (result) Result.success() else Result.failure()
    }
}
