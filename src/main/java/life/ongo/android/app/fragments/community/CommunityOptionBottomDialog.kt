/*
 * A bottom sheet that builds the list of actions the current user may take on one community entity
 * and shows them grouped into sections. The entity's author id, type and pinned flag come from the
 * fragment arguments, and admin rights come from the permission view model. Options are first
 * collected into one flat list, then split into admin, user and creator sections for
 * CommunityAdapter. Clicks go through OptionClickHandler, which gets this sheet, and the chosen
 * option reaches optionsListener. Closing the sheet in any way also dismisses that listener.
 */
package life.ongo.android.app.fragments.community

import ui.adapters.CommunityAdapter
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as ProgressOverlay
import app.ui.databinding.AbstractRecyclerBinding
import life.ongo.android.app.OGApplication
import life.ongo.android.app.adapters.community.CommunityViewHolderListener.DisplaySection
import life.ongo.android.app.adapters.community.CommunityViewHolderListener.Option
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.local.community.CommunityEntityType
import life.ongo.android.app.viewmodels.CommunityPermissionViewModel
import app.community.CommunitySection

/**
 * Show bottom sheet for Community Options
 */
class CommunityOptionBottomDialog : ProgressOverlay() {

    private lateinit var permissionViewModel: CommunityPermissionViewModel
    /**
     * Just another name for optionsListener, so both always refer to the same object.
     */
    private val dialog: CommunityOptionsDialog? get() = optionsListener
    private lateinit var binding: AbstractRecyclerBinding

    /** Where the chosen option goes (CommunityOptionsHandler). */
    var optionsListener: CommunityOptionsDialog? = null

    /** Hides the sheet while the report reason is chosen. */
    fun hide() {
        super.getDialog()?.hide()
    }

    companion object {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // onViewCreated reads permissionViewModel, so it depends on onCreateDialog having run
        // first and set this lateinit field.
        permissionViewModel = OGApplication.ogComponent.communityPermissionViewModel.get()
        // The style is set before super.onCreateDialog so that the dialog it builds uses the
        // BottomSheetModal theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetModal)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_community_option, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments all three values are null: the entity type then matches nothing, and
        // isPinned is handled as not pinned.
        val userId = arguments?.getString("Arg: User Id")
        val entityType = arguments?.getString("Arg: Entity Type")
        val isPinned = arguments?.getBoolean("Arg: Post Pinned")

        // An unknown or missing type string gives null, which makes the entity not pinnable.
        val community = CommunityEntityType.values().firstOrNull { it.value == entityType }

        val isPinnable = community == CommunityEntityType.POST || community == CommunityEntityType.QUESTION
        // The elvis operator binds looser than ==, so this reads as communityEngagement ?: (false
        // == true); a null permissions object or flag therefore means not admin.
        val isAdmin = permissionViewModel.permissions?.communityEngagement ?: false == true
        val isCreator = userId == OGUser.currentUserId

        // Options flow
        val options = mutableListOf<Option>().apply {

            if (isAdmin && isPinnable) {
                // A null pinned flag counts as unpinned, so PIN is offered.
                val pinOption = if (isPinned == true) Option.UNPIN else Option.PIN
                add(pinOption)
            }

            // The last option is DELETE for the creator and REPORT for everyone else. For example,
            // an admin who did not write a pinned post gets UNPIN, DELETE, BLOCK, REPORT; a plain
            // non-author gets BLOCK, REPORT; and an author gets EDIT, DELETE, with PIN or UNPIN
            // first if they are also an admin.
            val destructive = if (isCreator) {
                add(Option.EDIT)
                Option.DELETE
            } else {
                if (isAdmin) {
                    add(Option.DELETE)
                }
                add(Option.BLOCK)
                Option.REPORT
            }
            add(destructive)
        }
        val optionSection = mutableListOf<CommunitySection>().apply {
            // Admin
            val adminOptions = options.filter {
                // DELETE goes in the admin section only when an admin removes someone else's
                // entity; an author's own DELETE goes in the creator section, so it never shows
                // twice.
                it == Option.PIN || it == Option.UNPIN || (it == Option.DELETE && isAdmin && !isCreator)
            }
            // Sections with no options are left out, so a plain non-author sees only the user
            // section.
            if (adminOptions.isNotEmpty()) {
                add(CommunitySection(DisplaySection.ADMIN, adminOptions))
            }

            // User
            val userOptions = options.filter {
                it == Option.BLOCK || it == Option.REPORT || it == Option.EDIT
            }
            if (userOptions.isNotEmpty()) {
                add(CommunitySection(DisplaySection.USER, userOptions))
            }

            // Creator
            val creatorOptions = options.filter {
                it == Option.DELETE && isCreator
            }
            if (creatorOptions.isNotEmpty()) {
                add(CommunitySection(DisplaySection.CREATOR, creatorOptions))
            }
        }

        // Setup adapter
        val listener = OptionClickHandler(this@CommunityOptionBottomDialog)
        val adapter = CommunityAdapter(optionSection, listener, 3)
        binding.apply {
            recyclerView.adapter = adapter
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Dismissing the sheet also dismisses the options listener, so the two close together.
        this.dialog?.dismiss()
        super.onDismiss(dialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling, for example with back or by tapping outside, closes the options listener the
        // same way.
        this.dialog?.dismiss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The user image argument is copied into the saved state under the same key.
        val image = arguments?.getString("Arg: User Image")
        outState.putString("Arg: User Image", image)

        super.onSaveInstanceState(outState)
    }
}
