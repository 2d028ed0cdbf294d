/*
 * Holds an optional element id, set title and set round counters.
 */
package life.ongo.android.app.models.local.session

data class SessionElementMetaData(
    var elementId: String? = null,
    var setTitle: String? = null,
    var setCurrentRound: Int? = null,
    var setMaxRounds: Int? = null,
)
