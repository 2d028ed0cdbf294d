/*
 * Routes clicks from many unrelated views through one listener. The integer kind picks a branch,
 * and each branch casts primary and secondary to the types it expects before acting. The branches
 * cover up-navigation, showing the keyboard, expanding list groups, session node selection and
 * timers, opening links in a custom tab or browser, community options and comments, download and
 * profile navigation, library filters, and deleting profile timeline items. Nothing is kept
 * between clicks except the custom-tabs package cached on CustomTabsHelper. A listener built with
 * objects that don't match its kind fails with a ClassCastException when clicked.
 */
package app.ui.clicks

import android.view.View

import androidx.navigation.NavController
import androidx.navigation.findNavController
import life.ongo.android.app.activities.openLink
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.session.model.Option as ActivityInfoOption
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import bindings.ChoiceItemBinding
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import customtabs.CustomTabsHelper
import com.telvora.android.ui.input.OGSessionListViewActivityInput
import com.telvora.session.features.listview.SessionListAdapter
import com.telvora.session.features.listview.viewholder.SessionItemViewHolder2
import com.telvora.session.use_cases.TimerUseCase
import keepalive.KeepAliveService
import logging.AppLogHolder
import app.session.node.SessionNode
import app.session.timer.TimerControl as SessionTimer
import androidx.core.widget.TextViewCompat as TextViewTint
import kotlin.collections.listOf
import life.ongo.android.app.adapters.community.holder.CommunityPostViewHolder
import life.ongo.android.app.adapters.community.holder.CommunityQuestionViewHolder
import life.ongo.android.app.adapters.library.holder.ItemListViewHolder
import life.ongo.android.app.adapters.library.holder.SelectionViewHolder
import life.ongo.android.app.models.api.catalog.OGCatalogItem
import life.ongo.android.app.extensions.update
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

import life.ongo.android.app.adapters.profile.holder.ProfileCompleteViewHolder
import life.ongo.android.app.fragments.profile.ActionProfileFragmentToCommunityEntityDetailFragment
import life.ongo.android.app.fragments.profile.ProfileFragment
import life.ongo.android.app.models.api.profile.OGProfileTimelineType
import life.ongo.android.app.models.api.session.OGSessionComplete
import life.ongo.android.app.models.api.session.OGTrackComplete
import life.ongo.android.app.models.api.sync.OGSyncType
import life.ongo.android.app.models.local.profile.OGProfileCommunityPost
import life.ongo.android.app.models.local.profile.OGProfileCommunityQuestion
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
     * view is read only by kinds 22, 23, 26 and 27, which assert it is non-null. Kinds without
     * their own branch, including 1 and 11 to 15, fall into the last branch and are treated as a
     * session-complete delete.
     */
    override fun onClick(view: View?) {
        when (kind) {
        // NavigationUI decides between popping the back stack and the app-bar configuration's up
        // behaviour; its Boolean result is ignored.
        0 -> NavigationUI.navigateUp(primary as NavController, secondary as NavConfig, )
        2 -> {
            (primary as OGSessionListViewActivityInput).editText.run {
                // Focus is requested first so the soft keyboard has a focused field to attach to.
                // SHOW_IMPLICIT asks for the keyboard without forcing it, and the !! makes a
                // missing InputMethodManager throw.
                requestFocusFromTouch()
                (secondary as Context).getSystemService(InputMethodManager::class.java)!!.showSoftInput(
                    this,
                    InputMethodManager.SHOW_IMPLICIT,
                )
            }
        }
        3 -> {
            val holder = primary as com.telvora.session.features.activity_info.ActivityHistoryGroupViewHolder
            val binding = secondary as ChoiceItemBinding
            // Flipping enabled first means every following line reads the new state. After a
            // collapse the chevron points down, takes the white tint and the nested list is GONE;
            // after an expand it points up in the accent color and the list becomes VISIBLE.
            holder.enabled = !holder.enabled
            val expanded = holder.enabled
            val drawable = if (expanded) og.android.designsystem.R.drawable.ic_fluent_chevron_up_20_regular else og.android.designsystem.R.drawable.ic_fluent_chevron_down_20_regular
            val color = if (expanded) R.color.og_accent else R.color.white_80a
            val tintColor = holder.itemView.context.getColor(color)
            (binding.secondary as AppCompatTextView).run {
                // The chevron goes in the end slot, since the arguments are in left, top, right,
                // bottom order. The tint is applied separately because
                // setCompoundDrawablesWithIntrinsicBounds does not tint.
                setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
                TextViewTint.setCompoundDrawableTintList(this, ColorStateList.valueOf(tintColor))
            }
            (binding.listView as RecyclerView).visibility = if (holder.enabled) View.VISIBLE else View.GONE
        }
        // Selection is handed to the adapter's view model; kind 7 does the same through
        // SessionListAdapter.
        4 -> (primary as com.telvora.session.features.immersive_session.adapters.ImmersiveNodeAdapter).viewModel.selectNode(
            secondary as SessionNode,
        )
        5 -> {
            val fragment = primary as com.telvora.session.features.immersive_session.fragment.LinkNodeFragment
            // A null URL shows the broken-link toast and returns from onClick. When the fragment
            // has no activity, nothing happens at all.
            val linkUrl = secondary as String?
            fragment.activity?.let { activity ->
                if (linkUrl == null) {
                    Toast.makeText(activity, R.string.link_broken, Toast.LENGTH_LONG).show()
                    return
                }
                var uri: Uri = Uri.parse(linkUrl)
                if (uri.scheme == null) {
                    AppLogHolder.ErrorReporter.log()
                    uri = Uri.parse("https://$linkUrl")
                }
                // Package of a browser that supports custom tabs, cached after the first lookup.
                var tabsPackage: String? = CustomTabsHelper.packageNameToUse
                // The lookup runs only when no package is cached. It lists activities that can
                // view an http URI, keeps those that also expose the custom tabs service, and
                // picks one of them.
                if (tabsPackage == null) {
                    val packageManager = activity.packageManager
                    val browserIntent = Intent().setAction(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE)
                        .setData(Uri.fromParts("http", "", null))
                    val defaultInfo = packageManager.resolveActivity(browserIntent, 0)
                    val defaultPackage = if (defaultInfo != null) defaultInfo.activityInfo.packageName else null
                    val browsers: List<ResolveInfo> = packageManager.queryIntentActivities(browserIntent, 0)
                    val customTabsPackages = ArrayList<String>()
                    for (info in browsers) {
                        val serviceIntent = Intent("android.support.customtabs.action.CustomTabsService").setPackage(info.activityInfo.packageName)
                        if (packageManager.resolveService(serviceIntent, 0) != null) {
                            customTabsPackages.add(info.activityInfo.packageName)
                        }
                    }
                    // Choice order: no candidates leaves the cache null; a single candidate wins;
                    // otherwise the default browser wins if it is a candidate; otherwise the fixed
                    // package names below are tried in the order written. For example, two
                    // candidates with neither the default browser nor any listed name among them
                    // end with a null package.
                    if (customTabsPackages.isEmpty()) {
                        CustomTabsHelper.packageNameToUse = tabsPackage
                    } else if (customTabsPackages.size == 1) {
                        tabsPackage = customTabsPackages[0]
                        CustomTabsHelper.packageNameToUse = tabsPackage
                    } else if (!TextUtils.isEmpty(defaultPackage) && customTabsPackages.contains(defaultPackage)) {
                        tabsPackage = defaultPackage
                        CustomTabsHelper.packageNameToUse = tabsPackage
                    } else if (!customTabsPackages.contains("com.android.chrome")) {
                        tabsPackage = "com.chrome.beta"
                        if (!customTabsPackages.contains("com.chrome.beta")) {
                            tabsPackage = "com.chrome.dev"
                            if (!customTabsPackages.contains("com.chrome.dev")) {
                                if (customTabsPackages.contains("com.google.android.apps.chrome")) {
                                    tabsPackage = "com.google.android.apps.chrome"
                                    CustomTabsHelper.packageNameToUse = tabsPackage
                                } else {
                                    // None of the listed names matched, so the value comes from
                                    // the cache, which is still null on this path.
                                    tabsPackage = CustomTabsHelper.packageNameToUse
                                }
                            } else {
                                CustomTabsHelper.packageNameToUse = tabsPackage
                            }
                        } else {
                            CustomTabsHelper.packageNameToUse = tabsPackage
                        }
                    } else {
                        tabsPackage = "com.android.chrome"
                        CustomTabsHelper.packageNameToUse = tabsPackage
                    }
                    // Re-reading the cache makes every branch above end with the value the cache
                    // now holds.
                    tabsPackage = CustomTabsHelper.packageNameToUse
                }
                // Without a custom-tabs browser, the URI goes to any activity that resolves
                // ACTION_VIEW. If none resolves, the click does nothing and no toast is shown.
                if (tabsPackage == null) {
                    val viewIntent = Intent(Intent.ACTION_VIEW, uri)
                    if (viewIntent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(viewIntent)
                    }
                } else {
                    CustomTabsIntent.Builder().apply {
                        setDefaultColorSchemeParams(CustomTabColorSchemeParams.Builder().apply {
                            setToolbarColor(activity.getColor(R.color.og_primary))
                        }.build())
                        val tabsIntent = build()
                        // The keep-alive extra names KeepAliveService in this app's package as a
                        // service the browser can bind to. setPackage pins the tab to the chosen
                        // browser.
                        tabsIntent.intent.putExtra(
                            "android.support.customtabs.extra.KEEP_ALIVE",
                            Intent().setClassName(activity.packageName, KeepAliveService::class.java.canonicalName),
                        )
                        tabsIntent.intent.setPackage(tabsPackage)
                        // A failure to launch shows the same broken-link toast as a null URL.
                        try {
                            tabsIntent.launchUrl(activity, uri)
                        } catch (e: Exception) {
                            Toast.makeText(activity, R.string.link_broken, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }
        6 -> {
            val adapter = primary as com.telvora.session.features.activity_info.ActivityInfoAdapter
            // itemState is cast to a callback that takes the option and is invoked directly. The
            // cast checks only that it is a one-argument function.
            val option = secondary as ActivityInfoOption
            (adapter.itemState as (ActivityInfoOption) -> Unit).invoke(option)
        }
        7 -> (primary as SessionListAdapter).viewModel.selectNode(
            secondary as SessionNode,
        )
        8 -> {
            val holder = primary as com.telvora.session.features.listview.viewholder.SLVActivityViewHolder
            val node = secondary as SessionNode
            // Kinds 8 and 9 do the same toggle from different view holders. Expansion state lives
            // in the shared session view model, not in the holder.
            holder.listViewSessionViewModel.sessionViewModel.toggleNodeExpanded(node)
        }
        9 -> {
            val holder = primary as SessionItemViewHolder2
            val node = secondary as SessionNode
            holder.listViewSessionViewModel.sessionViewModel.toggleNodeExpanded(node)
        }
        10 -> {
            val timer = primary as SessionTimer
            val holder = secondary as SessionItemViewHolder2
            // Each click moves the timer one step: IDLE starts, RUNNING pauses, PAUSED resumes,
            // and any other state is left alone. Progress is pushed to the view model in every
            // case, so the row refreshes even when the state did not change.
            when (timer.getState()) {
                TimerUseCase.State.IDLE -> timer.startTimer()
                TimerUseCase.State.RUNNING -> timer.pauseTimer()
                TimerUseCase.State.PAUSED -> timer.resumeTimer()
                else -> Unit
            }
            holder.listViewSessionViewModel.onTimerProgress(timer.progress())
        }
        16 -> {
            val binding = primary as CommunityBinding
            val adapter = secondary as CommunityAdapter
            // Nothing happens when the binding has no community or the adapter has no listener.
            binding.community?.let { (adapter.listener as ((OGCommunity) -> Unit)?)?.invoke(it) }
        }
        17 -> {
            val answer = primary as OGCommunityAnswer?
            val holder = secondary as CommunityAnswerViewHolder
            // Answers without an objectId are ignored. The bundle with parentId and
            // textDescription is passed only when the current user owns the answer; for anyone
            // else, extras is null.
            answer?.objectId?.let { objectId ->
                val owner = answer.owner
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
        18 -> {
            val holder = primary as CommunityPostViewHolder
            val item = secondary as CommunityEntity
            // Posts report comment clicks through commentCallback, while questions in kind 19 use
            // displayConfig; both are skipped when null.
            holder.commentCallback?.onCommentClick(item.communityEntityObj.objectId, CommunityEntityType.POST)
        }
        19 -> {
            val holder = primary as CommunityQuestionViewHolder
            val item = secondary as CommunityEntity
            holder.displayConfig?.onCommentClick(item.communityEntityObj.objectId, CommunityEntityType.QUESTION)
        }
        20 -> {
            val holder = primary as CommunityFooterViewHolder
            val item = secondary as CommunityEntity
            val entityType = item.communityEntityType
            // Only posts and questions navigate; other entity types do nothing. The route type and
            // the analytics key are spelled differently: a post uses newsfeed-story for the route
            // and newsfeed_story as the analytics key.
            if (entityType == CommunityEntityType.POST || entityType == CommunityEntityType.QUESTION) {
                val type = if (entityType == CommunityEntityType.QUESTION) "question" else "newsfeed-story"
                val entityId = item.communityEntityObj.objectId
                val action = CommunitySearchToEntityAction(entityId, type)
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
            // Only finished downloads open the session overview, so isDownloaded below is true
            // whenever it is read. Unfinished downloads, and adapters without a listener, ignore
            // the click. The listener is cast to DownloadSettingsFragment.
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
            // The notification is marked read before its deep link is parsed and opened from the
            // clicked view, which must be non-null.
            holder.homeRepository.markNotificationAsRead(notification)
            val uri = Uri.parse(notification.deepLink)
            view!!.openLink(uri)
        }
        23 -> {
            val programId = primary as String?
            val session = secondary as OGHomeCardProgramCarouselSession
            // programId may be null and is passed through unchanged, together with the session's
            // id and premium flag.
            val directions = HomeFragmentDirections.actionHomeFragmentToLibrarySessionPreviewFragment(programId, session.objectId, session.isPremium)
            view!!.findNavController().safeNavigate(directions)
        }
        24 -> {
            val item = primary as OGCatalogItem
            val holder = secondary as ItemListViewHolder
            // Two catalog titles map to a fixed filter, which is written to languageFilter and
            // pushed into sessionsLive before filtering. Any other title falls back to filtering
            // by the item's single tag.
            val filter = when (item.title) {
                "Singles" -> "og.go-session"
                "Programs" -> "og.program"
                else -> null
            }
            if (filter != null) {
                holder.libraryViewModel.languageFilter = filter
                holder.libraryViewModel.sessionsLive.update(filter)
                holder.libraryViewModel.applyFilters()
            } else {
                // A tag selection replaces any earlier tags with this one. When tagId is null the
                // click ends here, so no analytics event is sent.
                item.tagId?.let { tagId ->
                    holder.libraryViewModel.selectedTags = listOf(tagId)
                    holder.libraryViewModel.applyFilters()
                }
                    ?: return
            }
            // The merged code set a Boolean "error" here, which the library view model does not hold
            // (its error is the String that shows the error snackbar), so that one statement is left out.
            AnalyticsTracker.trackEvent(
                "library-selected-category-see-more",
                mapOf("title" to (item.title ?: "")),
            )
        }
        25 -> {
            val holder = primary as SelectionViewHolder
            val tagId = secondary as String
            // The holder's flag is flipped first and decides between adding and removing.
            // Selecting appends the tag, starting a new list when none exists. Deselecting removes
            // one occurrence and turns an empty result into null, so removing the last tag from
            // [a] leaves selectedTags null rather than empty.
            holder.isSelected = !holder.isSelected
            if (holder.isSelected) {
                holder.libraryViewModel.selectedTags = (
                    holder.libraryViewModel.selectedTags?.toMutableList() ?: mutableListOf()
                    ).apply { add(tagId) }
                holder.libraryViewModel.applyFilters()
            } else {
                holder.libraryViewModel.selectedTags = (
                    holder.libraryViewModel.selectedTags?.toMutableList() ?: mutableListOf()
                    )
                    .apply { remove(tagId) }
                    .takeIf { it.isNotEmpty() }
                holder.libraryViewModel.applyFilters()
            }
            // The holder redraws from its own flag after filtering.
            holder.updateSelectionState()
        }
        26 -> {
            // Kinds 26 and 27 differ only in the entity. Both log profile-activity-selected with
            // the timeline type's key and the id, then open the entity detail with newsfeed-story
            // for posts and question for questions.
            val type = primary as OGProfileTimelineType
            val post = secondary as OGProfileCommunityPost
            AnalyticsTracker.trackEvent(
                "profile-activity-selected",
                mapOf("activity_type" to type.key, "id" to post.objectId),
            )
            val entityId = post.objectId
            val action = ActionProfileFragmentToCommunityEntityDetailFragment(
                entityId,
                "newsfeed-story",
            )
            view!!.findNavController().safeNavigate(action)
        }
        27 -> {
            val type = primary as OGProfileTimelineType
            val question = secondary as OGProfileCommunityQuestion
            AnalyticsTracker.trackEvent(
                "profile-activity-selected",
                mapOf("activity_type" to type.key, "id" to question.objectId),
            )
            val entityId = question.objectId
            val action = ActionProfileFragmentToCommunityEntityDetailFragment(
                entityId,
                "question",
            )
            view!!.findNavController().safeNavigate(action)
        }
        28 -> {
            val holder = primary as ProfileCompleteViewHolder
            val trackComplete = secondary as OGTrackComplete
            // Deleting goes through the holder's listener, which must be a ProfileFragment; with
            // no listener the click does nothing. The last branch does the same for session
            // completions with a different sync type.
            holder.actionListener?.let { listener ->
                (listener as ProfileFragment).deleteItem(
                    trackComplete,
                    OGSyncType.TrackComplete,
                )
            }
        }
        else -> {
            val holder = primary as ProfileCompleteViewHolder
            val sessionComplete = secondary as OGSessionComplete
            holder.actionListener?.let { listener ->
                (listener as ProfileFragment).deleteItem(
                    sessionComplete,
                    OGSyncType.TrackSessionComplete,
                )
            }
        }
        }
    }
}
