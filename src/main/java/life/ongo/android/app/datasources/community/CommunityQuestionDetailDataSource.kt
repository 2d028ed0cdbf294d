/*
 * Builds one page of a question's detail thread by overriding loadResults from
 * CommunityDetailDataSource: page 1 starts with the question itself, and every page then takes its
 * answers. The optional questionUpdate callback gets the fetched question each time page 1 loads,
 * before it is added. Failures are logged and produce an empty page.
 */
package life.ongo.android.app.datasources.community

import life.ongo.android.app.models.api.community.CommunityEntity
import life.ongo.android.app.models.api.community.OGCommunityQuestion
import life.ongo.android.app.repositories.OGCommunityRepository
import logging.AppLogHolder

class CommunityQuestionDetailDataSource constructor(
    repository: OGCommunityRepository,
    params: CommunityDetailDataSourceParams,
    val questionUpdate: ((OGCommunityQuestion) -> Unit)?
): CommunityDetailDataSource(repository, params) {

    override suspend fun loadResults(page: Int, loadSize: Int): List<CommunityEntity> {
        // Without a non-empty question id there is nothing to fetch, so the page is empty.
        val questionId: String = params.entityObjId?.takeIf { it.isNotEmpty() } ?: return emptyList()
        try {
            val entities = arrayListOf<CommunityEntity>()

            // The question itself leads the first page only
            if (page == 1) {
                val question = communityRepository.fetchQuestion(questionId = questionId)
                question?.question?.let { theQuestion: OGCommunityQuestion ->
                    questionUpdate?.invoke(theQuestion)
                }
                // A null response or question throws here; the catch turns that into an empty
                // page, so no answers are returned for page 1 either.
                entities.add(question!!.question!!)
            }
            // Answers use the same page number as the outer paging, with loadSize passed as the
            // limit.
            entities.addAll(communityRepository.fetchAnswers(questionId = questionId, page = page, limit = loadSize))
            return entities
        } catch (e: Exception) {
            AppLogHolder.e()
        }
        return emptyList()
    }
}
