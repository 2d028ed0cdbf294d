package life.ongo.android.app.models.api.session

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents the [OGSessionCompleteSummary] returned by the API. Contains the complete
 * summary of the session at the point of completion.
 */
@JsonClass(generateAdapter = true)
class OGSessionCompleteSummary {
    var activityLogs: List<OGActivityLog>? = null
    var elements: List<OGElement>? = null
    @Json(name="graph")
    var jsonGraph: SessionCompleteGraph? = null
    var sets: List<OGSessionSet>? = null
    /**
     * New instances carry summary version 1.
     */
    var v: Int? = SESSION_COMPLETE_SUMMARY_V

    companion object {
        private const val SESSION_COMPLETE_SUMMARY_V = 1
    }



    /**
     * Indexes graph nodes by nodeId; a duplicate nodeId keeps the last node. Without a graph, both
     * nodes and head are null.
     */
    fun getGraph(): OGSessionGraph {
        val nodes = jsonGraph?.nodes?.map { Pair( it.nodeId, it)} ?.toMap()?.toMutableMap()
        return OGSessionGraph().apply {
            this.nodes = nodes
            this.head = jsonGraph?.head
        }
    }
}
