package life.ongo.android.app.fragments.session

import java.time.ZonedDateTime

/**
 * The session player as its element pages see it (their host): SessionFragment implements it.
 */
interface SessionCallback {
    /** Marks the session complete and opens its summary. */
    fun complete()

    /** Evaluates the conditional elements again; with [advance] the pager moves on afterwards. */
    fun evaluate(advance: Boolean)

    /** Reports that the element page is shown. */
    fun trackElementViewed(title: String, type: String, elementId: String)

    /** Reports how far a media element was played, in milliseconds, when its page goes away. */
    fun logSessionEvent(elementId: String, type: String, elapsedTime: Double?)

    /** Stores an answer in the track variable [variableName], then evaluates the elements again. */
    fun saveVariable(
        variableName: String,
        stringValue: String? = null,
        numberValue: Double? = null,
        booleanValue: Boolean? = null,
        dateValue: ZonedDateTime? = null,
        advance: Boolean = false,
    )
}
