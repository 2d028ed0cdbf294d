/*
 * Declares the Retrofit endpoints for community feeds, posts, comments, questions, answers and
 * user blocking, and Retrofit generates the implementation. Each suspend call sends one HTTP
 * request that the calling coroutine awaits. Paths start with a slash, so Retrofit resolves them
 * against the host of the base URL and drops any base path. Methods with no declared return type
 * discard the body and, like those returning a model, throw HttpException on a non-2xx status,
 * while a method returning Response hands the status back to the caller instead.
 */
package life.ongo.android.app.services.retrofit

import life.ongo.android.app.models.api.community.OGAnswerResponse
import life.ongo.android.app.models.api.community.OGCommentResponse
import life.ongo.android.app.models.api.community.OGCommunity
import life.ongo.android.app.models.api.community.OGCommunityFeedResponse
import life.ongo.android.app.models.api.community.OGCommunityPost
import life.ongo.android.app.models.api.community.OGCommunityQuestion
import life.ongo.android.app.models.api.share.OGShare
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CommunityApi {

    /**
     * Returns the caller's communities as a bare JSON array; limit is sent as n, the same
     * page-size name the paged endpoints below use.
     */
    @GET("/api/community/my")
    suspend fun loadMyCommunities(@Query("n") limit: Int): List<OGCommunity>

    @POST("/api/community/account")
    suspend fun saveCommunityAccountInfo(@Body params: ExpGoalParams): ResponseBody

    /**
     * Uses POST because the story-type filter travels in the body, while page and n go in the
     * query string, so page 2 with limit 20 requests latest?page=2&n=20 for that community.
     */
    @POST("/api/community-feed/{id}/latest")
    suspend fun fetchCommunityFeed(
        @Path("id") communityId: String,
        @Body body: CommunityStoryTypesBody,
        @Query("page") page: Int,
        @Query("n") limit: Int,
    ): OGCommunityFeedResponse

    /**
     * When query is null Retrofit leaves q out entirely rather than sending an empty value; the
     * body carries the same story-type filter as the feed.
     */
    @POST("/api/community-feed/{id}/search")
    suspend fun fetchSearchResults(
        @Path("id") communityId: String,
        @Query("q") query: String?,
        @Query("page") page: Int,
        @Query("n") limit: Int,
        @Body body: CommunityStoryTypesBody,
    ): CommunitySearchResponse

    @GET("/api/newsfeed-stories/{id}")
    suspend fun fetchPost(
        @Path("id") storyId: String,
    ): OGCommunityPost

    /**
     * Like and unlike are separate endpoints rather than a toggle, so the caller picks one from
     * the state it already holds; pin and unpin follow the same pattern, as do comments, questions
     * and answers below.
     */
    @POST("/api/newsfeed-stories/{id}/like")
    suspend fun likePost(
        @Path("id") postId: String,
    )

    @POST("/api/newsfeed-stories/{id}/unlike")
    suspend fun unlikePost(
        @Path("id") postId: String,
    )

    @POST("/api/newsfeed-stories/{id}/pin")
    suspend fun pinPost(
        @Path("id") postId: String,
    )

    @POST("/api/newsfeed-stories/{id}/unpin")
    suspend fun unpinPost(
        @Path("id") postId: String,
    )

    @DELETE("/api/newsfeed-stories/{id}")
    suspend fun deletePost(
        @Path("id") postId: String,
    )

    @POST("/api/newsfeed-stories/{id}/report")
    suspend fun reportPost(
        @Path("id") postId: String,
        @Body body: ReportBody,
    )

    @POST("/api/newsfeed-stories")
    suspend fun postCommunityPost(
        @Body body: CommunityPostBody,
    )

    @PUT("/api/newsfeed-stories/{id}")
    suspend fun updatePost(
        @Path("id") postId: String,
        @Body body: CommunityTextRequest,
    )

    @GET("/api/newsfeed-stories/{id}/comments")
    suspend fun fetchComments(
        @Path("id") storyId: String,
        @Query("page") page: Int,
        @Query("n") limit: Int,
    ): OGCommentResponse

    @POST("/api/newsfeed-stories/{id}/comment")
    suspend fun postComment(
        @Path("id") postId: String,
        @Body body: CommentBody,
    )

    /**
     * Comment edits, likes and pins go to /api/comments/{id}, while deleting needs the parent
     * story id as well and reporting uses a route under newsfeed-stories, so these routes are not
     * interchangeable.
     */
    @PUT("/api/comments/{id}")
    suspend fun updateComment(
        @Path("id") commentId: String,
        @Body body: CommunityTextRequest,
    )

    @DELETE("/api/newsfeed-stories/{storyId}/comment/{commentId}")
    suspend fun deleteComment(
        @Path("storyId") postId: String,
        @Path("commentId") commentId: String,
    )

    @POST("/api/newsfeed-stories/comment/{id}/report")
    suspend fun reportComment(
        @Path("id") commentId: String,
        @Body body: ReportBody,
    )

    @POST("/api/comments/{id}/like")
    suspend fun likeComment(
        @Path("id") commentId: String,
    )

    @POST("/api/comments/{id}/unlike")
    suspend fun unlikeComment(
        @Path("id") commentId: String,
    )

    @POST("/api/comments/{id}/pin")
    suspend fun pinComment(
        @Path("id") commentId: String,
    )

    @POST("/api/comments/{id}/unpin")
    suspend fun unpinComment(
        @Path("id") commentId: String,
    )

    @GET("/api/mobile/share/newsfeed-story/{id}")
    suspend fun communityPostShare(
        @Path("id") postId: String?,
    ): OGShare

    @POST("/api/question")
    suspend fun postQuestion(
        @Body body: TitledPostBody,
    )

    @GET("/api/question/{id}")
    suspend fun fetchQuestion(
        @Path("id") questionId: String,
    ): OGCommunityQuestion

    /**
     * Questions use upvote and downvote routes where posts use like and unlike, though the method
     * names keep the like wording.
     */
    @POST("/api/question/{id}/upvote")
    suspend fun likeQuestion(
        @Path("id") questionId: String,
    )

    @POST("/api/question/{id}/downvote")
    suspend fun unlikeQuestion(
        @Path("id") questionId: String,
    )

    @POST("/api/question/{id}/pin")
    suspend fun pinQuestion(
        @Path("id") questionId: String,
    )

    @POST("/api/question/{id}/unpin")
    suspend fun unpinQuestion(
        @Path("id") questionId: String,
    )

    @DELETE("/api/question/{id}")
    suspend fun deleteQuestion(
        @Path("id") questionId: String,
    )

    // Returns the updated question.
    @PUT("/api/question/{id}")
    suspend fun updateQuestion(
        @Path("id") questionId: String,
        @Body body: QuestionUpdateBody,
    ): OGCommunityQuestion

    @POST("/api/question/{id}/report")
    suspend fun reportQuestion(
        @Path("id") questionId: String,
        @Body body: ReportBody,
    )

    @GET("/api/mobile/share/question/{id}")
    suspend fun communityQuestionShare(
        @Path("id") questionId: String?,
    ): OGShare

    /**
     * Answers are created and listed under the question id, but are edited, deleted, voted on and
     * pinned through their own answer id.
     */
    @POST("/api/question/{id}/answer")
    suspend fun postAnswer(
        @Path("id") questionId: String,
        @Body body: QuestionBody,
    )

    @GET("/api/question/{id}/answer")
    suspend fun fetchAnswers(
        @Path("id") questionId: String,
        @Query("page") page: Int,
        @Query("n") limit: Int,
    ): OGAnswerResponse

    @PUT("/api/question/answer/{id}")
    suspend fun updateAnswer(
        @Path("id") answerId: String,
        @Body body: CommunityTextRequest,
    )

    /**
     * Unlike the other deletes, this returns Response, so a non-2xx status comes back as a value
     * the caller must check with isSuccessful instead of being thrown.
     */
    @DELETE("/api/question/answer/{id}")
    suspend fun deleteAnswer(
        @Path("id") answerId: String,
    ): Response<Unit>

    @POST("/api/question/answer/{id}/upvote")
    suspend fun likeAnswer(
        @Path("id") answerId: String,
    )

    @POST("/api/question/answer/{id}/downvote")
    suspend fun unlikeAnswer(
        @Path("id") answerId: String,
    )

    @POST("/api/question/answer/{id}/pin")
    suspend fun pinAnswer(
        @Path("id") answerId: String,
    )

    @POST("/api/question/answer/{id}/unpin")
    suspend fun unpinAnswer(
        @Path("id") answerId: String,
    )

    @POST("/api/question/answer/{id}/report")
    suspend fun reportAnswer(
        @Path("id") answerId: String,
        @Body body: ReportBody,
    )

    /**
     * Blocks by user id through a general users route rather than one under community.
     */
    @POST("/api/users/block/{id}")
    suspend fun blockUser(
        @Path("id") userId: String,
    )
}
