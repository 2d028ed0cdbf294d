/*
 * Lists the kinds of object a profile timeline item can refer to. Moshi reads and writes each
 * constant as the string in its Json annotation, which here matches its key. Editing a Json name
 * changes what the adapter accepts and writes, while key keeps the value set here.
 */
package life.ongo.android.app.models.api.profile

import com.squareup.moshi.Json

enum class OGProfileTimelineType(val key: String) {
    @Json(name = "Answer") ANSWER("Answer"),
    @Json(name = "AnswerUpvote") ANSWER_UPVOTE("AnswerUpvote"),
    @Json(name = "DataWorkoutRun") DATA_WORKOUT_RUN("DataWorkoutRun"),
    @Json(name = "NewsfeedStory") NEWSFEED_STORY("NewsfeedStory"),
    @Json(name = "NewsfeedStoryLike") NEWSFEED_STORY_LIKE("NewsfeedStoryLike"),
    @Json(name = "NewsfeedStoryComment") NEWSFEED_STORY_COMMENT("NewsfeedStoryComment"),
    @Json(name = "Question") QUESTION("Question"),
    @Json(name = "QuestionUpvote") QUESTION_UPVOTE("QuestionUpvote"),
    @Json(name = "TrackComplete") TRACK_COMPLETE("TrackComplete"),
    @Json(name = "TrackSessionComplete") TRACK_SESSION_COMPLETE("TrackSessionComplete")
}
