/*
 * Turns taps on the community detail reply bar into one of three actions, chosen by the status
 * passed in: opening the attachment dialog, dropping the staged attachment, or sending the typed
 * text. Sending reads the media that CommunityMediaTarget staged in the view model's feed states
 * and builds a pending comment or answer. It stores that item in the repository and refreshes the
 * paged list so the item shows at once, then enqueues a WorkManager job that uploads it once a
 * network is connected. Afterwards the input, keyboard, loading flag and staged states are reset,
 * and a review prompt is offered.
 */
package life.ongo.android.app.fragments.community

import android.view.View
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import life.ongo.android.app.OGApplication
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.managers.ReviewContext
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.community.OGCommunityAnswer
import life.ongo.android.app.models.api.community.OGCommunityComment
import life.ongo.android.app.models.api.community.OGLegacyComment
import life.ongo.android.app.workers.OGCommunityAnswerWorker
import life.ongo.android.app.workers.OGCommunityCommentWorker
import androidx.navigation.fragment.findNavController
import life.ongo.android.app.extensions.hideKeyboard

/**
 * One instance is made per button: status 0 opens the attachment dialog, 1 clears the attachment,
 * and any other value sends.
 */
class CommunityEntityClickListener(
    private val fragment: CommunityEntityDetailFragment,
    private val status: Int
) : View.OnClickListener {

    companion object {
        private const val STATUS_ATTACH = 0
        private const val STATUS_CLEAR = 1
    }

    override fun onClick(v: View?) {
        when (status) {
            STATUS_ATTACH -> fragment.showAttachmentDialog()
            STATUS_CLEAR  -> resetReplyState()
            else          -> sendMessage()
        }
    }

    /**
     * Drops the staged attachment and turns the binding's loading flag off, then lets the fragment
     * redraw its reply area from that cleared state.
     */
    private fun resetReplyState() {
        fragment.viewModel.clearFeedStates()
        fragment.binding.setLoading(false)
        fragment.updateReplyState()
    }

    /**
     * Only the entity types "newsfeed-story" and "question" produce an item. For any other type
     * nothing is queued, yet the field is still cleared and the review dialog gets a null id.
     */
    private fun sendMessage() {
        val args = fragment.argsLiveData.value
        val message: String = fragment.binding.mSearchField.text.toString()
        val entityType = fragment.entityType()
        val entityId = args.entityId

        val isFeedStory = entityType == "newsfeed-story"
        val isQuestion = entityType == "question"
        var sentItem: OGObject? = null

        when {
            isFeedStory -> {
                // CommunityMediaTarget fills these four states with the media kind ("og.photo" or
                // "og.video"), the URI as a string, the file size and the bitmap. They must be
                // read before clearFeedStates wipes them.
                val type = fragment.viewModel.feedPostState.value
                val uri = fragment.viewModel.feedQuestionState.value
                val size = fragment.viewModel.feedPinState.value
                val bit = fragment.viewModel.feedReportState.value
                fragment.viewModel.clearFeedStates()

                sentItem = OGCommunityComment().apply {
                    story = entityId
                    owner = OGUser.getCurrentUser()
                    comment = OGLegacyComment().apply {
                        this@apply.type = "og.comment.text"
                        this@apply.text = message
                    }
                    isPendingUpload = true

                    // A resource file is attached only when kind, URI and bitmap were all staged.
                    // The bitmap itself is not stored; it only decides whether anything is
                    // attached.
                    if (type != null && bit != null && uri != null) {
                        resourceFiles = listOf(
                            OGResourceFile().apply {
                                this.type = type
                                mobileUrl = uri
                            }
                        )
                    }
                }
                // The pending copy goes into the repository first. Invalidating the data source
                // makes the paged list reload and show it before the upload finishes.
                fragment.viewModel.communityRepository.addPendingComment(sentItem)

                fragment.viewModel.postDetailDataSourceFactory.dataSource?.invalidate()

                // The worker gets the local object id so its result can be matched to the pending
                // copy. A missing file size is sent as -1.
                val data = workDataOf(
                    Pair("localId", sentItem.objectId),
                    Pair("storyId", entityId),
                    Pair("type", "og.comment.text"),
                    Pair("text", message),
                    Pair("contentResourceType", type),
                    Pair("contentResourceURI", uri),
                    Pair("contentResourceFileSize", size ?: -1L)
                )

                // The CONNECTED constraint holds the job until a network is available, so sending
                // while offline queues the upload instead of running it at once.
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                val request = OneTimeWorkRequest.Builder(OGCommunityCommentWorker::class.java)
                    .setConstraints(constraints)
                    .setInputData(data)
                    .build()
                WorkManager.getInstance(OGApplication.appContext).enqueue(request)
                fragment.viewModel.prefsUtil.setCommunityPostComment()
            }
            isQuestion -> {
                // Same four staged values as the story branch, read before the states are cleared.
                val type = fragment.viewModel.feedPostState.value
                val uri = fragment.viewModel.feedQuestionState.value
                val size = fragment.viewModel.feedPinState.value
                val bit = fragment.viewModel.feedReportState.value
                fragment.viewModel.clearFeedStates()

                sentItem = OGCommunityAnswer().apply {
                    owner = OGUser.getCurrentUser()
                    text = message
                    questionId = entityId
                    isPendingUpload = true

                    if (type != null && bit != null && uri != null) {
                        resourceFiles = listOf(
                            OGResourceFile().apply {
                                this.type = type
                                mobileUrl = uri
                            }
                        )
                    }
                }
                // As with comments, the pending answer is stored and the question list's data
                // source is invalidated so it appears right away.
                fragment.viewModel.communityRepository.addPendingAnswer(sentItem)

                fragment.viewModel.questionDetailDataSourceFactory.dataSource?.invalidate()

                val data = workDataOf(
                    Pair("localId", sentItem.objectId),
                    Pair("questionId", entityId),
                    Pair("text", message),
                    Pair("contentResourceType", type),
                    Pair("contentResourceURI", uri),
                    Pair("contentResourceFileSize", size ?: -1L)
                )

                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                val request = OneTimeWorkRequest.Builder(OGCommunityAnswerWorker::class.java)
                    .setConstraints(constraints)
                    .setInputData(data)
                    .build()
                WorkManager.getInstance(OGApplication.appContext).enqueue(request)
                // Answers record the same preference flag as story comments.
                fragment.viewModel.prefsUtil.setCommunityPostComment()

                // Only answers send an analytics event, keyed by the question id.
                AnalyticsTracker.trackEvent(
                    "question-details-post-answer-pressed",
                    mapOf(Pair("question", entityId))
                )
            }
        }

        // This reset runs for every entity type, including types that built no item.
        fragment.binding.mSearchField.text.clear()
        fragment.hideKeyboard()

        fragment.binding.setLoading(false)
        fragment.viewModel.clearFeedStates()

        // sentItem?.objectId gives the new item's id, or null when nothing was built.
        fragment.reviewManager.showReviewDialog(
            fragment.findNavController(),
            ReviewContext.COMMUNITY_COMMENT,
            sentItem?.objectId
        )
    }
}
