/*
 * Lists the program preview row kinds, each with a fixed int; fromInt throws when no kind matches.
 */
package life.ongo.android.app.adapters.program_preview

enum class ProgramPreviewPresenterType(val value: Int) {
    EMPTY(1),
    HEADER(2),
    LAST_COMPLETED(3),
    LIST(4),
    DESCRIPTION(5),
    ACTION(6),
    PROGRAM_PACK(7);

    companion object {
        fun fromInt(value: Int) = values().first { it.value == value }
    }

}
