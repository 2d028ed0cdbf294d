package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass

/**
 * An explicit empty list stays empty. Only omitting the argument uses the three defaults.
 */
@JsonClass(generateAdapter = true)
class CommunityStoryTypesBody(val types: List<String> = storyTypes) {
  companion object {
    // Story types requested when no explicit list is given.
    private val storyTypes: List<String> =
      listOf("og.newsfeed-story.text", "og.newsfeed-story.resourceFile.image", "og.newsfeed-story.resourceFile.video")
  }
}
