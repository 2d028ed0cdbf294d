/*
 * Feeds a RecyclerView that shows a user profile: a header row, an optional goal row, then
 * timeline rows for date separators, run workouts, community posts, questions and answers, and
 * program or session completions. getItemViewType maps each adapter position to an integer view
 * type, onCreateViewHolder inflates the matching data-binding layout into a holder, and
 * onBindViewHolder fills the header and goal from profileResponse and hands every other row to
 * handleTimelineItem. The adapter shares three values, profileResponse, itemListener and
 * hideActions, which are set from outside. The first two are read at bind time, while hideActions
 * is read only when a holder is created. Run rows start a map view on bind, and onViewRecycled
 * pauses and destroys it.
 */
package app.profile.timeline

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.bold
import androidx.core.text.color
import androidx.databinding.DataBindingUtil

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

import com.bumptech.glide.Glide
import colors.contrastColor

import clicklisteners.DispatchingClickListener as ActionClickListener
import adapters.EndlessListAdapter
import app.ui.clicks.DispatchingClickListener
import androidx.core.content.ContextCompat as ContextColors
import dates.DateFormatter
import images.AvatarLoader
import transitions.ImageTransitions

import life.ongo.android.app.adapters.profile.holder.ProfileBaseViewHolder
import life.ongo.android.app.adapters.profile.holder.ProfileBasicViewHolder
import life.ongo.android.app.adapters.profile.holder.ProfileCompleteViewHolder
import life.ongo.android.app.adapters.profile.holder.ProfileDateViewHolder
import life.ongo.android.app.adapters.profile.holder.ProfileGoalViewHolder
import life.ongo.android.app.adapters.profile.holder.ProfileNavigationClickListener
import life.ongo.android.app.adapters.profile.holder.ProfileHolderMarker as ProfileTimelineListener
import life.ongo.android.app.adapters.profile.holder.ProfileTimelinePostViewHolder
import life.ongo.android.app.adapters.profile.holder.ProfileWorkoutClickListener
import life.ongo.android.app.adapters.profile.holder.ProfileTimelineDataWorkoutRunViewHolder as ProfileWorkoutRunViewHolder
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.community.OGCommunityType
import life.ongo.android.app.models.api.community.getProfileStatTypes
import life.ongo.android.app.models.api.profile.OGProfileTimelineItem
import life.ongo.android.app.models.api.profile.OGProfileTimelineType
import life.ongo.android.app.models.local.profile.OGProfileAnswerItem
import life.ongo.android.app.models.local.profile.OGProfileCommunityCommentItem
import life.ongo.android.app.models.local.profile.OGProfileCommunityPostItem
import life.ongo.android.app.models.local.profile.OGProfileCommunityQuestionItem
import life.ongo.android.app.models.local.profile.OGProfileRunWorkoutDataItem
import life.ongo.android.app.models.local.profile.OGProfileSessionCompleteItem
import life.ongo.android.app.models.local.profile.OGProfileTrackCompleteItem
import life.ongo.android.app.services.retrofit.UserProfileResponse
import life.ongo.android.app.utils.UnitConversionUtil as UnitFormatter

import app.ui.databinding.ViewOnlyBindingAlt as ViewProfileDateBinding
import app.ui.databinding.AbstractProfileGoalBinding as ViewProfileGoalBinding
import app.ui.databinding.AbstractProfileBinding as ViewProfileHeaderBinding
import app.ui.databinding.AbstractMenuRowBinding as ViewProfileTimelineCompleteBinding
import app.ui.databinding.MapCardBinding as ViewProfileTimelineDataWorkoutRunBinding
import app.ui.databinding.WorkoutCardBaseBinding as ViewProfileTimelinePostBinding

/**
 * Rows are diffed with the holder's shared diffCallback. Adapter positions index straight into the
 * list through getItem, so the entry at index 0 is never shown as a timeline row, and neither is
 * the entry at index 1 when a goal exists, because those positions become the header and the goal.
 */
class ProfileTimelineAdapter : EndlessListAdapter<OGProfileTimelineItem, ProfileBaseViewHolder>(ProfileBaseViewHolder.diffCallback) {

    /**
     * Source for the header and goal rows and for the acting user's name and avatar in post rows.
     * It is a plain property, so assigning it does not rebind rows that are already on screen.
     */
    var profileResponse: UserProfileResponse? = null
    /**
     * Handed to run and completion holders on each bind, so a listener swapped later reaches a row
     * only when that row binds again.
     */
    var itemListener: ProfileTimelineListener? = null

    /**
     * Read only inside onCreateViewHolder and passed to the goal, run and completion holders.
     * Changing it affects holders created afterwards, not ones already in the pool.
     */
    var hideActions = false

    /**
     * View types: 1 header, 2 goal, 3 date separator, 4 run workout, 5 community post, 6 track or
     * session completion, 0 anything else. For example, with a goal set, position 1 gives 2, and a
     * DATA_WORKOUT_RUN item at position 5 gives 4.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        if (position == 0) return 1 // Header
        // Without a goal, position 1 falls through and is typed from its list item like any other
        // row.
        if (position == 1 && profileResponse?.goal != null) return 2 // Goal

        val item = getItem(position)
        // The separator flag is checked before objType, so a separator row is typed 3 whatever its
        // objType holds.
        if (item?._isSeparator == true) return 3 // Date Separator

        // Type 0 covers a null item and every unlisted objType, and onCreateViewHolder gives it an
        // empty View.
        return when (item?.objType) {
            OGProfileTimelineType.DATA_WORKOUT_RUN -> 4
            OGProfileTimelineType.ANSWER, OGProfileTimelineType.ANSWER_UPVOTE, OGProfileTimelineType.NEWSFEED_STORY, OGProfileTimelineType.NEWSFEED_STORY_COMMENT, OGProfileTimelineType.QUESTION,
            OGProfileTimelineType.QUESTION_UPVOTE, OGProfileTimelineType.NEWSFEED_STORY_LIKE -> 5
            OGProfileTimelineType.TRACK_SESSION_COMPLETE, OGProfileTimelineType.TRACK_COMPLETE -> 6
            else -> 0
        }
    }

    /**
     * Positions 0 and 1 are decided by position alone. Every bind first checks the holder's
     * runtime class, so a holder of the wrong kind is left untouched rather than cast.
     */
    override fun onBindViewHolder(holder: ProfileBaseViewHolder, position: Int) {
        when (position) {
            0 -> {
                if (holder is ProfileBasicViewHolder) {
                    val profileData = profileResponse
                    // Avatar
                    Glide.with(holder.binding.root)
                        .load(profileData?.user?.avatarUrl)
                        .placeholder(R.drawable.avatar_placeholder)
                        .transition(ImageTransitions.defaultTransition())
                        .centerCrop()
                        .into(holder.binding.avatarImage)
                    // Clips the loaded image to the view's outline, so the avatar takes the shape
                    // of its background instead of a square.
                    holder.binding.avatarImage.clipToOutline = true

                    // Theme Colors
                    val context = holder.binding.root.context
                    val primaryColor = ContextColors.getColor(context, R.color.colorPrimary)
                    // Both colors come from contrastColor against colorPrimary, each with its own
                    // pair of color resources. The first colors the stat labels and the second
                    // colors the stat values.
                    val textColor = contrastColor(context, primaryColor, R.color.og_greyscale_3, R.color.ogGray6)
                    val textColorIcon = contrastColor(context, primaryColor, R.color.white, R.color.ogGray6)

                    // Community Type Stats
                    val communityType = profileData?.community?.type ?: OGCommunityType.GENERAL
                    // A profile with no community is treated as GENERAL, so a stat list is always
                    // looked up.
                    val stats = communityType.getProfileStatTypes()

                    // Stat labels
                    holder.binding.headline = holder.binding.root.context.getString(stats.getOrNull(0)?.stringRes ?: R.string.empty)
                    holder.binding.contentLayout.setTextColor(textColor)

                    // Each label takes a stat slot by index. getOrNull with the R.string.empty
                    // fallback leaves a label blank when the community type has fewer than three
                    // stat types, instead of throwing.
                    holder.binding.subtitleValue = holder.binding.root.context.getString(stats.getOrNull(1)?.stringRes ?: R.string.empty)
                    holder.binding.menuButton.setTextColor(textColor)

                    holder.binding.footerValue = holder.binding.root.context.getString(stats.getOrNull(2)?.stringRes ?: R.string.empty)
                    holder.binding.secondaryLabel.setTextColor(textColor)

                    // Stat values
                    val mainStatData = profileData?.getProfileStats(communityType)

                    // The three values come from one Triple in label order. When profileResponse
                    // or its stats are null, each value shows "---".
                    holder.binding.primaryValue = mainStatData?.first ?: "---"

                    holder.binding.setSubtitle(mainStatData?.second ?: "---")

                    holder.binding.setDescription(mainStatData?.third ?: "---")

                    holder.binding.titleText.setTextColor(textColorIcon)
                    holder.binding.subtitleText.setTextColor(textColorIcon)
                    holder.binding.chevronImage.setTextColor(textColorIcon)
                }
            }
            1 -> {
                if (holder is ProfileGoalViewHolder) {
                    // A null goal becomes an empty string, so the blank check below covers both
                    // cases.
                    val goal = profileResponse?.goal ?: ""

                    val description = if (goal.isNotBlank()) {
                        val values = holder.resources.getStringArray(R.array.account_setup_goal_values)
                        // The goal is matched against the values array, and its label is taken
                        // from the parallel labels array at the same index.
                        val index = values.indexOfFirst { it == goal }
                        val labels = holder.resources.getStringArray(R.array.account_setup_goal_labels)
                        // A goal found at values index 2 shows labels[2]. An unknown goal gives
                        // index -1, which is outside labels.indices, so otherReasonStr is shown.
                        // The same fallback applies if the labels array is shorter than the values
                        // array.
                        if (index in labels.indices) labels[index] else holder.otherReasonStr
                    } else {
                        holder.otherReasonStr
                    }
                    holder.binding.setSubtitle(description)

                    // The edit button is only ever hidden here, never made visible again.
                    if (holder.hideMoreButton) {
                        holder.binding.editButton.visibility = View.GONE
                    }
                    // The listener receives only the integer argument and no goal data.
                    holder.binding.editButton.setOnClickListener(ProfileNavigationClickListener(0))

                    val context = holder.binding.root.context
                    // Uses the Rec. 709 luma weights on the 0..255 channel bytes, scaled to 0..1;
                    // the alpha byte is masked off. For 0xFF2196F3:
                    // (33*0.2126 + 150*0.7152 + 243*0.0722) / 255 ≈ 0.517, which is below 0.75,
                    // so colorPrimary is used.
                    val primaryColor = ContextColors.getColor(context, R.color.colorPrimary)
                    // Pick the goal text color from the primary color's luminance
                    val luminance = (((primaryColor shr 0) and 0xff) * 0.0722f +
                        (((primaryColor shr 8) and 0xff) * 0.7152f + ((primaryColor shr 16) and 0xff) * 0.2126f)) / 255f
                    // At a luminance of 0.75 or higher the primary color is judged too light for
                    // text, and colorPrimaryDark is used instead.
                    val goalColor = ContextColors.getColor(context, if (luminance < 0.75f) R.color.colorPrimary else R.color.colorPrimaryDark)
                    holder.binding.goalLabel.setTextColor(goalColor)
                }
            }
            else -> {
                // Date separators are caught here before handleTimelineItem, which has no branch
                // for them.
                val item = getItem(position)
                if (item?._isSeparator == true) {
                    if (holder is ProfileDateViewHolder) {
                        val date = item.date
                        // A separator with a null date still renders, showing a fixed fallback
                        // text.
                        holder.label.text = if (date != null) DateFormatter.formatDate(date) else "Unknown Date"
                    }
                } else {
                    handleTimelineItem(holder, item)
                }
            }
        }
    }

    /**
     * Each view type from getItemViewType gets its own layout and holder class. Every inflate
     * passes attachToRoot false, because RecyclerView attaches the view itself. Type 0 gets a bare
     * View with no binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileBaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> ProfileBasicViewHolder(DataBindingUtil.inflate<ViewProfileHeaderBinding>(inflater, R.layout.view_profile_header, parent, false))
            // The goal, run and completion holders receive hideActions at construction, which is
            // why later changes to it do not reach existing holders.
            2 -> ProfileGoalViewHolder(DataBindingUtil.inflate<ViewProfileGoalBinding>(inflater, R.layout.view_profile_goal, parent, false), hideActions)
            3 -> ProfileDateViewHolder(DataBindingUtil.inflate<ViewProfileDateBinding>(inflater, R.layout.view_profile_date, parent, false))
            4 -> ProfileWorkoutRunViewHolder(DataBindingUtil.inflate<ViewProfileTimelineDataWorkoutRunBinding>(inflater, R.layout.view_profile_timeline_data_workout_run, parent, false), hideActions)
            5 -> ProfileTimelinePostViewHolder(DataBindingUtil.inflate<ViewProfileTimelinePostBinding>(inflater, R.layout.view_profile_timeline_post, parent, false))
            6 -> ProfileCompleteViewHolder(DataBindingUtil.inflate<ViewProfileTimelineCompleteBinding>(inflater, R.layout.view_profile_timeline_complete, parent, false), hideActions)
            else -> ProfileBaseViewHolder(View(parent.context))
        }
    }

    /**
     * Ends the map lifecycle that a run row starts during bind, so a recycled holder does not keep
     * a live map.
     */
    override fun onViewRecycled(holder: ProfileBaseViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ProfileWorkoutRunViewHolder) {
            // Pause comes before destroy, mirroring the create-then-resume order used when the row
            // is bound.
            holder.binding.mapView.onPause()
            holder.binding.mapView.onDestroy()
        }
    }

    /**
     * Each branch first checks the item's subclass and then the holder's class. If either check
     * fails, the branch returns without touching the views. The spannable header strings use the
     * androidx color and bold builders, so the nested name is appended with both a color span and
     * a bold span.
     */
    private fun handleTimelineItem(holder: ProfileBaseViewHolder, item: OGProfileTimelineItem?) {
        val user = profileResponse?.user

        when (item?.objType) {
            OGProfileTimelineType.DATA_WORKOUT_RUN -> {
                // A run item missing its data, or bound to a holder of another class, leaves the
                // row as it was.
                val runWorkoutData = (item as? OGProfileRunWorkoutDataItem)?.runWorkoutData ?: return
                val runHolder = holder as? ProfileWorkoutRunViewHolder ?: return

                runHolder.workout = runWorkoutData
                val title = runWorkoutData.sessionTitle ?: "Run Workout"
                // Only the exact type "og.outdoor" counts as outdoor. Any other value, including
                // null, is labelled as a treadmill run.
                val activityName = if (runWorkoutData.type == "og.outdoor") "Outdoor Run" else "Treadmill Run"
                // Missing duration or distance become 0.0, so the formatters below always receive
                // numbers.
                val timeMinutes = runWorkoutData.runDuration ?: 0.0
                val distanceKm = runWorkoutData.runDistance ?: 0.0

                val unitSystem = UnitFormatter.currentSystem
                // The pace text comes from duration alone, the distance text from distance, and
                // the caption from distance and duration together.
                val formattedPace = UnitFormatter.formatPaceMinutes(timeMinutes)
                val formattedDist = UnitFormatter.formatDistance(distanceKm, false)
                val formattedSpeed = UnitFormatter.formatPace(distanceKm, timeMinutes)

                runHolder.binding.apply {
                    sessionTitle = title
                    activityType = activityName
                    paceText = formattedPace
                    distanceValue = formattedDist
                    caption = formattedSpeed

                    // Only outdoor runs create, resume and request a map, with the holder passed
                    // as the map-ready callback. Treadmill runs just hide the map view.
                    if (runWorkoutData.type == "og.outdoor") {
                        mapView.onCreate(null)
                        mapView.onResume()
                        mapView.getMapAsync(runHolder)
                        // Marking the map not clickable keeps it from taking taps itself.
                        mapView.isClickable = false
                        mapView.visibility = View.VISIBLE
                    } else {
                        mapView.visibility = View.GONE
                    }
                    // Compact holders hide the back button but still get its click listener below.
                    if (runHolder.compact) {
                        backButton.visibility = View.GONE
                    }
                    // The back button and the whole row use the same listener class and differ
                    // only in the integer passed.
                    backButton.setOnClickListener(ProfileWorkoutClickListener(runHolder, 0))
                    root.setOnClickListener(ProfileWorkoutClickListener(runHolder, 1))
                    runHolder.listener = itemListener
                }
            }
            OGProfileTimelineType.TRACK_COMPLETE -> {
                val trackCompleteData = (item as? OGProfileTrackCompleteItem)?.trackComplete ?: return
                val completeHolder = holder as? ProfileCompleteViewHolder ?: return

                completeHolder.actionListener = itemListener
                // The unchecked cast is safe here, because the as? check above has already
                // returned for any other subclass.
                val date = (item as OGProfileTrackCompleteItem).date

                val complete = trackCompleteData

                completeHolder.setContentVisible(true)
                completeHolder.binding.apply {
                    trackTitle = complete.trackTitle
                    statusText = "Completed Program"
                    AvatarLoader.loadImage(profileCompleteImageView, complete.imageUrl)
                    // The more button is visible only on the current user's own completion, and
                    // hideMoreButton then overrides it to GONE. This order means hiding always
                    // wins.
                    profileCompleteMoreButton.visibility = if (complete.userId == OGUser.currentUserId) View.VISIBLE else View.GONE
                    if (completeHolder.hideMoreButton) profileCompleteMoreButton.visibility = View.GONE
                    profileCompleteMoreButton.setOnClickListener(DispatchingClickListener(completeHolder, complete, 28))
                    DateFormatter.formatDate(date ?: complete.createdAt)
                    val trackId = complete.trackId
                    val programLink = "ongo://program/$trackId"
                    // The container's listener gets the track id and a program deep link built
                    // from it.
                    profileCompleteContainer.setOnClickListener(ActionClickListener(trackId, 5, completeHolder, programLink))
                }
            }
            OGProfileTimelineType.TRACK_SESSION_COMPLETE -> {
                val sessionCompleteData = (item as? OGProfileSessionCompleteItem)?.sessionComplete ?: return
                // The model is changed in place. When the item carries objRef, that value replaces
                // the session's objectId before binding, even if the holder check below then
                // returns.
                val closedItem = item as OGProfileSessionCompleteItem
                val objRef = closedItem.objRef
                if (objRef != null) {
                    sessionCompleteData.objectId = objRef
                }
                val completeHolder = holder as? ProfileCompleteViewHolder ?: return

                completeHolder.actionListener = itemListener
                // Session completions pass their item date to the holder's own bind, unlike track
                // completions, which are filled field by field here.
                completeHolder.bind(sessionCompleteData, closedItem.date)
            }
            OGProfileTimelineType.QUESTION -> {
                val question = (item as? OGProfileCommunityQuestionItem)?.question ?: return
                val qHolder = holder as? ProfileTimelinePostViewHolder ?: return

                // The header is always phrased from the profile owner, whose name comes from
                // profileResponse, not from the question's owner.
                val displayName = ProfileTimelinePostViewHolder.getDisplayName(user)
                // The result is the display name, colored and bold, followed by " asked a
                // question:" in default styling.
                val subtitle = SpannableStringBuilder("")
                    .color(qHolder.primaryColor) { bold { append(displayName) } }
                    .append(" asked a question:")

                val questionTitle = SpannableStringBuilder("")
                    .color(qHolder.blackColor) { bold { append(question.title) } }

                DateFormatter.formatDate(question.createdAt)
                qHolder.binding.apply {
                    // Clearing title matters because holders are reused across post kinds, and
                    // answer and comment rows set it.
                    title = null
                    profilePostTextView.text = questionTitle
                    profilePostHeaderView.text = subtitle
                    AvatarLoader.loadAvatar(profilePostAvatarView, question.owner?.avatarUrlWithFallback)
                    // Only the first attached resource file is shown. A null or empty list passes
                    // null to loadImage.
                    qHolder.loadImage(question.resourceFiles?.firstOrNull())
                    // The timeline type is passed so the holder's click handling can tell a
                    // question from a question like.
                    qHolder.bindQuestionClick(question, OGProfileTimelineType.QUESTION)
                }
            }
            OGProfileTimelineType.QUESTION_UPVOTE -> {
                val question = (item as? OGProfileCommunityQuestionItem)?.question ?: return
                val qHolder = holder as? ProfileTimelinePostViewHolder ?: return

                val displayName = ProfileTimelinePostViewHolder.getDisplayName(user)
                // The second bold name is the question owner's possessive form, which makes a
                // header of the form "<user> liked <owner's> question:".
                val objectName = ProfileTimelinePostViewHolder.getPossessiveName(question.owner)
                val subtitle = SpannableStringBuilder("")
                    .color(qHolder.primaryColor) { bold { append(displayName) } }
                    .append(" liked ")
                    .color(qHolder.primaryColor) { bold { append(objectName) } }
                    .append(" question:")

                val questionTitle = SpannableStringBuilder("")
                    .color(qHolder.blackColor) { bold { append(question.title) } }

                DateFormatter.formatDate(question.createdAt)
                qHolder.binding.apply {
                    title = null
                    profilePostTextView.text = questionTitle
                    profilePostHeaderView.text = subtitle
                    AvatarLoader.loadAvatar(profilePostAvatarView, question.owner?.avatarUrlWithFallback)
                    qHolder.loadImage(question.resourceFiles?.firstOrNull())
                    qHolder.bindQuestionClick(question, OGProfileTimelineType.QUESTION_UPVOTE)
                }
            }
            OGProfileTimelineType.NEWSFEED_STORY -> {
                val story = (item as? OGProfileCommunityPostItem)?.post ?: return
                val sHolder = holder as? ProfileTimelinePostViewHolder ?: return

                val displayName = ProfileTimelinePostViewHolder.getDisplayName(user)
                val subtitle = SpannableStringBuilder("")
                    .color(sHolder.primaryColor) { bold { append(displayName) } }
                    .append(" posted in the community:")

                DateFormatter.formatDate(story.createdAt)
                sHolder.binding.apply {
                    title = null
                    profilePostTextView.text = story.text
                    profilePostHeaderView.text = subtitle
                    AvatarLoader.loadAvatar(profilePostAvatarView, story.owner?.avatarUrlWithFallback)
                    sHolder.loadImage(story.resourceFiles?.firstOrNull())
                    // The row opens the story through a DispatchingClickListener keyed by the
                    // timeline type, with the story and an integer argument.
                    sHolder.binding.profilePostContainer.setOnClickListener(DispatchingClickListener(OGProfileTimelineType.NEWSFEED_STORY, story, 26))
                }
            }
            OGProfileTimelineType.NEWSFEED_STORY_LIKE -> {
                val like = (item as? OGProfileCommunityPostItem)?.post ?: return
                val sHolder = holder as? ProfileTimelinePostViewHolder ?: return

                val displayName = ProfileTimelinePostViewHolder.getDisplayName(user)
                val objectName = ProfileTimelinePostViewHolder.getPossessiveName(like.owner)
                val subtitle = SpannableStringBuilder("")
                    .color(sHolder.primaryColor) { bold { append(displayName) } }
                    .append(" liked on ")
                    .color(sHolder.primaryColor) { bold { append(objectName) } }
                    .append(" post:")

                DateFormatter.formatDate(like.createdAt)
                sHolder.binding.apply {
                    profilePostTextView.text = like.text
                    profilePostHeaderView.text = subtitle
                    AvatarLoader.loadAvatar(profilePostAvatarView, like.owner?.avatarUrlWithFallback)
                    // Like, comment and answer rows also load the profile owner's avatar into a
                    // second avatar view. Question and story rows do not set it.
                    AvatarLoader.loadAvatar(profileResponseAvatarView, user?.avatarUrlWithFallback)
                    sHolder.loadImage(like.resourceFiles?.firstOrNull())
                    sHolder.binding.profilePostContainer.setOnClickListener(DispatchingClickListener(OGProfileTimelineType.NEWSFEED_STORY_LIKE, like, 26))
                }
            }
            OGProfileTimelineType.NEWSFEED_STORY_COMMENT -> {
                val comment = (item as? OGProfileCommunityCommentItem)?.comment ?: return
                val cHolder = holder as? ProfileTimelinePostViewHolder ?: return

                val displayName = ProfileTimelinePostViewHolder.getDisplayName(user)
                val objectName = ProfileTimelinePostViewHolder.getPossessiveName(comment.story?.owner)
                val subtitle = SpannableStringBuilder("")
                    .color(cHolder.primaryColor) { bold { append(displayName) } }
                    .append(" commented on ")
                    .color(cHolder.primaryColor) { bold { append(objectName) } }
                    .append(" post:")

                DateFormatter.formatDate(comment.createdAt)
                cHolder.binding.apply {
                    // For comments, the comment text goes in title and the commented story's text
                    // is the main body.
                    title = comment.comment?.text
                    profilePostTextView.text = comment.story?.text
                    profilePostHeaderView.text = subtitle
                    AvatarLoader.loadAvatar(profilePostAvatarView, comment.story?.owner?.avatarUrlWithFallback)
                    AvatarLoader.loadAvatar(profileResponseAvatarView, user?.avatarUrlWithFallback)
                    cHolder.loadImage(comment.story?.resourceFiles?.firstOrNull())
                    // This return leaves handleTimelineItem completely. The text and images above
                    // are already set, but the container's click listener is not replaced when the
                    // story is null.
                    val story = comment.story ?: return
                    cHolder.binding.profilePostContainer.setOnClickListener(DispatchingClickListener(OGProfileTimelineType.NEWSFEED_STORY_COMMENT, story, 26))
                }
            }
            OGProfileTimelineType.ANSWER -> {
                val answer = (item as? OGProfileAnswerItem)?.answer ?: return
                val aHolder = holder as? ProfileTimelinePostViewHolder ?: return

                val displayName = ProfileTimelinePostViewHolder.getDisplayName(user)
                // Answer rows name and show the owner of the question that was answered, not the
                // author of the answer.
                val objectName = ProfileTimelinePostViewHolder.getPossessiveName(answer.questionObj?.owner)

                val subtitle = SpannableStringBuilder("")
                    .color(aHolder.primaryColor) { bold { append(displayName) } }
                    .append(" responded to ")
                    .color(aHolder.primaryColor) { bold { append(objectName) } }
                    .append(" question:")

                val answerText = SpannableStringBuilder("")
                    .color(aHolder.blackColor) { bold { append(answer.questionObj?.title) } }

                DateFormatter.formatDate(answer.createdAt)
                aHolder.binding.apply {
                    title = answer.text
                    profilePostTextView.text = answerText
                    profilePostHeaderView.text = subtitle
                    AvatarLoader.loadAvatar(profilePostAvatarView, answer.questionObj?.owner?.avatarUrlWithFallback)
                    AvatarLoader.loadAvatar(profileResponseAvatarView, user?.avatarUrlWithFallback)
                    aHolder.loadImage(answer.questionObj?.resourceFiles?.firstOrNull())
                    // If the answer has no question object, the elvis return leaves the row
                    // without a new question click binding, after its text and avatars are already
                    // set.
                    aHolder.bindQuestionClick(answer.questionObj ?: return, OGProfileTimelineType.ANSWER)
                }
            }
            OGProfileTimelineType.ANSWER_UPVOTE -> {
                val answer = (item as? OGProfileAnswerItem)?.answer ?: return
                val aHolder = holder as? ProfileTimelinePostViewHolder ?: return

                val displayName = ProfileTimelinePostViewHolder.getDisplayName(user)
                val objectName = ProfileTimelinePostViewHolder.getPossessiveName(answer.questionObj?.owner)
                val subtitle = SpannableStringBuilder("")
                    .color(aHolder.primaryColor) { bold { append(displayName) } }
                    .append(" liked ")
                    .color(aHolder.primaryColor) { bold { append(objectName) } }
                    .append(" response:")

                // As in the answer branch, the body shows the question's title in bold and the
                // answer text goes in title.
                val answerText = SpannableStringBuilder("")
                    .color(aHolder.blackColor) { bold { append(answer.questionObj?.title) } }

                DateFormatter.formatDate(answer.createdAt)
                aHolder.binding.apply {
                    title = answer.text
                    profilePostTextView.text = answerText
                    profilePostHeaderView.text = subtitle
                    AvatarLoader.loadAvatar(profilePostAvatarView, answer.questionObj?.owner?.avatarUrlWithFallback)
                    AvatarLoader.loadAvatar(profileResponseAvatarView, user?.avatarUrlWithFallback)
                    aHolder.loadImage(answer.questionObj?.resourceFiles?.firstOrNull())
                    // The ANSWER_UPVOTE type is passed so the holder can tell a liked response
                    // from a posted one.
                    aHolder.bindQuestionClick(answer.questionObj ?: return, OGProfileTimelineType.ANSWER_UPVOTE)
                }
            }
            else -> {
            }
        }
    }

    companion object
}
