/*
 * Gives community screens shared behaviour: it builds the edit, delete, report and attachment
 * dialogs, routes like and upvote changes to the view model, and opens profiles from avatars.
 * Subclasses supply the view model, which must be assigned before onViewCreated, because that
 * method subscribes to five of its events using the view's lifecycle. Dialog buttons pass their
 * work to separate listener classes, which receive this fragment, a view model and the entity's
 * ids. The edit dialog keeps its Save button's enabled state in step with two text fields through
 * shared boolean holders. The companion holds the pin or unpin result snackbar and the Save button
 * rule, and the instance method of the same name forwards to that rule.
 */
package life.ongo.android.app.fragments.community

import life.ongo.android.app.activities.DialogOptionClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import life.ongo.android.app.models.api.common.OGUser
import app.community.CommunityDisplayConfig
import app.community.CommunityFeedListener
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.EditTextPairBinding
import com.telvora.android.ui.dialog.DrawerMenuActionDialog
import com.telvora.android.ui.dialog.OGDrawerAction
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.extensions.SnackbarIcon
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.models.api.community.CommunityEntity
import life.ongo.android.app.models.local.community.CommunityEntityType
import life.ongo.android.app.viewmodels.CommunityViewModel
import kotlin.jvm.internal.Ref
import life.ongo.android.app.extensions.showSnackbar
import life.ongo.android.app.extensions.openUrl
import life.ongo.android.app.extensions.showErrorDialog

abstract class CommunityBaseFragment : Fragment(), CommunityFeedListener, CommunityDisplayConfig {
    /**
     * Set by the subclass; because it is lateinit, reading it before assignment throws
     * UninitializedPropertyAccessException, and onViewCreated reads it.
     */
    lateinit var viewModel: CommunityViewModel
    /**
     * Cleared to null by CommunityOptionsHandler.dismiss.
     */
    var dialogListener: CommunityOptionBottomDialog? = null
    /**
     * While this is non-null, CommunityOptionsHandler does not open another report sheet.
     */
    var reportDialog: CommunityReportSheet? = null

    /**
     * Has no default behaviour; subclasses override it to react to a change of entity type.
     */
    open fun onEntityTypeChanged(entityType: CommunityEntityType) {}

    /**
     * Each string of the attachment options array becomes a drawer action with only its title set,
     * and the list falls back to empty when the fragment has no context. The user's pick goes to
     * AttachmentDialogListener, which is given this fragment.
     */
    open fun showAttachmentDialog() {
        val choices = context?.resources?.getTextArray(R.array.community_attachment_options)
            ?.map { OGDrawerAction(null, it.toString(), null) }
            ?: listOf()
        DrawerMenuActionDialog(
            requireContext(),
            choices,
            R.string.community_attachment_title,
            AttachmentDialogListener(this)
        ).show()
    }

    /**
     * Only the Delete button acts, passing every argument on to CommunityDeleteListener. The view
     * model is a parameter rather than this fragment's own, so a caller can pass another
     * fragment's, as CommunityOptionsHandler does.
     */
    fun showDeleteDialog(
        bundle: Bundle?,
        extraId: Int?,
        extraIndex: Int?,
        entityId: String,
        entityType: CommunityEntityType,
        viewModel: CommunityViewModel
    ) {
        // show delete dialog
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.community_delete_dialog_title)
            .setMessage(R.string.community_delete_dialog_message)
            .setPositiveButton(
                R.string.delete,
                CommunityDeleteListener(bundle, extraId, extraIndex, entityId, entityType, viewModel)
            )
            .setNegativeButton(R.string.cancel, DialogOptionClickListener(4))
            .create()
            .show()
    }

    fun showEditDialog(
        entityId: String,
        entityType: CommunityEntityType,
        viewModel: CommunityViewModel,
        bundle: Bundle?,
        entity: CommunityEntity?,
        extraId: Int?,
        extraIndex: Int?
    ) {
        // The title joins the edit label with the entity type's toString(), separated by a space.
        val entityName = entityType.toString()
        val title = getString(R.string.community_entity_option_edit)
        val inflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<EditTextPairBinding>(
            inflater,
            R.layout.dialog_community_edit,
            null,
            false
        )
        // Only QUESTION shows and fills the second (title) field; ANSWER changes only which
        // analytics event is sent.
        val isQuestion = entityType == CommunityEntityType.QUESTION
        val isNewQuestion = entityType == CommunityEntityType.ANSWER
        val argumentText = bundle?.getString("textDescription")
        val argumentQuestionTitle = bundle?.getString("questionTitle")
        // These mutable holders are shared with both text watchers below, so a change in either
        // field updates a flag the other watcher also holds. Trimming makes whitespace-only text
        // count as empty.
        val firstHasText = Ref.BooleanRef()
        firstHasText.element = argumentText != null && argumentText.trim().isNotEmpty()
        val secondHasText = Ref.BooleanRef()
        secondHasText.element =
            argumentQuestionTitle != null && argumentQuestionTitle.trim().isNotEmpty()
        binding.firstEdit.setText(argumentText)
        // Puts the cursor at the end of the prefilled text, or at 0 when there is none.
        binding.firstEdit.setSelection(argumentText?.length ?: 0)
        if (isQuestion) {
            binding.isQuestion = true
            binding.secondEdit.setText(argumentQuestionTitle)
            AnalyticsTracker.trackEvent("question-details-edit-question-pressed", mapOf("question" to entityId))
        } else if (isNewQuestion) {
            // With a parent id, the answer event carries both the question and answer ids; without
            // one, it is sent with no properties.
            val parentId = bundle?.getString("parentId")
            if (parentId != null) {
                AnalyticsTracker.trackEvent(
                    "question-details-edit-answer-pressed",
                    mapOf("question" to parentId, "answer" to entityId)
                )
            } else {
                AnalyticsTracker.trackEvent("question-details-edit-answer-pressed", null)
            }
        }
        val dialog = AlertDialog.Builder(
            requireContext()
        )
            .setTitle("$title $entityName")
            .setView(binding.root)
            .setPositiveButton(
                R.string.save,
                CommunityEditSaveListener(
                    binding,
                    entity,
                    isQuestion,
                    this,
                    viewModel,
                    entityId,
                    entityType,
                    extraId,
                    extraIndex
                )
            )
            .setNegativeButton(R.string.cancel, DialogOptionClickListener(6))
            .create()
        dialog.show()
        // getButton returns the button only once the dialog has been shown, so the initial Save
        // state is set after show().
        updatePositiveButton(dialog, isQuestion, firstHasText.element, secondHasText.element)
        // The two watchers get the flag holders in swapped order, with indexes 0 and 1, so each
        // watcher receives its own field's flag first.
        binding.firstEdit.addTextChangedListener(
            SubmitEnableTextWatcher(
                firstHasText,
                secondHasText,
                binding,
                this,
                dialog,
                isQuestion,
                0
            )
        )
        binding.secondEdit.addTextChangedListener(
            SubmitEnableTextWatcher(
                secondHasText,
                firstHasText,
                binding,
                this,
                dialog,
                isQuestion,
                1
            )
        )
    }

    /**
     * ReportReasonClickListener receives the position of the tapped reason, together with the ids,
     * extras and this fragment.
     */
    fun showReportDialog(
            entityId: String,
            entityType: CommunityEntityType,
            viewModel: CommunityViewModel,
            entity: CommunityEntity?,
            extraId: Int?,
            extraIndex: Int?
        ) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.community_report_dialog_title)
            .setItems(
                R.array.community_report_reasons,
                ReportReasonClickListener(viewModel, entityId, entityType, entity, extraId, extraIndex, this)
            )
            .setNegativeButton(R.string.cancel, DialogOptionClickListener(5))
            .create()
            .show()

        // The event is tracked as soon as the dialog opens, whatever the user then picks. POST
        // maps to the key "newsfeed_story" and QUESTION to "question", so a post with id "p1"
        // sends {"newsfeed_story": "p1"}; any other type sends no properties.
        val entityTypeId = when (entityType) {
            CommunityEntityType.POST -> "newsfeed_story"
            CommunityEntityType.QUESTION -> "question"
            else -> null
        }
        val properties = if (entityTypeId != null) {
            mapOf(entityTypeId to entityId)
        } else {
            null
        }
        AnalyticsTracker.trackEvent("community-feed-select-report", properties)
    }

    /**
     * Likes when liked is true and unlikes otherwise. onUpvoteChanged routes here too, so upvotes
     * and likes share the same view model calls.
     */
    fun onLikeChanged(entityId: String, entityType: CommunityEntityType, liked: Boolean) {
        if (liked) {
            viewModel.likeEntity(entityId, entityType)
        } else {
            viewModel.unlikeEntity(entityId, entityType)
        }
    }

    override fun onUserSelected(userId: String) {
        // The member's own avatar opens the profile tab; another member's opens their profile
        // (ProfileFragment's "Arg : User Id"), where they can be reported or blocked.
        if (userId == OGUser.currentUserId) {
            (activity as? OGActivity)?.let { it.bottomNavigationView.selectedItemId = R.id.profileFragment }
        } else {
            findNavController().navigate(R.id.profileFragment, bundleOf("Arg : User Id" to userId))
        }
    }
    /**
     * Nothing happens here unless a subclass overrides it.
     */
    override fun onPairSelected(id: String?, entityType: String?) {}

    override fun onUpvoteChanged(entityId: String, type: CommunityEntityType, upvoted: Boolean) {
        onLikeChanged(entityId, type, upvoted)
    }

    /**
     * Observing with viewLifecycleOwner ties each subscription to the view, so the subscriptions
     * stop when the view is destroyed and are made again on the next onViewCreated. Each handler
     * is given this fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.shareEvent.observe(
            viewLifecycleOwner,
            BlockSuccessHandler(this)
        )
        viewModel.deleteEvent.observe(
            viewLifecycleOwner,
            DeleteSuccessHandler(this)
        )
        viewModel.blockEvent.observe(
            viewLifecycleOwner,
            ReportSuccessHandler(this)
        )
        viewModel.errorEvent.observe(
            viewLifecycleOwner,
            PinSnackbarHandler(this)
        )
        viewModel.navigationEvent.observe(
            viewLifecycleOwner,
            UnpinSnackbarHandler(this)
        )
    }

    /**
     * Does nothing here; onCommentClick relies on a subclass override to open anything.
     */
    override fun onEntityAction(entityId: String, type: String, id: Int?) {}

    /** A comment button opens its post or question, where its comments are. */
    override fun onCommentClick(objectId: String?, type: CommunityEntityType?) {
        // A null id is ignored. QUESTION maps to "question", and every other type, including null,
        // maps to "newsfeed-story".
        if (objectId != null) onEntityAction(objectId, if (type == CommunityEntityType.QUESTION) "question" else "newsfeed-story", null)
    }

    /** Save works once the fields the edit needs have text. */
    fun updatePositiveButton(dialog: AlertDialog, isQuestion: Boolean, firstHasText: Boolean, secondHasText: Boolean) {
        // Forwards to the companion version, which holds the rule.
        Companion.updatePositiveButton(dialog, isQuestion, firstHasText, secondHasText)
    }

    /** A link in a post, comment or answer opens in the app that handles it. */
    fun linkClicked(url: String?) {
        // A null url is ignored.
        if (url != null) openUrl(url)
    }

    /** A message with a button that closes it. */
    fun showDialog(title: String, message: String) {
        showErrorDialog(title, message)
    }

    companion object {
        /**
         * wasPinned picks the pin or the unpin wording, and pinnedSuccess picks between the
         * message and the error text and sets the icon. For example, wasPinned=false with
         * pinnedSuccess=false shows community_unpin_error with a WARNING icon. The entity type's
         * string fills the message's format argument. Nothing is shown when the activity is not an
         * OGActivity, which includes a detached fragment whose activity is null.
         */
        fun showPinSnackbar(
            fragment: CommunityBaseFragment,
            entityType: CommunityEntityType,
            wasPinned: Boolean,
            pinnedSuccess: Boolean
        ) {
            val message: Int = if (wasPinned) {
                if (pinnedSuccess) R.string.community_pin_message else R.string.community_pin_error
            } else {
                if (pinnedSuccess) R.string.community_unpin_message else R.string.community_unpin_error
            }
            val type = if (pinnedSuccess) SnackbarIcon.SUCCESS else SnackbarIcon.WARNING
            val messageText = fragment.getString(message, entityType.toString())
            val activity = fragment.activity as? OGActivity
            if (activity != null) {
                activity.showSnackbar(R.id.ogActivityTop, messageText, false, type, dismissible = true)
            }
        }

        /**
         * Non-questions need only the first field, while questions need both. For example, a
         * question with body text but a blank title gives false, and an answer with body text
         * gives true.
         */
        fun updatePositiveButton(
            dialog: AlertDialog,
            isQuestion: Boolean,
            firstHasText: Boolean,
            secondHasText: Boolean
        ) {
            val btn = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            var enable = firstHasText
            if (isQuestion) {
                enable = secondHasText && firstHasText
            }
            btn.isEnabled = enable
        }
    }
}
