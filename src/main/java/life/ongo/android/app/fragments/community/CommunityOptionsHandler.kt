/*
 * Carries out an option picked from a community item's option sheet. Reporting opens a report
 * sheet stored on the base fragment, and blocking asks for confirmation first. Pinning either pins
 * through the view model or, when the repository already records a pinned post, navigates to a
 * replacement dialog. Edit, delete and unpin go to the report listener fragment with the entity
 * and extras when the listener, the entity and extraIndex are all present; otherwise they go to
 * the base fragment with no entity or extras. dismiss clears the base fragment's dialogListener.
 */
package life.ongo.android.app.fragments.community

import life.ongo.android.app.activities.DialogOptionClickListener
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import app.community.CommunityDisplayConfig
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.adapters.community.CommunityViewHolderListener.Option
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.community.CommunityEntity
import life.ongo.android.app.models.local.community.CommunityEntityType

class CommunityOptionsHandler(
    private val baseFragment: CommunityBaseFragment,
    private val hostFragment: CommunityOptionBottomDialog,
    private val user: OGUser,
    private val entityType: CommunityEntityType,
    private val entityId: String,
    private val reportListener: CommunityDisplayConfig?,
    private val bundle: Bundle?,
    private val entity: CommunityEntity?,
    private val extraId: Int?,
    private val extraIndex: Int?
) : CommunityOptionsDialog {
    /**
     * No-op: this class does nothing with reason changes.
     */
    override fun onReasonChanged(reason: String) {
    }

    override fun onOptionSelected(option: Option) {
        when (option) {
            // While the base fragment already holds a report sheet, a repeat REPORT does nothing.
            // Otherwise the new sheet is stored on the base fragment before it is shown, and that
            // stored reference is what blocks a second sheet.
            Option.REPORT -> if (this.baseFragment.reportDialog == null) {
                val reportDialog = CommunityReportSheet()
                reportDialog.callback = CommunityReportCallback(baseFragment, entityId, entityType, entity, extraId, extraIndex)

                baseFragment.reportDialog = reportDialog
                // Shown through the fragment manager of the host sheet's activity, under a fixed
                // tag.
                baseFragment.reportDialog?.show(
                    hostFragment.requireActivity()
                        .supportFragmentManager, "Community Report Bottom Dialog"
                )
            }

            Option.BLOCK -> {
                val viewModel = baseFragment.viewModel
                // Only the Block button acts, through ConfirmDeleteListener, which gets the user,
                // the entity type and the base fragment's view model.
                AlertDialog.Builder(baseFragment.requireContext())
                    .setTitle(R.string.community_block_dialog_title)
                    .setMessage(R.string.community_block_dialog_message)
                    .setPositiveButton(R.string.block, ConfirmDeleteListener(user, entityType, viewModel))
                    .setNegativeButton(R.string.cancel, DialogOptionClickListener(3))
                    .create()
                    .show()
            }

            Option.PIN -> {
                // When the repository already records a pinned post, the user chooses a
                // replacement on a separate dialog, which receives entityId and the type's value
                // string. Otherwise the entity is pinned right away.
                val pinPostExists = baseFragment.viewModel.communityRepository.communityPinnedPostExists
                if (pinPostExists) {
                    val navController = hostFragment.findNavController()
                    val arguments = Bundle()
                    arguments.putString("entityId", entityId)
                    arguments.putString("entityType", entityType.value)
                    navController.navigate(R.id.communityPinReplacementDialogFragment, arguments, null, null)
                } else {
                    baseFragment.viewModel.pinEntity(entityId, entityType)
                }
            }

            else -> {
                // This path needs the listener, the entity and extraIndex all non-null, although
                // extraId may still be null. The actions then run on the listener fragment using
                // that fragment's own view model.
                if (reportListener != null && entity != null && extraIndex != null) {
                    // The listener is always a community fragment
                    val listenerFragment = reportListener as CommunityBaseFragment
                    when (option) {
                        Option.EDIT -> listenerFragment.showEditDialog(
                            entityId,
                            entityType,
                            listenerFragment.viewModel,
                            bundle,
                            entity,
                            extraId,
                            extraIndex
                        )

                        Option.DELETE -> {
                            val viewModel = listenerFragment.viewModel
                            listenerFragment.showDeleteDialog(
                                bundle,
                                extraId,
                                extraIndex,
                                entityId,
                                entityType,
                                viewModel
                            )
                        }

                        Option.REPORT -> listenerFragment.showReportDialog(entityId, entityType, listenerFragment.viewModel, entity, extraId, extraIndex)

                        Option.UNPIN -> listenerFragment.viewModel.unpinEntity(entityId, entityType)

                        else -> {
                        }
                    }
                    // Returning here keeps the same option from also running on the base fragment
                    // below.
                    return
                }
                // This fallback runs when any input of the listener path is missing: the same
                // actions run on the base fragment, with no entity or extras.
                when (option) {
                    Option.EDIT -> baseFragment.showEditDialog(entityId, entityType, baseFragment.viewModel, bundle, null, null, null)

                    Option.DELETE -> baseFragment.showDeleteDialog(bundle, null, null, entityId, entityType, baseFragment.viewModel)

                    Option.REPORT -> baseFragment.showReportDialog(entityId, entityType, baseFragment.viewModel, null, null, null)

                    Option.PIN -> baseFragment.viewModel.pinEntity(entityId, entityType)

                    Option.UNPIN -> baseFragment.viewModel.unpinEntity(entityId, entityType)

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Only the base fragment's reference is cleared; the sheet itself is not closed here.
     */
    override fun dismiss() {
        baseFragment.dialogListener = null
    }

}
