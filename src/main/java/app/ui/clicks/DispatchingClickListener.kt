package app.ui.clicks

import android.view.View

import androidx.navigation.NavController
import androidx.navigation.findNavController










import kotlin.collections.mapOf
import android.os.Bundle
import app.ui.databinding.CommunityBinding
import ui.adapters.CommunityAdapter
import life.ongo.android.app.adapters.community.holder.CommunityAnswerViewHolder
import life.ongo.android.app.adapters.community.holder.CommunityFooterViewHolder
import life.ongo.android.app.adapters.home.holder.HomeInfoViewHolder
import life.ongo.android.app.fragments.community.CommunitySearchToEntityAction
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.community.CommunityEntity
import life.ongo.android.app.models.api.community.OGCommunityAnswer
import life.ongo.android.app.models.api.community.OGCommunity
import life.ongo.android.app.models.api.home.OGHomeCardProgramCarouselSession
import life.ongo.android.app.models.api.home.OGUserNotification
import life.ongo.android.app.models.local.community.CommunityEntityType
import life.ongo.android.app.fragments.home.HomeFragmentDirections
import downloadlist.DownloadListAdapter
import life.ongo.android.app.downloads.SessionDownload
import life.ongo.android.app.downloads.SessionDownloadState
import life.ongo.android.app.fragments.settings.DownloadSettingsFragment
import life.ongo.android.app.fragments.settings.DownloadSettingsToSessionOverviewAction
import android.net.Uri

import life.ongo.android.app.managers.AnalyticsTracker




import life.ongo.android.app.extensions.safeNavigate
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.AppBarConfiguration as NavConfig

/**
 * Click listener shared by many views; [kind] selects the action and
 * [primary] and [secondary] hold the objects that action works on.
 */
class DispatchingClickListener(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val kind: Int,
) : View.OnClickListener {
    /**
     * Each kind fixes the runtime types of primary and secondary, so a listener built with the
     * wrong pair throws ClassCastException only when clicked. Kinds 22, 23, 26 and 27 also need
     * the clicked view, because they use view!! to find the NavController.
     */
    override fun onClick(view: View?) {
        when (kind) {
        0 -> NavigationUI.navigateUp(primary as NavController, secondary as NavConfig, )
        16 -> {
            val binding = primary as CommunityBinding
            val adapter = secondary as CommunityAdapter
            // A binding with no community item sends no callback.
            binding.community?.let { (adapter.listener as ((OGCommunity) -> Unit)?)?.invoke(it) }
        }
        17 -> {
            val answer = primary as OGCommunityAnswer?
            val holder = secondary as CommunityAnswerViewHolder
            // Nothing happens when the answer or its objectId is null.
            answer?.objectId?.let { objectId ->
                val owner = answer.owner
                // Parent id and text are passed only when the answer's owner is the current user.
                // For everyone else the dialog gets null extras.
                val extras = if (owner?.objectId == OGUser.currentUserId) {
                    Bundle().apply {
                        putString("parentId", answer.questionId)
                        putString("textDescription", answer.text)
                    }
                } else {
                    null
                }
                holder.showOptionsDialog(
                    objectId,
                    CommunityEntityType.ANSWER,
                    answer.owner,
                    extras,
                    answer,
                    holder.adapterPosition,
                    holder.position,
                    holder.displayConfig,
                )
            }
        }
        20 -> {
            val holder = primary as CommunityFooterViewHolder
            val item = secondary as CommunityEntity
            val entityType = item.communityEntityType
            // Other entity types are ignored: there is no navigation and no analytics event.
            if (entityType == CommunityEntityType.POST || entityType == CommunityEntityType.QUESTION) {
                // The route type uses "newsfeed-story" while the analytics key below uses
                // "newsfeed_story". The two strings differ on purpose and must not be merged.
                val type = if (entityType == CommunityEntityType.QUESTION) "question" else "newsfeed-story"
                val entityId = item.communityEntityObj.objectId
                val action = CommunitySearchToEntityAction(entityId, type)
                // Navigation runs before tracking, so if navigate throws, the event is not sent.
                holder.binding.root.findNavController().navigate(action)
                AnalyticsTracker.trackEvent(
                    "community-search-select-result",
                    mapOf((if (entityType == CommunityEntityType.QUESTION) "question" else "newsfeed_story") to entityId),
                )
            }
        }
        21 -> {
            val sessionDownload = primary as SessionDownload
            val adapter = secondary as DownloadListAdapter
            // Only completed downloads open the overview, so isDownloaded below is always true.
            // The listener must be a DownloadSettingsFragment or the cast throws.
            if (sessionDownload.state == SessionDownloadState.COMPLETE) {
                adapter.listener?.let { listener ->
                    val fragment = listener as DownloadSettingsFragment
                    AnalyticsTracker.trackEvent("settings-downloads-select-session", mapOf("session" to sessionDownload.sessionId))
                    val sessionId = sessionDownload.sessionId
                    val isSingle = sessionDownload.isSingle
                    val isDownloaded = sessionDownload.state == SessionDownloadState.COMPLETE
                    val action = DownloadSettingsToSessionOverviewAction(sessionId, "", null, null, isSingle, isDownloaded, false, false)
                    fragment.findNavController().safeNavigate(action)
                }
            }
        }
        22 -> {
            val holder = primary as HomeInfoViewHolder
            val notification = secondary as OGUserNotification
            // The notification is marked read before navigating, so it counts as read even if the
            // deep link fails.
            holder.homeRepository.markNotificationAsRead(notification)
            val uri = Uri.parse(notification.deepLink)
            view!!.findNavController().navigate(uri)
        }
        23 -> {
            val programId = primary as String?
            val session = secondary as OGHomeCardProgramCarouselSession
            val directions = HomeFragmentDirections.actionHomeFragmentToLibrarySessionPreviewFragment(programId, session.objectId, session.isPremium)
            view!!.findNavController().safeNavigate(directions)
        }
        }
    }
}
