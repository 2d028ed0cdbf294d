// Kinds of the R8-merged app.ui.clicks.DispatchingClickListener whose classes are not in the build
// yet (left out until they are): the session v2 list and immersive screens (2 to 10), the download
// settings (21) and the profile timeline (26 to 28, and the else branch, a session completion's
// delete). Kinds 18, 19, 24 and 25 wait here too: the community feed's post and question holders
// and the library's category holders are in the build, but not in the form these kinds read (the
// holders' comment listeners and a library view model with a Boolean error); the library's
// CollectionSeeAllClickListener and TagSelectionClickListener do 24's and 25's work. Moved
// unchanged from the listener's `when (kind)`; each kind goes back there, under its number, when
// its classes join.
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.res.ColorStateList
import android.net.Uri
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import activityoptions.ActivityInfoOption
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import bindings.ChoiceItemBinding
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import com.google.android.gms.internal.cast.w_2
import com.telvora.android.ui.input.OGSessionListViewActivityInput
import com.telvora.session.features.listview.SessionListAdapter
import com.telvora.session.features.listview.viewholder.SessionItemViewHolder2
import com.telvora.session.use_cases.TimerUseCase
import keepalive.KeepAliveService
import logging.AppLogHolder
import app.session.node.SessionNode
import sessiontimer.SessionTimer
import textcompat.TextViewTint
import life.ongo.android.app.adapters.profile.holder.ProfileCompleteViewHolder
import life.ongo.android.app.fragments.profile.ActionProfileFragmentToCommunityEntityDetailFragment
import life.ongo.android.app.fragments.profile.ProfileFragment
import life.ongo.android.app.models.api.profile.OGProfileTimelineType
import life.ongo.android.app.models.api.session.OGSessionComplete
import life.ongo.android.app.models.api.session.OGTrackComplete
import life.ongo.android.app.models.api.sync.OGSyncType
import life.ongo.android.app.models.local.profile.OGProfileCommunityPost
import life.ongo.android.app.models.local.profile.OGProfileCommunityQuestion
import kotlin.collections.listOf
import life.ongo.android.app.adapters.community.holder.CommunityPostViewHolder
import life.ongo.android.app.adapters.community.holder.CommunityQuestionViewHolder
import life.ongo.android.app.adapters.library.holder.ItemListViewHolder
import life.ongo.android.app.adapters.library.holder.SelectionViewHolder
import life.ongo.android.app.models.api.catalog.OGCatalogItem
import life.ongo.android.app.extensions.update
import life.ongo.android.app.models.api.community.CommunityEntity
import life.ongo.android.app.models.local.community.CommunityEntityType

        2 -> {
            (primary as OGSessionListViewActivityInput).binding.inputField.run {
                // Focus comes first so showSoftInput has a focused field to attach the keyboard
                // to.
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
            // The flag is flipped first, and the chevron, its tint and the list visibility all
            // read the new value, so the three stay in step.
            holder.enabled = !holder.enabled
            val expanded = holder.enabled
            val drawable = if (expanded) og.android.designsystem.R.drawable.ic_fluent_chevron_up_20_regular else og.android.designsystem.R.drawable.ic_fluent_chevron_down_20_regular
            val color = if (expanded) R.color.og_accent else R.color.white_80a
            val tintColor = holder.itemView.context.getColor(color)
            (binding.secondary as AppCompatTextView).run {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
                TextViewTint.setCompoundDrawableTintList(this, ColorStateList.valueOf(tintColor))
            }
            (binding.itemActivityHistoryGroupCollection as RecyclerView).visibility = if (holder.enabled) View.VISIBLE else View.GONE
        }
        4 -> (primary as com.telvora.session.features.immersive_session.adapters.ImmersiveNodeAdapter).viewModel.selectNode(
            secondary as SessionNode,
        )
        5 -> {
            val fragment = primary as com.telvora.session.features.immersive_session.fragment.LinkNodeFragment
            val linkUrl = secondary as String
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
                var tabsPackage: String? = w_2.e
                if (tabsPackage == null) {
                    val packageManager = activity.packageManager
                    // The http scheme with an empty host asks which apps handle web links in
                    // general, not which apps handle this particular link.
                    val browserIntent = Intent().setAction(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE)
                        .setData(Uri.fromParts("http", "", null))
                    val defaultInfo = packageManager.resolveActivity(browserIntent, 0)
                    val defaultPackage = if (defaultInfo != null) defaultInfo.activityInfo.packageName else null
                    val browsers: List<ResolveInfo> = packageManager.queryIntentActivities(browserIntent, 0)
                    val customTabsPackages = ArrayList<String>()
                    // Only browsers that also resolve the custom tabs service are candidates; a
                    // browser without that service is never chosen.
                    for (info in browsers) {
                        val serviceIntent = Intent("android.support.customtabs.action.CustomTabsService").setPackage(info.activityInfo.packageName)
                        if (packageManager.resolveService(serviceIntent, 0) != null) {
                            customTabsPackages.add(info.activityInfo.packageName)
                        }
                    }
                    // Selection order: none found leaves the result null; exactly one is taken as
                    // is; otherwise the default handler wins if it is a candidate; after that the
                    // fixed package names are tried in order.
                    if (customTabsPackages.isEmpty()) {
                        w_2.e = tabsPackage
                    } else if (customTabsPackages.size == 1) {
                        tabsPackage = customTabsPackages[0]
                        w_2.e = tabsPackage
                    } else if (!TextUtils.isEmpty(defaultPackage) && customTabsPackages.contains(defaultPackage)) {
                        tabsPackage = defaultPackage
                        w_2.e = tabsPackage
                    } else if (!customTabsPackages.contains("com.android.chrome")) {
                        tabsPackage = "com.chrome.beta"
                        if (!customTabsPackages.contains("com.chrome.beta")) {
                            tabsPackage = "com.chrome.dev"
                            if (!customTabsPackages.contains("com.chrome.dev")) {
                                if (customTabsPackages.contains("com.google.android.apps.chrome")) {
                                    tabsPackage = "com.google.android.apps.chrome"
                                    w_2.e = tabsPackage
                                } else {
                                    // When none of the fixed names is a candidate, the result is
                                    // whatever the cache already holds, which may be null.
                                    tabsPackage = w_2.e
                                }
                            } else {
                                w_2.e = tabsPackage
                            }
                        } else {
                            w_2.e = tabsPackage
                        }
                    } else {
                        tabsPackage = "com.android.chrome"
                        w_2.e = tabsPackage
                    }
                    // The result is read back from the cache so this click uses exactly what later
                    // clicks will reuse.
                    tabsPackage = w_2.e
                }
                // With no custom tabs browser, a plain VIEW intent is used, and only if some
                // activity resolves it. Otherwise the click does nothing and shows no message.
                if (tabsPackage == null) {
                    val viewIntent = Intent(Intent.ACTION_VIEW, uri)
                    if (viewIntent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(viewIntent)
                    }
                } else {
                    // The keep-alive extra names this app's KeepAliveService, and the intent is
                    // pinned to the package chosen above.
                    CustomTabsIntent.Builder().apply {
                        setDefaultColorSchemeParams(CustomTabColorSchemeParams.Builder().apply {
                            setToolbarColor(activity.getColor(R.color.og_primary))
                        }.build())
                        val tabsIntent = build()
                        tabsIntent.intent.putExtra(
                            "android.support.customtabs.extra.KEEP_ALIVE",
                            Intent().setClassName(activity.packageName, KeepAliveService::class.java.canonicalName),
                        )
                        tabsIntent.intent.setPackage(tabsPackage)
                        // Any exception while launching becomes the broken-link toast instead of a
                        // crash.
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
            val option = secondary as ActivityInfoOption
            (adapter.onOptionClick as (ActivityInfoOption) -> Unit).invoke(option)
        }
        7 -> (primary as SessionListAdapter).viewModel.selectNode(
            secondary as SessionNode,
        )
        8 -> {
            val holder = primary as com.telvora.session.features.listview.viewholder.ActivityViewHolder
            val node = secondary as SessionNode
            holder.viewModel.sessionViewModel.openNode(node)
        }
        9 -> {
            val holder = primary as SessionItemViewHolder2
            val node = secondary as SessionNode
            holder.listViewSessionViewModel.sessionViewModel.openNode(node)
        }
        10 -> {
            val timer = primary as SessionTimer
            val holder = secondary as SessionItemViewHolder2
            // Idle starts, running pauses and paused resumes. Any other state leaves the timer as
            // it is, but the progress is still pushed to the view model afterwards.
            when (timer.getState()) {
                TimerUseCase.State.IDLE -> timer.start()
                TimerUseCase.State.RUNNING -> timer.pause()
                TimerUseCase.State.PAUSED -> timer.resume()
                else -> Unit
            }
            holder.listViewSessionViewModel.onTimerProgress(timer.progress())
        }
        18 -> {
            val holder = primary as CommunityPostViewHolder
            val item = secondary as CommunityEntity
            holder.commentCallback?.onCommentClick(item.communityEntityObj.objectId, CommunityEntityType.POST)
        }
        19 -> {
            val holder = primary as CommunityQuestionViewHolder
            val item = secondary as CommunityEntity
            holder.listener4?.onCommentClick(item.communityEntityObj.objectId, CommunityEntityType.QUESTION)
        }
        24 -> {
            val item = primary as OGCatalogItem
            val holder = secondary as ItemListViewHolder
            // Titles are matched exactly and case-sensitively. Anything other than these two falls
            // back to the item's tag.
            val filter = when (item.title) {
                "Singles" -> "og.go-session"
                "Programs" -> "og.program"
                else -> null
            }
            if (filter != null) {
                holder.viewModel.languageFilter = filter
                holder.viewModel.sessionsLive.update(filter)
                holder.viewModel.applyFilters()
            } else {
                item.tagId?.let { tagId ->
                    holder.viewModel.selectedTags = listOf(tagId)
                    holder.viewModel.applyFilters()
                }
                    ?: return
            }
            holder.viewModel.error.update(true)
            AnalyticsTracker.trackEvent(
                "library-selected-category-see-more",
                mapOf("title" to (item.title ?: "")),
            )
        }
        25 -> {
            val holder = primary as SelectionViewHolder
            val tagId = secondary as String
            // The selection flag flips first, and the branch below follows the new state.
            holder.isSelected = !holder.isSelected
            if (holder.isSelected) {
                // The tag list is copied before it is changed, so the view model gets a new list
                // instead of an in-place edit.
                holder.viewModel.selectedTags = (
                    holder.viewModel.selectedTags?.toMutableList() ?: mutableListOf()
                    ).apply { add(tagId) }
                holder.viewModel.applyFilters()
            } else {
                // Removing the last tag stores null rather than an empty list, so "no tags
                // selected" has a single representation.
                holder.viewModel.selectedTags = (
                    holder.viewModel.selectedTags?.toMutableList() ?: mutableListOf()
                    )
                    .apply { remove(tagId) }
                    .takeIf { it.isNotEmpty() }
                holder.viewModel.applyFilters()
            }
            // The holder is redrawn only after the filters have been applied.
            holder.updateSelectionState()
        }
        26 -> {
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
        // Kind 28 deletes a track completion and the else branch deletes a session completion,
        // each with its matching sync type.
        28 -> {
            val holder = primary as ProfileCompleteViewHolder
            val trackComplete = secondary as OGTrackComplete
            // Without an action listener the click does nothing, and the listener must be a
            // ProfileFragment.
            holder.actionListener?.let { listener ->
                (listener as ProfileFragment).deleteItem(
                    trackComplete,
                    OGSyncType.TrackComplete,
                )
            }
        }
        else -> {
            // Kind 28 and every other unmatched kind end here, so any kind outside 0 to 28 must
            // still pass a ProfileCompleteViewHolder and an OGSessionComplete.
            val holder = primary as ProfileCompleteViewHolder
            val sessionComplete = secondary as OGSessionComplete
            holder.actionListener?.let { listener ->
                (listener as ProfileFragment).deleteItem(
                    sessionComplete,
                    OGSyncType.TrackSessionComplete,
                )
            }
        }
