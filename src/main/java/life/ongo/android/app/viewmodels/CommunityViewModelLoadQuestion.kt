package life.ongo.android.app.viewmodels

import life.ongo.android.app.datasources.community.CommunityDetailDataSourceParams
import life.ongo.android.app.models.local.community.CommunityEntityType

fun CommunityViewModel.loadQuestion(questionId: String) {
    questionDetailDataSourceFactory.setParams(CommunityDetailDataSourceParams(questionId))
    // Invalidate only after setParams; a source not yet created is skipped.
    questionDetailDataSourceFactory.dataSource?.invalidate()
    feedRefresh.value = CommunityEntityType.QUESTION
}
