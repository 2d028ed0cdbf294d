/*
 * Enumerates session summary row kinds, each paired with an integer code from one to eight.
 */
package life.ongo.android.app.adapters.session_summary

object SessionSummaryPresenter {
    enum class Type(val value: Int) {
        EMPTY(1),
        HEADER(2),
        SESSION_PLAN(3),
        SET(4),
        ELEMENT(5),
        NOTES(6),
        MEDIA(7),
        MEASUREMENTS(8);

        companion object
    }
}
