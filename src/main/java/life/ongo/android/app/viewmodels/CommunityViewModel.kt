/*
 * Backs the community screens: the init block turns the three injected data source factories into
 * paged LiveData lists (feed, post detail, question detail), and the public methods start
 * repository-backed work in viewModelScope by handing their arguments to a matching ...Block
 * function. Results reach the UI through the MutableLiveData states and SingleEventLiveData events
 * declared below. The detail factories call back into updateDetailPreview with each entity they
 * load. Like and unlike change the loaded feed items in place at once, while the background call
 * runs. The invalidate methods make the paged lists reload from fresh data sources.
 */
package life.ongo.android.app.viewmodels

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.ongo.android.app.datasources.community.CommunityFeedDataSourceFactory
import life.ongo.android.app.datasources.community.CommunityPostDetailDataSourceFactory
import life.ongo.android.app.datasources.community.CommunityQuestionDetailDataSourceFactory
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.community.CommunityEntity
import life.ongo.android.app.models.api.community.OGCommunityAnswer
import life.ongo.android.app.models.api.community.OGCommunity
import android.graphics.Bitmap
import life.ongo.android.app.models.api.community.OGCommunityFeedPostResult
import life.ongo.android.app.models.api.community.OGCommunityFeedQuestionResult
import life.ongo.android.app.models.api.community.OGCommunityFeedResult
import life.ongo.android.app.models.api.community.OGCommunityPost
import life.ongo.android.app.models.api.community.OGCommunityQuestion
import life.ongo.android.app.models.local.community.CommunityEntityType
import life.ongo.android.app.repositories.OGCommunityRepository
import life.ongo.android.app.utils.SingleEventLiveData
import androidx.paging.PagedList
import life.ongo.android.app.extensions.update
import prefs.PrefsUtil

/**
 * The constructor-held factories are the same objects the paged lists are built from, so anything
 * that reaches them through the public getters below acts on the lists this view model exposes.
 */
class CommunityViewModel(
    private val communityFeedDataSourceFactory: CommunityFeedDataSourceFactory,
    private val communityPostDetailDataSourceFactory: CommunityPostDetailDataSourceFactory,
    private val communityQuestionDetailDataSourceFactory: CommunityQuestionDetailDataSourceFactory,
    val communityRepository: OGCommunityRepository,
    val prefsUtil: PrefsUtil
) : ViewModel() {

    // The data source factories and preferences under the names the community screens use
    val feedDataSourceFactory get() = communityFeedDataSourceFactory
    val postDetailDataSourceFactory get() = communityPostDetailDataSourceFactory
    val questionDetailDataSourceFactory get() = communityQuestionDetailDataSourceFactory
    val preferences get() = prefsUtil

    // ==========================================================================
    // Internal state
    // ==========================================================================

    // Pending action
    val pendingAction = MutableLiveData<String?>(null)

    // Loading statuses
    val isLoading: LiveData<Boolean>

    // Paged data
    val feedList: LiveData<PagedList<OGCommunityFeedResult>>
    /**
     * Both detail lists hold CommunityEntity items and share one page config; the post or question
     * itself goes to updateDetailPreview through the factory callbacks set in init.
     */
    val postDetail: LiveData<PagedList<CommunityEntity>>
    val questionDetail: LiveData<PagedList<CommunityEntity>>

    // Feed refresh
    val feedRefresh = MutableLiveData<CommunityEntityType>()

    // A comment or answer changed in place: (list index, position in the entity, the new entity or null when deleted)
    val postDetailList = MutableLiveData<Triple<Int?, Int?, CommunityEntity?>>()

    // ==========================================================================
    // States
    // ==========================================================================

    // Feed
    val feedPostState = MutableLiveData<String?>(null)
    val feedQuestionState = MutableLiveData<String?>(null)
    val feedPinState = MutableLiveData<Long?>(null)
    val feedReportState = MutableLiveData<Bitmap?>(null)
    /**
     * Resets every feed state to null through update, so observers that ignore null see each later
     * result as new.
     */
    fun clearFeedStates() {
        feedPostState.update(null)
        feedQuestionState.update(null)
        feedPinState.update(null)
        feedReportState.update(null)
    }

    // Post
    val postDetailState = MutableLiveData<String?>(null)
    val postEditState = MutableLiveData<String?>(null)
    /**
     * Also clears both question states, and through the share-screen aliases below it clears the
     * staged media type, address, size and bitmap as well.
     */
    fun clearPostDetails() {
        postDetailState.update(null)
        postEditState.update(null)
        questionDetailState.update(null)
        questionEditState.update(null)
    }

    // Question
    val questionDetailState = MutableLiveData<Long?>(null)
    val questionEditState = MutableLiveData<Bitmap?>(null)

    // The share screen's names for the staged media: its type, its address and its size (the
    // bitmap is questionEditState).
    val postDetailsType get() = postDetailState
    /**
     * These getters return the same LiveData objects as the post and question states, so a write
     * through either name is seen by observers of both.
     */
    val postDetailsURL get() = postEditState
    val questionDetailsSize get() = questionDetailState

    // ==========================================================================
    // UI updates
    // ==========================================================================

    // Post preview for community detail
    val likeEvent = SingleEventLiveData<Pair<String, Boolean>>()
    /**
     * The first value is the entity type and the second the entity; updateDetailPreview replaces
     * only the entity and keeps the type it finds here.
     */
    val detailPreview = SingleEventLiveData<Pair<CommunityEntityType?, CommunityEntity?>>()
    /**
     * updateDetailPreview acts only while this is true and clears it in the same atomic step, so
     * only one detail callback after it is raised can refresh the preview.
     */
    val loadingFlag = AtomicBoolean(false)

    // Share
    val shareEvent = SingleEventLiveData<Pair<OGUser, CommunityEntityType>>()

    // Delete
    val deleteEvent = SingleEventLiveData<CommunityEntityType?>()

    // Block
    val blockEvent = SingleEventLiveData<CommunityEntityType?>()

    // Error handling
    val errorEvent = SingleEventLiveData<Pair<CommunityEntityType, Boolean>>()

    // Navigation
    val navigationEvent = SingleEventLiveData<Pair<CommunityEntityType, Boolean>>()

    // ==========================================================================
    // Data
    // ==========================================================================

    // My community
    val myCommunity = MutableLiveData<List<OGCommunity>>()

    // ==========================================================================
    // Init
    // ==========================================================================

    init {
        // Build feed paged list config
        val feedConfig = PagedList.Config.Builder().apply {
            // Without placeholders a PagedList holds only loaded items, so the forEach in
            // updateLikeState never meets null entries.
            setEnablePlaceholders(false)
            setPageSize(25)
        }.build()

        // Build detail paged list config
        val detailConfig = PagedList.Config.Builder().apply {
            // Same settings as the feed, kept separate so the detail lists can be tuned apart;
            // both detail lists use this one config.
            setEnablePlaceholders(false)
            setPageSize(25)
        }.build()

        // Create paged lists
        isLoading = communityRepository.isLoading()
        // LivePagedListBuilder asks the factory for a data source when the list is first observed
        // and again after each invalidate.
        feedList = LivePagedListBuilder(communityFeedDataSourceFactory, feedConfig).build()
        // Each detail factory hands the post or question it loads to updateDetailPreview.
        communityPostDetailDataSourceFactory.postUpdate = CommunityViewModelPostDetailLambda(this)
        postDetail = LivePagedListBuilder(communityPostDetailDataSourceFactory, detailConfig).build()
        communityQuestionDetailDataSourceFactory.questionUpdate = CommunityViewModelQuestionDetailLambda(this)
        questionDetail = LivePagedListBuilder(communityQuestionDetailDataSourceFactory, detailConfig).build()
    }

    // ==========================================================================
    // Functions
    // ==========================================================================

    /**
     * Load the user's community unless it is already loaded
     */
    fun loadMyCommunity() {
        // A null or empty list both count as not loaded, so a community that loaded with no
        // entries is fetched again on every call.
        if (myCommunity.value.isNullOrEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                loadMyCommunityBlock()
            }
        }
    }

    /**
     * Invalidate the post and question detail data sources
     */
    fun invalidatePostSources() {
        // The safe calls skip a factory that has made no source yet; invalidating a source makes
        // its LivePagedList build a new PagedList from a fresh source.
        communityPostDetailDataSourceFactory.dataSource?.invalidate()
        communityQuestionDetailDataSourceFactory.dataSource?.invalidate()
    }

    /**
     * Invalidate the feed data source
     */
    fun invalidateFeedSource() {
        communityFeedDataSourceFactory.dataSource?.invalidate()
    }

    /**
     * Update local paged list with like state
     */
    private fun updateLikeState(
        entityId: String,
        liked: Boolean
    ) {
        // Only items already loaded in the current feed page list are touched, and nothing happens
        // before the feed has a value; items are changed in place and no new list is sent to
        // observers.
        feedList.value?.forEach {
            when (it) {
                is OGCommunityFeedPostResult -> {
                    if (it.post.objectId == entityId) {
                        val post = it.post
                        post.liked = liked
                        // Worked values: count 5 liked gives 6, count 5 unliked gives 4, and count
                        // 0 unliked stays 0 because the decrement is skipped.
                        post.likeCount = (post.likeCount ?: 0) + (if (liked) 1 else if (post.likeCount != 0) -1 else 0)
                        it.post = post
                    }
                }
                is OGCommunityFeedQuestionResult -> {
                    if (it.question.objectId == entityId) {
                        val question = it.question
                        question.upvotedByUser = liked
                        // Because the elvis binds inside each branch, a null upvote count becomes
                        // 0 either way; a count of 3 becomes 4 when liked and 2 when unliked.
                        question.upvotes = if (liked) question.upvotes?.plus(1) ?: 0 else question.upvotes?.minus(1) ?: 0
                        it.question = question
                    }
                }
            }
        }
    }

    /**
     * Like an entity
     */
    fun likeEntity(
        entityId: String,
        type: CommunityEntityType
    ) {
        // launch returns at once, so the local like state below is applied without waiting for the
        // background call.
        viewModelScope.launch(Dispatchers.IO) {
            likeEntityBlock(entityId, type)
        }
        updateLikeState(entityId, true)
    }

    /**
     * Unlike an entity
     */
    fun unlikeEntity(
        entityId: String,
        type: CommunityEntityType
    ) {
        // As in likeEntity, the feed item is changed locally right after the background unlike
        // call is started.
        viewModelScope.launch(Dispatchers.IO) {
            unlikeEntityBlock(entityId, type)
        }
        updateLikeState(entityId, false)
    }

    /**
     * Update the detail preview with the given entity
     */
    fun updateDetailPreview(entity: CommunityEntity?) {
        // Returns at once unless a load was flagged, and clears the flag whether or not a preview
        // exists.
        if (loadingFlag.getAndSet(false)) {
            // Only an existing preview is replaced; with no current value the entity is dropped.
            detailPreview.value?.let {
                // Only keep first three answers/comments
                if (entity is OGCommunityPost) {
                    // Keeps at most three items, e.g. seven comments become the first three; the
                    // safe cast sets the field to null when the taken list is not a MutableList.
                    entity.comments = entity.comments?.take(3) as? MutableList
                }
                if (entity is OGCommunityQuestion) {
                    entity.answers = entity.answers?.take(3) as? MutableList
                }
                // The new pair keeps the entity type of the previous preview and carries the
                // trimmed entity.
                detailPreview.update(Pair(it.first, entity))
            }
        }
    }

    /**
     * Passes the type before the id to getShareUrlBlock, the reverse of this method's parameter
     * order.
     */
    fun getShareUrl(entityId: String?, type: CommunityEntityType?) {
        viewModelScope.launch(Dispatchers.IO) {
            getShareUrlBlock(type, entityId)
        }
    }

    /**
     * Passes index before position to deleteEntityBlock, the reverse of this method's own
     * parameter order.
     */
    fun deleteEntity(entityId: String, type: CommunityEntityType, params: Bundle?, position: Int?, index: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            deleteEntityBlock(entityId, type, params, index, position)
        }
    }

    /**
     * Like deleteEntity, passes index before position, followed by the reported entity.
     */
    fun reportEntity(entityId: String, type: CommunityEntityType, reason: String, entity: CommunityEntity?, position: Int?, index: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            reportEntityBlock(entityId, type, reason, index, position, entity)
        }
    }

    fun pinEntity(entityId: String, type: CommunityEntityType) {
        // Runs on viewModelScope's main dispatcher rather than IO, unlike the other actions here;
        // unpinEntity does the same.
        viewModelScope.launch {
            pinEntityBlock(entityId, type)
        }
    }

    fun unpinEntity(entityId: String, type: CommunityEntityType) {
        viewModelScope.launch {
            unpinEntityBlock(entityId, type)
        }
    }

    fun blockUser(user: OGUser, type: CommunityEntityType) {
        viewModelScope.launch(Dispatchers.IO) {
            blockUserBlock(user, type)
        }
    }

    fun loadPost(postId: String) {
        // Compares with the id the post factory last loaded, so reopening the same post does not
        // reload it; invalidatePostSources forces a reload.
        if (communityPostDetailDataSourceFactory.params.entityObjId == postId) return // same post already loaded

        viewModelScope.launch(Dispatchers.IO) {
            loadPostBlock(postId)
        }
    }

    fun loadQuestion(questionId: String) {
        // Same guard for questions, using the question factory's params.
        if (communityQuestionDetailDataSourceFactory.params.entityObjId == questionId) return // same question already loaded

        viewModelScope.launch(Dispatchers.IO) {
            loadQuestionBlock(questionId)
        }
    }

    fun editEntity(
        entityId: String,
        type: CommunityEntityType,
        body: Any,
        entity: CommunityEntity?,
        listIndex: Int?,
        index: Int?
    ) {
        // Passes index before listIndex, the reverse of this method's parameter order, with the
        // entity last.
        viewModelScope.launch(Dispatchers.IO) {
            editEntityBlock(entityId, type, body, index, listIndex, entity)
        }
    }
}
