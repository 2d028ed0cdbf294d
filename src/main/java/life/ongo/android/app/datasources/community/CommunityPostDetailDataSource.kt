/*
 * Builds one page of a post's detail thread as CommunityEntity items by overriding loadResults
 * from CommunityDetailDataSource: page 1 starts with the post, and every page then takes its
 * comments. The optional postUpdate callback gets the fetched post whenever page 1 loads. Any
 * exception is logged and the page comes back empty.
 */
package life.ongo.android.app.datasources.community

import life.ongo.android.app.models.api.community.CommunityEntity
import life.ongo.android.app.models.api.community.OGCommunityPost
import life.ongo.android.app.repositories.OGCommunityRepository
import logging.AppLogHolder

class CommunityPostDetailDataSource constructor(
    repository: OGCommunityRepository,
    params: CommunityDetailDataSourceParams,
    val postUpdate: ((OGCommunityPost) -> Unit)?
): CommunityDetailDataSource(repository, params) {
    override suspend fun loadResults(page: Int, loadSize: Int): List<CommunityEntity> {
        // A null or empty entity id gives an empty page without any repository call.
        val postId: String = params.entityObjId?.takeIf { it.isNotEmpty() } ?: return emptyList()
        try {
            val entities = arrayListOf<CommunityEntity>()

            // The post itself leads the first page only
            if (page == 1) {
                val post = communityRepository.fetchPost(postId = postId)
                post?.post?.let { theQuestion: OGCommunityPost ->
                    postUpdate?.invoke(theQuestion)
                }
                // If the response or its post is null, this throws, and the catch below logs it
                // and empties the whole page, comments included.
                entities.add(post!!.post!!)
            }
            // The page number and loadSize go straight to the comment fetch as page and limit.
            entities.addAll(communityRepository.fetchComments(postId = postId, page = page, limit = loadSize))
            return entities
        } catch (e: Exception) {
            AppLogHolder.e()
        }
        return emptyList()
    }
}
