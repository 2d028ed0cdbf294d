package app.graphics.util

import app.session.model.SessionConditions
import app.session.node.ConditionalSessionNode
import app.session.node.SessionNode
import app.session.node.SetSessionNode

// The session path helpers of ColorUtils (left out with that merged object), as the session
// view models call them.

/**
 * One entry per round of each set: the number of its nodes that are unconditional or whose
 * conditions pass; every other node adds a single 1. A set of 3 nodes with 2 rounds and one
 * failing conditional gives [2, 2].
 */
fun List<SessionNode>.countVisibleItems(conditionals: Map<*, *>): ArrayList<Int> {
    val values = conditionals.entries.associate { it.key.toString() to it.value }
    return ArrayList<Int>().apply {
        for (n in this@countVisibleItems) {
            if (n is SetSessionNode) {
                val count = n.nodes.count {
                    it !is ConditionalSessionNode || SessionConditions.evaluateConditions(it.conditions, it.conditionJoin, values)
                }
                repeat(n.rounds) { add(count) }
            } else {
                add(1)
            }
        }
    }
}

/**
 * Flat layout: a set takes rounds * nodes.size slots and any other node one slot. Returns the
 * 1-based round of the slot, or -1 for a non-set slot or an index past the end.
 */
fun findRowForIndex(flatIndex: Int, path: List<SessionNode>): Int {
    var cursor = 0
    for (n in path) {
        if (n is SetSessionNode) {
            val span = n.rounds * n.nodes.size
            if (flatIndex < cursor + span) {
                return (flatIndex - cursor) / n.nodes.size + 1
            }
            cursor += span
        } else {
            if (flatIndex < cursor + 1) return -1
            cursor += 1
        }
    }
    return -1
}

/**
 * The set that covers the slot in the same layout as findRowForIndex, or null for a plain node or
 * an index past the end.
 */
fun findGroupAt(index: Int, path: List<SessionNode>): SetSessionNode? {
    var offset = 0
    for (node in path) {
        val span = if (node is SetSessionNode) node.nodes.size * node.rounds else 1
        if (node is SetSessionNode && index < offset + span) return node
        offset += span
    }
    return null
}
