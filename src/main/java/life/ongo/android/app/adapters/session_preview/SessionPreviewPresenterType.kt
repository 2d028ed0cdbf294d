/*
 * Lists the session preview row kinds. The adapter uses each value as a RecyclerView view type,
 * and fromInt throws for unknown values.
 */
package life.ongo.android.app.adapters.session_preview

enum class SessionPreviewPresenterType(val value: Int) {
    EMPTY(1),
    HEADER(2),
    LIST(3),
    DESCRIPTION(4),
    ACTION(5),
    ELEMENT_INFO(6),
    SESSION_PLAN_HEADER(7),
    SESSION_PLAN_ELEMENT(8),
    SESSION_SET_HEADER(9);

    companion object {
        fun fromInt(value: Int) = values().first { it.value == value }
    }

}
