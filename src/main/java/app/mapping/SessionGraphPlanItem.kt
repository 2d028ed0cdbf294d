package app.mapping

import life.ongo.android.app.models.api.session.OGElement
import life.ongo.android.app.models.api.session.OGSessionSet

/**
 * Holds either a set or an element; both are null when an element node has no matching element.
 * duration is the element's resource duration as the plan shows it.
 */
data class SessionGraphPlanItem(
    val set: OGSessionSet? = null,
    val element: OGElement? = null,
    val duration: Double? = element?.resourceFile?.duration,
)
