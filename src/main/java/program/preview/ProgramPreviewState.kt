package program.preview

import life.ongo.android.app.models.api.session.OGTrackComplete
import life.ongo.android.app.models.api.session.OGProgramTrack

/**
 * Everything the program preview shows: the program, its tags and description, the member's
 * completions, the session the swipe starts at, and where the member stands.
 */
open class ProgramPreviewState(
    val track: OGProgramTrack? = null,
    val tags: List<String>? = null,
    val description: String? = null,
    val triggers: List<OGTrackComplete>? = null,
    var completedSessions: List<String>? = null,
    var swipeIndex: Int = 0,
    var flags: ProgramPreviewFlags? = null,
    var isFavorite: Boolean = false,
) {
    /**
     * Visibility of the header rows by index: header, tags, last completed, description, action.
     */
    val headerVisibility = listOf(
        true,
        !tags.isNullOrEmpty(),
        !triggers.isNullOrEmpty(),
        !description.isNullOrBlank(),
        true
    )

    /**
     * One section per pack of the program, built once so a section keeps its expanded state.
     */
    private val sections by lazy {
        track?.packs.orEmpty().map { pack ->
            PackSection(pack.title, pack.sessions, completedSessions.orEmpty())
        }
    }

    fun packSections(): List<PackSection> = sections
}
