/*
 * Holds the library filter choices, each defaulting to off or null, which
 * LibraryFilteredDataSourceFactory hands to every new LibraryFilteredDataSource it creates.
 */
package life.ongo.android.app.datasources.library

data class LibraryFilterParams(
    val showBookmarks: Boolean = false,
    val showDownloads: Boolean = false,
    val searchQuery: String? = null,
    val filteredTags: List<String>? = null,
    val duration : Int? = null,
    val filterType : String? = null,
) {
    /**
     * Lists every field in declaration order; unset filters print as null.
     */
    override fun toString(): String {
        return "LibraryFilterDataSourceParams(" +
                "showBookmarks=$showBookmarks, " +
                "showDownloads=$showDownloads, " +
                "searchQuery=$searchQuery, " +
                "filteredTags=$filteredTags, " +
                "duration=$duration, " +
                "filterType=$filterType)"
    }
}
