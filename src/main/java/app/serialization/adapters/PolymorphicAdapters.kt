/*
 * Defines Moshi factories that pick a concrete class for a polymorphic JSON object from a label
 * field: on reading, the field's string value selects the registered subtype, and on writing, the
 * subtype's label is emitted. Each factory takes effect only once it is added to a Moshi builder,
 * and since none sets a fallback, an unregistered label makes reading fail.
 */
package app.serialization.adapters

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.community.OGCommunityFeedPostResult
import life.ongo.android.app.models.api.community.OGCommunityFeedQuestionResult
import life.ongo.android.app.models.api.community.OGCommunityFeedResult
import life.ongo.android.app.models.api.home.OGHomeScreenCardResourceFileMedia
import life.ongo.android.app.models.api.home.OGHomeScreenCardTrackMedia
import life.ongo.android.app.models.api.profile.OGProfileTimelineItem
import life.ongo.android.app.models.api.profile.OGProfileTimelineType
import life.ongo.android.app.models.api.session.OGActivityLog
import life.ongo.android.app.models.api.session.OGRunWorkoutData
import life.ongo.android.app.models.api.session.OGSessionComplete
import life.ongo.android.app.models.api.session.OGTrackComplete
import life.ongo.android.app.models.api.session.OGTrackEnrollment
import life.ongo.android.app.models.api.session.OGTrackVariableInstance
import life.ongo.android.app.models.api.sync.OGSyncType
import life.ongo.android.app.models.local.profile.OGProfileAnswerItem
import life.ongo.android.app.models.local.profile.OGProfileCommunityCommentItem
import life.ongo.android.app.models.local.profile.OGProfileCommunityPostItem
import life.ongo.android.app.models.local.profile.OGProfileCommunityQuestionItem
import life.ongo.android.app.models.local.profile.OGProfileRunWorkoutDataItem
import life.ongo.android.app.models.local.profile.OGProfileSessionCompleteItem
import life.ongo.android.app.models.local.profile.OGProfileTrackCompleteItem
import life.ongo.android.app.services.retrofit.CommunitySearchPostResult
import life.ongo.android.app.services.retrofit.CommunitySearchQuestionResult
import life.ongo.android.app.services.retrofit.TypedObject
import app.reflect.cards.HomeScreenCardMedia

/**
 * Sync objects are told apart by their _sync_type field, with labels taken from the OGSyncType
 * values; each of the seven subtypes needs a distinct label, because the factory rejects duplicate
 * labels.
 */
val syncTypeAdapter = PolymorphicJsonAdapterFactory.of(OGObject::class.java, "_sync_type")
    .withSubtype(OGUser::class.java, OGSyncType.User.value)
    .withSubtype(OGTrackComplete::class.java, OGSyncType.TrackComplete.value)
    .withSubtype(OGTrackEnrollment::class.java, OGSyncType.TrackEnrollment.value)
    .withSubtype(OGSessionComplete::class.java, OGSyncType.TrackSessionComplete.value)
    .withSubtype(OGTrackVariableInstance::class.java, OGSyncType.TrackVariableInstance.value)
    .withSubtype(OGRunWorkoutData::class.java, OGSyncType.DataWorkoutRun.value)
    .withSubtype(OGActivityLog::class.java, OGSyncType.ActivityLog.value)


/**
 * Home screen card media use the type field, and Track and ResourceFile are the only accepted
 * values.
 */
val mediaTypeAdapter = PolymorphicJsonAdapterFactory.of(HomeScreenCardMedia::class.java, "type")
    .withSubtype(OGHomeScreenCardTrackMedia::class.java, "Track")
    .withSubtype(OGHomeScreenCardResourceFileMedia::class.java, "ResourceFile")

/**
 * Feed results here and search results below use the same two labels, which doesn't clash because
 * each factory handles only its own base type.
 */
val feedTypeAdapter = PolymorphicJsonAdapterFactory.of(OGCommunityFeedResult::class.java, "type")
    .withSubtype(OGCommunityFeedPostResult::class.java, "newsfeed-story")
    .withSubtype(OGCommunityFeedQuestionResult::class.java, "question")

/**
 * Search results share the feed factory's label strings but decode into the search result classes
 * under TypedObject.
 */
val searchTypeAdapter = PolymorphicJsonAdapterFactory.of(TypedObject::class.java, "type")
    .withSubtype(CommunitySearchPostResult::class.java, "newsfeed-story")
    .withSubtype(CommunitySearchQuestionResult::class.java, "question")

/**
 * Profile timeline items use objType, and several subtypes are registered under two labels, such
 * as an answer and an upvote of it, so both labels read into the same class. When writing, the
 * factory picks the first label registered for a class, so an OGProfileAnswerItem is written with
 * the ANSWER key.
 */
val profileTypeAdapter = PolymorphicJsonAdapterFactory.of(OGProfileTimelineItem::class.java, "objType")
    .withSubtype(OGProfileAnswerItem::class.java, OGProfileTimelineType.ANSWER.key)
    .withSubtype(OGProfileAnswerItem::class.java, OGProfileTimelineType.ANSWER_UPVOTE.key)
    .withSubtype(OGProfileRunWorkoutDataItem::class.java, OGProfileTimelineType.DATA_WORKOUT_RUN.key)
    .withSubtype(OGProfileCommunityPostItem::class.java, OGProfileTimelineType.NEWSFEED_STORY.key)
    .withSubtype(OGProfileCommunityPostItem::class.java, OGProfileTimelineType.NEWSFEED_STORY_LIKE.key)
    .withSubtype(OGProfileCommunityCommentItem::class.java, OGProfileTimelineType.NEWSFEED_STORY_COMMENT.key)
    .withSubtype(OGProfileCommunityQuestionItem::class.java, OGProfileTimelineType.QUESTION.key)
    .withSubtype(OGProfileCommunityQuestionItem::class.java, OGProfileTimelineType.QUESTION_UPVOTE.key)
    .withSubtype(OGProfileTrackCompleteItem::class.java, OGProfileTimelineType.TRACK_COMPLETE.key)
    .withSubtype(OGProfileSessionCompleteItem::class.java, OGProfileTimelineType.TRACK_SESSION_COMPLETE.key)
