/*
 * Flattens a session graph into ordered lists while the planner is constructed: the init block
 * walks from the graph head along each node's next link, and every element or set node it reaches
 * appends to three lists. The traversal and metadata lists grow in step, so index i of one matches
 * index i of the other. The plan list is built for preview and follows its own rules. The lists
 * are filled only during construction, and the accessors return those same lists.
 */
package app.mapping

import life.ongo.android.app.models.api.session.OGElement
import life.ongo.android.app.models.api.session.OGSession
import life.ongo.android.app.models.api.session.OGSessionGraph
import life.ongo.android.app.models.api.session.OGSessionSet
import life.ongo.android.app.models.local.session.SessionElementMetaData

class SessionGraphPlanner(
    val graph: OGSessionGraph? = null,
    val elements: List<OGElement>? = null,
    val sets: List<OGSessionSet>? = null,
    val conditionEnabledElementIds: Set<String>? = null,
) {
    constructor(session: OGSession?, conditionEnabledElementIds: Set<String>? = null) : this(
        graph = session?.graph,
        elements = session?.elements,
        sets = session?.sets,
        conditionEnabledElementIds = conditionEnabledElementIds
    )

    private val currentGraphTraversal = mutableListOf<String>()
    private val currentGraphMetaData = mutableListOf<SessionElementMetaData>()
    private val currentGraphPlan = mutableListOf<SessionGraphPlanItem>()

    init {
        // Without a graph or a head, nothing is walked and all three lists stay empty.
        graph?.head?.let { dfs(it) }
    }

    private fun dfs(nodeId: String) {
        // An unknown node id ends the walk here. A node whose type matches neither branch also
        // ends it, because only the two branches follow next.
        val node = graph?.nodes?.get(nodeId) ?: return

        when (node.type) {
            "element" -> {
                // Wenn conditionEnabledElementIds nicht null ist, nur Element mit objectId in conditionEnabledElementIds hinzufügen
                if (conditionEnabledElementIds != null) {
                    // Traversal and metadata are always appended together, so both lists keep the
                    // same length; an element that is filtered out adds to neither.
                    if (node.nodeId in conditionEnabledElementIds) {
                        currentGraphTraversal.add(node.nodeId)
                        currentGraphMetaData.add(SessionElementMetaData())
                    }
                } else {
                    // Wenn conditionEnabledElementIds null ist, alle Elemente hinzufügen
                    currentGraphTraversal.add(node.nodeId)
                    currentGraphMetaData.add(SessionElementMetaData())
                }

                // If no element matches, element is null and the check below still passes, which
                // gives a plan item with both fields null. The plan does not look at
                // conditionEnabledElementIds.
                val element = elements?.find {
                    it.objectId == node.nodeId
                }
                if (element?.isHiddenInPreview != true) {
                    currentGraphPlan.add(SessionGraphPlanItem(element = element))
                }

                node.next?.let { dfs(it) }
            }

            "set" -> {
                // A set node with no matching set returns without following next, so every later
                // node is left out of all lists.
                val set = sets?.find { it.objectId == node.nodeId } ?: return
                currentGraphPlan.add(SessionGraphPlanItem(set = set))

                // The plan lists each visible set element once, whatever the round count, and
                // ignores conditionEnabledElementIds.
                val roundElements = set.elements ?: emptyList()
                roundElements.forEach { elementObjectId ->
                    val e = elements?.find { it.objectId == elementObjectId }
                    if (e != null && e.isHiddenInPreview != true) {
                        // Elemente innerhalb eines Sets erhalten im Plan die Dauer 0
                        currentGraphPlan.add(SessionGraphPlanItem(element = e, duration = 0.0))
                    }
                }

                // A null round count becomes 0, and repeat does nothing for 0 or less, so such a
                // set adds nothing to traversal or metadata.
                val rounds = set.rounds ?: 0

                repeat(rounds) { roundIndex ->
                    // Wenn conditionEnabledElementIds nicht null ist, nur Elemente mit objectId in conditionEnabledElementIds hinzufügen
                    val roundTraversal = if (conditionEnabledElementIds != null) {
                        roundElements.filter { it in conditionEnabledElementIds }
                    } else {
                        roundElements
                    }
                    
                    // Example: elements [a, b] with 3 rounds and no filter give the traversal a,
                    // b, a, b, a, b, with setCurrentRound 1, 1, 2, 2, 3, 3 and setMaxRounds 3.
                    currentGraphTraversal.addAll(roundTraversal)
                    val roundMetaDataList = roundTraversal.map { elementId ->
                        SessionElementMetaData(
                            elementId = elementId,
                            setTitle = set.title,
                            setCurrentRound = roundIndex + 1,
                            setMaxRounds = rounds
                        )
                    }
                    currentGraphMetaData.addAll(roundMetaDataList)
                }
                node.next?.let { dfs(it) }
            }
        }
    }


    /**
     * Enthält alle enabled condition elements in der richtigen Reihenfolge
     * Wird für das traversal des graphen verwendet
     */
    fun getGraphTraversal(): List<String> {
        return currentGraphTraversal
    }

    /**
     * Enthält die metaData der elemente mit ihren sets in der richtigen Reihenfolge.
     */
    fun getGraphMetaData(): List<SessionElementMetaData> {
        return currentGraphMetaData
    }

    /**
     * Der Unterschied zu getGraphTraversal ist, dass hier SCHON präsentierte (hiddenInPreview) elemente nicht vorhanden sind
     */
    val graphPlan: List<SessionGraphPlanItem> get() {
        return currentGraphPlan
    }
}
