/*
 * Runs a community search for the current account and turns the mixed server results into one
 * sorted list of posts and/or questions. It returns an empty list at once when there is no account
 * or no query. Otherwise it bumps the repository's loading counter and calls the community
 * service. It then splits the results by type, updates the repository's running result count,
 * sorts by the chosen order and drops entries the prefs mark as hidden. Any failure other than
 * cancellation is logged and yields an empty list.
 */
package life.ongo.android.app.repositories

import java.util.Collections
import kotlin.coroutines.cancellation.CancellationException
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.models.api.community.CommunityEntity
import life.ongo.android.app.models.local.community.CommunityEntityType
import life.ongo.android.app.services.retrofit.CommunityStoryTypesBody
import logging.AppLogHolder

@Suppress("CheckResult")
suspend fun fetchSearchResultsBody(
        repository: OGCommunityRepository,
        query:String?,
        page:Int,
        limit:Int,
        showPosts:Boolean,
        showQuestions:Boolean,
        isInitial:Boolean,
        sortOrder:Int
)
:List<CommunityEntity>
{
    val accountExp = OGCommunityManager.accountExp
    // These early returns run before the loading counter is touched, so they need no matching
    // decrement.
    if (accountExp.isEmpty()) return emptyList()
    val safequery = query ?: return emptyList()
    if(safequery.isEmpty())
    {
        return listOf()
    } else
    {
        // The lock on the repository guards this read-modify-write of the shared counter, and the
        // finally block undoes it on every exit, including errors and cancellation.
        synchronized(repository) { repository.mLoadingOps += 1 }
        try {
            val results = repository.communityService.fetchSearchResults(
                    accountExp,
                    safequery,
                    page,
                    limit, CommunityStoryTypesBody(emptyList())
            )
            val mapped = results.results.map {
                it.obj
            }

            ///services returns mixed types, so filter these out so that questions/posts are shown separately
            val posts = mapped.filter {
                it.communityEntityType== CommunityEntityType.POST
            }
            val questions = mapped.filter {
                it.communityEntityType== CommunityEntityType.QUESTION
            }

            // Only the shown types are counted. With 3 posts, 2 questions and only posts shown,
            // count is 3; isInitial stores 3, while a later page with a stored count of 10 gives
            // 13.
            var count = 0
            if(showPosts || showQuestions) {
                if (showPosts) {
                    count += posts.size
                }
                if (showQuestions) {
                    count += questions.size
                }
                if (isInitial) {
                    repository.communitySearchResultCount = count
                } else {
                    repository.communitySearchResultCount = repository.communitySearchResultCount + count
                }
            } else {
                // With neither type shown, the stored count is reset to 0 whatever isInitial is.
                repository.communitySearchResultCount =  count
            }
            // Posts are added before questions, but the sort below sets the final order.
            val newfeedResults = ArrayList<CommunityEntity>()
            if(showPosts)
            {
                newfeedResults.addAll(posts)
            }
            if(showQuestions)
            {
                newfeedResults.addAll(questions)
            }


            // Value 2 uses SearchResultOrder (most likes, then most replies, then newest first), 3
            // uses the reply-count comparator, and any other value uses the created-at comparator.
            when(sortOrder)
            {
                2 ->  {
                    newfeedResults.sortWith(Comparator { a, b -> SearchResultOrder(a, b) })
                }
                3 ->  {
                    if(newfeedResults.size>1) {
                        Collections.sort(newfeedResults, CommunityEntityReplyCountComparator())
                    }
                }

                else -> {
                    if(newfeedResults.size>1) {
                        Collections.sort(newfeedResults, CommunityEntityCreatedAtComparator())
                    }
                }
            }

            val hidden = repository.prefs.getHiddenObjectIds()
            // Removes every result whose underlying object id is in the hidden set; the rest keep
            // their sorted order.
            newfeedResults.removeAll(HiddenSearchResultFilter(hidden))



            return newfeedResults
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogHolder.e(e)

            return emptyList()
        } finally {
            synchronized(repository) { repository.mLoadingOps -= 1 }
        }
    }
}
