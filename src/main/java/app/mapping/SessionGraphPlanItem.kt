package app.mapping

import life.ongo.android.app.models.api.session.OGElement
import life.ongo.android.app.models.api.session.OGSessionSet

/**
 * Holds either a set or an element; both are null when an element node has no matching element.
 */
data class SessionGraphPlanItem(
    val set: OGSessionSet? = null,
    val element: OGElement? = null,
)
