/*
 * Holds a completed session with its health data, media items, measurements and measurement types.
 * It derives a graph plan from the session's track summary and a five-entry section visibility
 * list.
 */
package life.ongo.android.app.adapters.session_summary

import app.mapping.SessionGraphPlanner

import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.models.api.health.OGHealthData
import life.ongo.android.app.models.api.health.OGMeasurementType
import life.ongo.android.app.models.api.session.OGSessionComplete

open class SessionSummaryState(
    val session: OGSessionComplete?,
    val healthData: OGHealthData?,
    val mediaItems: List<OGHealthData>?,
    val measurements: List<OGHealthData>?,
    val measurementTypes: List<OGMeasurementType>?
    ) {

    /**
     * Built even without a session, in which case all three arguments are null.
     */
    val plan = SessionGraphPlanner(
        session?.trackSessionSummary?.getGraph(),
        session?.trackSessionSummary?.elements,
        session?.trackSessionSummary?.sets
    )

    /**
     * The first three sections always show. The fourth depends on the community account goal
     * matching one fixed value, and the fifth needs a non-empty plan graph.
     */
    val sectionVisibility = listOf(
        true,
        true,
        true,
        OGCommunityManager.accountGoal == "app.ongo.community.21a12f9e5ccd4c9d9c59c2dd07e04a09",
        !plan.graphPlan.isEmpty()
    )
}
