package life.ongo.android.app.models.api.community

/**
 * One community search hit: its id, its type label ("newsfeed-story" or "question") and the post or
 * question it found. TypedObject, which the search results implement, extends it.
 */
interface CommunitySearchResult {
    val objectId: String
    val type: String
    val obj: CommunityEntity
}
