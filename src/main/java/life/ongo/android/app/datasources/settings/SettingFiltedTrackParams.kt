/*
 * Mutable filter for track paging; duration defaults to 25 and the search query to null.
 */
package life.ongo.android.app.datasources.settings

data class SettingFiltedTrackParams(
    var duration: Int? = 25,
    var searchQuery: String? = null,
) {
    override fun toString() = "SettingFiltedTrackParams(duration=$duration, searchQuery=$searchQuery)"
}
