/*
 * Holds the search query, which item kinds to include, and the sort order; by default both kinds
 * are shown.
 */
package life.ongo.android.app.datasources.community

data class CommunitySearchDataSourceParams(
    val searchQuery: String? = null,
    val showQuestions: Boolean = true,
    val showPosts: Boolean = true,
    val sortOrder: Int = 1
)
