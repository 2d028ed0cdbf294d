/*
 * Wraps the community web API for the feed, posts, questions, comments and answers, and turns each
 * call's failure into a logged fallback such as false, null or an empty list. Each network method
 * raises a shared in-flight counter before the request and lowers it in finally, and that counter
 * drives the isLoading LiveData. Items created locally but not yet sent sit in three concurrent
 * maps and are merged onto page 1 of the matching fetch. The post methods drop them once the send
 * is tried, whether or not it succeeds. Every list fetch removes the ids kept as hidden in prefs,
 * and reportEntity adds to that set.
 */
package life.ongo.android.app.repositories

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.models.api.community.CommunityEntity
import life.ongo.android.app.models.api.community.OGCommunity
import life.ongo.android.app.models.api.community.OGCommunityAnswer
import life.ongo.android.app.models.api.community.OGCommunityComment
import life.ongo.android.app.models.api.community.OGCommunityFeedPostResult
import life.ongo.android.app.models.api.community.OGCommunityFeedQuestionResult
import life.ongo.android.app.models.api.community.OGCommunityFeedResponse
import life.ongo.android.app.models.api.community.OGCommunityFeedResult
import life.ongo.android.app.models.api.share.OGShare
import life.ongo.android.app.models.local.community.CommunityEntityType
import life.ongo.android.app.services.retrofit.CommentBody
import life.ongo.android.app.services.retrofit.CommunityApi
import life.ongo.android.app.services.retrofit.CommunityPostBody
import life.ongo.android.app.services.retrofit.CommunityStoryTypesBody
import life.ongo.android.app.services.retrofit.CommunityTextRequest
import life.ongo.android.app.services.retrofit.QuestionBody
import life.ongo.android.app.services.retrofit.QuestionUpdateBody
import life.ongo.android.app.services.retrofit.ReportBody
import life.ongo.android.app.services.retrofit.TitledPostBody
import prefs.PrefsUtil
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

class OGCommunityRepository(val communityService: CommunityApi) {

    /**
     * Number of requests in flight. The setter reads the old value in field before overwriting it,
     * so it only posts on a change between zero and non-zero. For example, two overlapping
     * requests go 0→1 (posts true), 1→2, 2→1, then 1→0 (posts false). postValue is used because
     * LiveData allows it from background threads.
     */
    var mLoadingOps = 0
        set(value) {
            if (value > 0 && field == 0) {
                isLoading.postValue(true)
            } else if (value == 0 && field > 0) {
                isLoading.postValue(false)
            }
            field = value
        }

    /**
     * Synchronized because += is a read-modify-write, and IO threads call this at the same time;
     * without it, increments could be lost. Every caller pairs +1 with -1 in finally, so an
     * exception still brings the count back down.
     */
    @Synchronized
    private fun adjustLoadingOps(delta: Int) { mLoadingOps += delta }

    // Entities awaiting a server update
    private val pendingUpdates = ConcurrentHashMap<String, OGCommunityFeedResult>()
    /**
     * Concurrent maps, because items are added by callers while fetches read them and post methods
     * remove them on IO threads. A second item with the same key replaces the first.
     */
    private val pendingComments = ConcurrentHashMap<String, OGCommunityComment>()
    private val pendingAnswers = ConcurrentHashMap<String, OGCommunityAnswer>()

    /**
     * Source of the hidden object ids that every fetch filters on and that reportEntity writes to.
     */
    internal val prefs = PrefsUtil()

    /**
     * -1 means there is no count; only code in this module can set it.
     */
    var communitySearchResultCount: Int = -1
        internal set

    /**
     * Puts the counter back to its no-count value of -1.
     */
    fun clearResultCount() { communitySearchResultCount = -1 }
    /**
     * Recomputed only when fetchCommunityFeed loads page 1.
     */
    var communityPinnedPostExists = false
        private set

    private val isLoading = MutableLiveData(false)

    /**
     * Keyed by objectId. The answer is shown at the top of page 1 of fetchAnswers for its
     * questionId until postAnswer removes it.
     */
    fun addPendingAnswer(answer: OGCommunityAnswer) {
        pendingAnswers[answer.objectId] = answer
    }

    /**
     * Keyed by objectId. The comment is shown on page 1 of fetchComments for its story until
     * postComment removes it.
     */
    fun addPendingComment(comment: OGCommunityComment) {
        pendingComments[comment.objectId] = comment
    }

    /**
     * Keyed by the feed id. The item is shown at the top of page 1 of the feed until
     * postCommunityPost or postQuestion removes it by the same id.
     */
    fun addPendingUpdate(update: OGCommunityFeedResult) {
        pendingUpdates[update.id] = update
    }

    /**
     * Returns true whenever the request did not throw; the response body is ignored.
     */
    suspend fun blockUser(userId: String) = withContext(Dispatchers.IO) {
        adjustLoadingOps(1)
        return@withContext try {
            communityService.blockUser(userId)
            true
        } catch (e: Exception) {
            Timber.e(e)
            false
        } finally {
            adjustLoadingOps(-1)
        }
    }

    /**
     * Posts and questions log their id under an analytics key. Comments and answers log no extras.
     */
    suspend fun deleteEntity(entityId: String, type: CommunityEntityType, params: Bundle? = null): Boolean = withContext(Dispatchers.IO) {
        val payloadId: String?
        adjustLoadingOps(1)
        return@withContext try {
            when (type) {
                CommunityEntityType.POST -> { communityService.deletePost(entityId); payloadId = "newsfeed_story" }
                CommunityEntityType.QUESTION -> { communityService.deleteQuestion(entityId); payloadId = "question" }
                // A comment delete needs the parent id under "postId" in params. If params or the
                // key is null, !! throws, the catch block handles it and the method returns false.
                CommunityEntityType.COMMENT -> { communityService.deleteComment(params?.getString("postId")!!, entityId); payloadId = null }
                CommunityEntityType.ANSWER -> { communityService.deleteAnswer(entityId); payloadId = null }
            }
            val extra2 = if (payloadId != null) { mapOf(payloadId to entityId) } else null
            // The event is recorded only after the delete call returned without throwing.
            AnalyticsTracker.trackEvent("community-feed-select-delete", extra2)
            true
        } catch (e: Exception) {
            Timber.e(e)
            false
        } finally {
            adjustLoadingOps(-1)
        }
    }

    /**
     * Posts, comments and answers expect body to be a CommunityTextRequest; questions expect a
     * QuestionUpdateBody. With a body of the wrong type, the safe cast gives null and !! throws.
     * That lands in the catch block and the method returns false.
     */
    suspend fun editEntity(entityId: String, type: CommunityEntityType, body: Any): Boolean = withContext(Dispatchers.IO) {
        val questionBody = body as? CommunityTextRequest
        val bodyEdit = body as? QuestionUpdateBody
        adjustLoadingOps(1)
        return@withContext try {
            when (type) {
                CommunityEntityType.POST -> communityService.updatePost(entityId, questionBody!!)
                CommunityEntityType.QUESTION -> communityService.updateQuestion(entityId, bodyEdit!!)
                CommunityEntityType.COMMENT -> communityService.updateComment(entityId, questionBody!!)
                CommunityEntityType.ANSWER -> communityService.updateAnswer(entityId, questionBody!!)
            }
            true
        } catch (e: Exception) {
            Timber.e(e)
            false
        } finally {
            adjustLoadingOps(-1)
        }
    }

    suspend fun fetchAnswers(questionId: String, page: Int, limit: Int): List<OGCommunityAnswer> = withContext(Dispatchers.IO) {
        adjustLoadingOps(1)
        return@withContext try {
            val serverPosts = communityService.fetchAnswers(questionId, page, limit).results

            // Only pending answers for this question are used, and only page 1 shows them. This
            // keeps later pages from repeating them.
            val pagePending = pendingAnswers.filter { it.value.questionId == questionId }
            val pageCombined = mutableListOf<OGCommunityAnswer>().apply {
                // Add pending answers if first page
                if (page == 1) { addAll(pagePending.values) }

                // Add fetched answers
                addAll(serverPosts)
            }
            // Drop answers the user has hidden
            val hiddenIds = prefs.getHiddenObjectIds()
            // Runs after the merge, so hidden pending answers are dropped as well. Example: page 1
            // with 1 pending answer and 10 from the server, 2 of them hidden, returns 9.
            pageCombined.removeAll { hiddenIds.contains(it.objectId) }
            pageCombined
        } catch (e: Exception) {
            Timber.e(e)
            emptyList()
        } finally {
            adjustLoadingOps(-1)
        }
    }

    suspend fun fetchComments(postId: String, page: Int, limit: Int): List<OGCommunityComment> = withContext(Dispatchers.IO) {
        adjustLoadingOps(1)
        return@withContext try {
            val serverPosts = communityService.fetchComments(postId, page, limit).results

            // Pending comments are matched to the post through their story field.
            val pagePending = pendingComments.filter { it.value.story == postId }
            val pageCombined = mutableListOf<OGCommunityComment>().apply {
                // Add pending comments if first page
                if (page == 1) { addAll(pagePending.values) }

                // Add fetched comments
                addAll(serverPosts)
            }
            // Drop comments the user has hidden
            val hiddenIds = prefs.getHiddenObjectIds()
            // The result can be shorter than limit once hidden comments are removed.
            pageCombined.removeAll { hiddenIds.contains(it.objectId) }
            pageCombined
        } catch (e: Exception) {
            Timber.e(e)
            emptyList()
        } finally {
            adjustLoadingOps(-1)
        }
    }

    /**
     * With an empty accountExp it returns null right away, without a request or a change to the
     * loading counter. Unlike most methods here, it runs on the caller's context rather than
     * switching to Dispatchers.IO.
     */
    suspend fun fetchCommunityFeed(page: Int): OGCommunityFeedResponse? {
        val account = OGCommunityManager.accountExp
        if (account.isEmpty()) { return null }

        adjustLoadingOps(1)
        return try {
            // The page size is fixed at 10 here.
            val serverFeed = communityService.fetchCommunityFeed(account, CommunityStoryTypesBody(), page = page, limit = 10)

            val pageCombined = mutableListOf<OGCommunityFeedResult>().apply {
                // Add all pending updates to the top of the feed
                if (page == 1) { addAll(pendingUpdates.values.sortedWith(CommunityFeedDateComparator())) }
                // Add fetched results
                addAll(serverFeed.results)
            }

            // Drop results the user has hidden
            val hiddenIds = prefs.getHiddenObjectIds()
            pageCombined.removeAll { hiddenIds.contains(it.id) }

            // Record whether the first page contains a pinned post or question
            if (page == 1) {
                // The check runs after hidden items are removed, so a hidden pinned item does not
                // count. A null isPinned counts as not pinned.
                communityPinnedPostExists = pageCombined.any { (it is OGCommunityFeedPostResult && it.post.isPinned == true) || (it is OGCommunityFeedQuestionResult && it.question.isPinned == true) }
            }
            // The server's pagination is passed on unchanged, even though the list may have gained
            // pending items or lost hidden ones.
            OGCommunityFeedResponse(serverFeed.pagination, pageCombined)
        } catch (e: Exception) {
            Timber.e(e)
            null
        } finally {
            adjustLoadingOps(-1)
        }
    }

    /**
     * Asks for up to 100 communities in one request and returns an empty list on failure. Like the
     * feed fetch, it runs on the caller's context.
     */
    suspend fun fetchMyCommunities(): List<OGCommunity> {
        adjustLoadingOps(1)
        return try {
            communityService.loadMyCommunities(limit = 100)
        } catch (e: Exception) {
            Timber.e(e)
            emptyList()
        } finally {
            adjustLoadingOps(-1)
        }
    }

    suspend fun fetchPost(postId: String): OGCommunityFeedPostResult? = withContext(Dispatchers.IO) {
        adjustLoadingOps(1)
        return@withContext try {
            val post = communityService.fetchPost(postId)
            // Wraps the bare post in the same result type the feed uses, with its objectId as the
            // id.
            OGCommunityFeedPostResult(post, post.objectId, "newsfeed-story", 0)
        } catch (e: Exception) {
            Timber.e(e)
            return@withContext null
        } finally {
            adjustLoadingOps(-1)
        }
    }

    suspend fun fetchQuestion(questionId: String): OGCommunityFeedQuestionResult? = withContext(Dispatchers.IO) {
        adjustLoadingOps(1)
        val extra = mapOf("question" to questionId)
        // The start event fires before the request. The success event fires only when the fetch
        // returns, so a failure leaves a start event with no success event.
        AnalyticsTracker.trackEvent("question-details-load-start", extra)
        return@withContext try {
            val question = communityService.fetchQuestion(questionId)
            AnalyticsTracker.trackEvent("question-details-load-success", extra)
            OGCommunityFeedQuestionResult(question, question.objectId, "question", 0)
        } catch (e: Exception) {
            Timber.e(e)
            return@withContext null
        } finally {
            adjustLoadingOps(-1)
        }
    }

    suspend fun fetchSearchResults(
        query: String?, page: Int, loadSize: Int, questions: Boolean,
        posts: Boolean, sortValue: Int, requestSuggestionsIfAvailable: Boolean = false
    ): List<CommunityEntity> = withContext(Dispatchers.IO) {
        adjustLoadingOps(1)
        return@withContext try {
            // Passes the repository itself to the shared search helper. Any exception from it
            // becomes an empty list.
            fetchSearchResultsBody(this@OGCommunityRepository, query, page, loadSize, posts,
                questions, requestSuggestionsIfAvailable, sortValue)
        } catch (e: Exception) {
            Timber.e(e)
            emptyList()
        } finally {
            adjustLoadingOps(-1)
        }
    }

    /**
     * Exposes the LiveData that the setter of mLoadingOps updates.
     */
    fun isLoading() = isLoading

    /**
     * Returns true whenever the like request did not throw.
     */
    suspend fun likeEntity(entityId: String, type: CommunityEntityType): Boolean = withContext(Dispatchers.IO) {
        adjustLoadingOps(1)
        return@withContext try {
            when (type) {
                CommunityEntityType.POST -> communityService.likePost(entityId)
                CommunityEntityType.QUESTION -> communityService.likeQuestion(entityId)
                CommunityEntityType.COMMENT -> communityService.likeComment(entityId)
                CommunityEntityType.ANSWER -> communityService.likeAnswer(entityId)
            }
            true
        } catch (e: Exception) {
            Timber.e(e)
            false
        } finally {
            adjustLoadingOps(-1)
        }
    }

    /**
     * Returns true whenever the pin request did not throw. It does not change
     * communityPinnedPostExists; that flag is refreshed only by the next page-1 feed load.
     */
    suspend fun pinEntity(entityId: String, type: CommunityEntityType): Boolean = withContext(Dispatchers.IO) {
        adjustLoadingOps(1)
        return@withContext try {
            when (type) {
                CommunityEntityType.POST -> communityService.pinPost(entityId)
                CommunityEntityType.QUESTION -> communityService.pinQuestion(entityId)
                CommunityEntityType.COMMENT -> communityService.pinComment(entityId)
                CommunityEntityType.ANSWER -> communityService.pinAnswer(entityId)
            }
            true
        } catch (e: Exception) {
            Timber.e(e)
            false
        } finally {
            adjustLoadingOps(-1)
        }
    }

    /**
     * localAnswerId is the key the pending answer was stored under.
     */
    suspend fun postAnswer(questionId: String, localAnswerId: String, body: QuestionBody): Boolean = withContext(Dispatchers.IO) {
        adjustLoadingOps(1)
        return@withContext try {
            communityService.postAnswer(questionId, body)
            true
        } catch (e: Exception) {
            Timber.e(e)
            false
        } finally {
            // Remove after sending to server
            pendingAnswers.remove(localAnswerId)
            adjustLoadingOps(-1)
        }
    }

    suspend fun postComment(postId: String, localCommentId: String, body: CommentBody): Boolean = withContext(Dispatchers.IO) {
        adjustLoadingOps(1)
        return@withContext try {
            communityService.postComment(postId, body)
            // The analytics event is sent only after the comment was posted without an exception.
            AnalyticsTracker.trackEvent("community-feed-post-comment", null)
            true
        } catch (e: Exception) {
            Timber.e(e)
            false
        } finally {
            // Remove after sending to server
            pendingComments.remove(localCommentId)
            adjustLoadingOps(-1)
        }
    }

    /**
     * Returns Unit and only logs errors, so the caller cannot tell whether the post reached the
     * server.
     */
    suspend fun postCommunityPost(localPostId: String, body: CommunityPostBody): Unit = withContext(Dispatchers.IO) {
        adjustLoadingOps(1)
        try {
            communityService.postCommunityPost(body)
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            // Remove after sending to server
            pendingUpdates.remove(localPostId)
            adjustLoadingOps(-1)
        }
    }

    /**
     * Returns Unit and only logs errors, so the caller cannot tell whether the question reached
     * the server.
     */
    suspend fun postQuestion(localQuestionId: String, body: TitledPostBody): Unit = withContext(Dispatchers.IO) {
        adjustLoadingOps(1)
        try {
            communityService.postQuestion(body)
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            // Remove after sending to server
            pendingUpdates.remove(localQuestionId)
            adjustLoadingOps(-1)
        }
    }

    suspend fun reportEntity(entityId: String, type: CommunityEntityType, reason: String): Boolean {
        return withContext(Dispatchers.IO) {
            adjustLoadingOps(1)
            // Hide the reported content locally
            prefs.addHiddenObjectId(entityId)
            return@withContext try {
                // The same report body is used for all four entity types.
                val body = ReportBody(message = reason)
                when (type) {
                    CommunityEntityType.POST -> communityService.reportPost(entityId, body)
                    CommunityEntityType.QUESTION -> communityService.reportQuestion(entityId, body)
                    CommunityEntityType.COMMENT -> communityService.reportComment(entityId, body)
                    CommunityEntityType.ANSWER -> communityService.reportAnswer(entityId, body)
                }
                true
            } catch (e: Exception) {
                Timber.e(e)
                false
            } finally {
                adjustLoadingOps(-1)
            }
        }
    }

    /**
     * Returns true whenever the unlike request did not throw.
     */
    suspend fun unlikeEntity(entityId: String, type: CommunityEntityType): Boolean = withContext(Dispatchers.IO) {
        adjustLoadingOps(1)
        return@withContext try {
            when (type) {
                CommunityEntityType.POST -> communityService.unlikePost(entityId)
                CommunityEntityType.QUESTION -> communityService.unlikeQuestion(entityId)
                CommunityEntityType.COMMENT -> communityService.unlikeComment(entityId)
                CommunityEntityType.ANSWER -> communityService.unlikeAnswer(entityId)
            }
            true
        } catch (e: Exception) {
            Timber.e(e)
            false
        } finally {
            adjustLoadingOps(-1)
        }
    }

    /**
     * Returns true whenever the unpin request did not throw; communityPinnedPostExists stays as it
     * is until the next page-1 feed load.
     */
    suspend fun unpinEntity(entityId: String, type: CommunityEntityType): Boolean = withContext(Dispatchers.IO) {
        adjustLoadingOps(1)
        return@withContext try {
            when (type) {
                CommunityEntityType.POST -> communityService.unpinPost(entityId)
                CommunityEntityType.QUESTION -> communityService.unpinQuestion(entityId)
                CommunityEntityType.COMMENT -> communityService.unpinComment(entityId)
                CommunityEntityType.ANSWER -> communityService.unpinAnswer(entityId)
            }
            true
        } catch (e: Exception) {
            Timber.e(e)
            false
        } finally {
            adjustLoadingOps(-1)
        }
    }

    // Share links
    suspend fun getPostShareUrl(entityId: String?): OGShare? = withContext(Dispatchers.IO) {
        // The share lookups leave the loading counter unchanged, so they do not trigger isLoading.
        // The nullable id goes to the API as given, and null is returned on failure.
        return@withContext try {
            communityService.communityPostShare(entityId)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    suspend fun getQuestionShareUrl(entityId: String?): OGShare? = withContext(Dispatchers.IO) {
        return@withContext try {
            // Same as getPostShareUrl, using the question share endpoint.
            communityService.communityQuestionShare(entityId)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }
}
