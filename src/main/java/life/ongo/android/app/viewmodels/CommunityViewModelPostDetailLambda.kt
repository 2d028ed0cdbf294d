/*
 * Wraps the view model as a function object that forwards each post it receives to
 * updateDetailPreview.
 */
package life.ongo.android.app.viewmodels

import life.ongo.android.app.models.api.community.OGCommunityPost

class CommunityViewModelPostDetailLambda(private val viewModel: CommunityViewModel) :
    Function1<OGCommunityPost, Unit> {

    override fun invoke(it: OGCommunityPost) {
        viewModel.updateDetailPreview(it)
    }
}
