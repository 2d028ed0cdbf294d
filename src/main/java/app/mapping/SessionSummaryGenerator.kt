/*
 * Assembles an OGSessionCompleteSummary from a session's elements, sets and graph together with
 * the supplied activity logs.
 */
package app.mapping

import life.ongo.android.app.models.api.session.OGActivityLog
import life.ongo.android.app.models.api.session.OGSession
import life.ongo.android.app.models.api.session.OGSessionCompleteSummary
import life.ongo.android.app.models.api.session.SessionCompleteGraph

object SessionSummaryGenerator {
    /**
     * Analyze a session and produce a summary from its structure and graph
     */
    fun generate(session: OGSession, logs: List<OGActivityLog>): OGSessionCompleteSummary {

        val sum = OGSessionCompleteSummary()

        sum.elements = session.elements
        sum.sets = session.sets

        val g = SessionCompleteGraph()

        // Each graph node entry is reduced to its value; a session with no graph leaves both head
        // and nodes null.
        val calculatedNodes = session.graph?.nodes?.map {
            it.value
        }

        g.head = session.graph?.head
        g.nodes = calculatedNodes

        sum.jsonGraph = g

        // Logs are attached as given, without filtering.
        sum.activityLogs = logs

        return sum
    }
}
