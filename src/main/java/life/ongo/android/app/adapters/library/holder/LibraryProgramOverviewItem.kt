/*
 * A plain value holder whose fields all default to null, so callers set only the fields an entry
 * needs. Equality compares all four fields.
 */
package life.ongo.android.app.adapters.library.holder

import life.ongo.android.app.models.api.session.OGSession

data class LibraryProgramOverviewItem(
    val header: String? = null,
    val session: OGSession? = null,
    val isSessionCompleted: Boolean? = null,
    val isPremium: Boolean? = null
) {
    companion object
}
