/*
 * Holds shared community constants: a question title length limit, newsfeed story type strings,
 * and keys for request parameters.
 */
package life.ongo.android.app.models.local.community

object CommunityGlobals {
    const val QUESTION_CHARACTER_TITLE_LIMIT = 160

    /**
     * The story type strings share one prefix, and the image and video types add a resourceFile
     * segment.
     */
    const val NEWSFEED_STORY_TYPE_TEXT = "og.newsfeed-story.text"
    const val NEWSFEED_STORY_TYPE_IMAGE = "og.newsfeed-story.resourceFile.image"
    const val NEWSFEED_STORY_TYPE_VIDEO = "og.newsfeed-story.resourceFile.video"
    const val NEWSFEED_STORY_TYPE_LINK = "og.newsfeed-story.link"

    /**
     * Parameter keys
     */
    const val PARAMETER_QUESTION_TITLE = "questionTitle"
    const val PARAMETER_TEXT_DESCRIPTION = "textDescription"
    const val PARAMETER_POST_ID = "postId"
    const val PARAMETER_PARENT_ID = "parentId"
}
