/*
 * Wraps the view model as a function object that forwards each question it receives to
 * updateDetailPreview.
 */
package life.ongo.android.app.viewmodels

import life.ongo.android.app.models.api.community.OGCommunityQuestion

class CommunityViewModelQuestionDetailLambda(private val viewModel: CommunityViewModel) :
    Function1<OGCommunityQuestion, Unit> {

    override fun invoke(it: OGCommunityQuestion) {
        viewModel.updateDetailPreview(it)
    }
}
