/*
 * Gives the question detail factory new params for questionId, invalidates its current data source
 * if one exists, then signals a QUESTION refresh.
 */
package life.ongo.android.app.viewmodels

import life.ongo.android.app.datasources.community.CommunityDetailDataSourceParams
import life.ongo.android.app.models.local.community.CommunityEntityType

fun CommunityViewModel.loadQuestionBlock(questionId: String) {
    questionDetailDataSourceFactory.params = CommunityDetailDataSourceParams(questionId)
    questionDetailDataSourceFactory.dataSource?.invalidate()
    feedRefresh.postValue(CommunityEntityType.QUESTION)
}
