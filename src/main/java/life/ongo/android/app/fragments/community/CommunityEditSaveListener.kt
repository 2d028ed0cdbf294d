/*
 * Saves an edit from a two-field text dialog when its button is pressed. The body text from
 * mFirstEdit is copied into the local comment or answer model, wrapped in a request body, and
 * passed with the entity's identifiers to CommunityViewModel.editEntity. When hasTitle is set, the
 * request also carries mSecondEdit as the title. The soft keyboard is hidden before the view model
 * call.
 */
package life.ongo.android.app.fragments.community

import android.content.Context
import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager
import app.ui.databinding.EditTextPairBinding
import life.ongo.android.app.models.api.community.CommunityEntity
import life.ongo.android.app.models.api.community.OGCommunityAnswer
import life.ongo.android.app.models.api.community.OGCommunityComment
import life.ongo.android.app.models.local.community.CommunityEntityType
import life.ongo.android.app.services.retrofit.CommunityTextRequest
import life.ongo.android.app.services.retrofit.QuestionUpdateBody
import life.ongo.android.app.viewmodels.CommunityViewModel

class CommunityEditSaveListener(
    val binding: EditTextPairBinding,
    val item: CommunityEntity?,
    val hasTitle: Boolean,
    val fragment: CommunityBaseFragment,
    val viewModel: CommunityViewModel,
    val entityId: String,
    val entityType: CommunityEntityType,
    val parentId: Int?,
    val replyToId: Int?
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val editStringLocal = binding.mFirstEdit.text.toString()

        // The model is updated in place with the new text before the request is sent. Items of any
        // other type, or null, are left unchanged, and for a comment the write is skipped if its
        // comment field is null.
        if (item is OGCommunityComment)
            item.comment?.text = editStringLocal
        if (item is OGCommunityAnswer)
            item.text = editStringLocal

        val request: Any

        // Untitled entities send only the text, while titled ones send both fields as a
        // QuestionUpdateBody.
        if (!hasTitle) {
            request = CommunityTextRequest(editStringLocal)
        } else {
            val titleStringLocal = binding.mSecondEdit.text.toString()
            request = QuestionUpdateBody(title = titleStringLocal, text = editStringLocal)
        }

        (fragment.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
            binding.mFirstEdit.windowToken, 0
        )

        viewModel.editEntity(
            entityId = entityId,
            entityType,
            request,
            item,
            parentId,
            replyToId
        )
    }
}
