package app.graphics.util

import app.session.node.SessionNode
import app.session.node.SetSessionNode

// The session path helpers as the session view models name them (top-level functions); ColorUtils,
// where the shrinker merged them, holds them, and these hand on to it.

/** One entry per round of each set: its nodes that are unconditional or whose conditions pass; any other node adds 1. */
fun List<SessionNode>.countVisibleItems(conditionals: Map<*, *>): ArrayList<Int> =
    ColorUtils.countVisibleItems(this, conditionals.entries.associate { it.key.toString() to it.value?.toString() })

/** The 1-based round of the slot in the flat layout (a set takes rounds * nodes slots), or -1. */
fun findRowForIndex(flatIndex: Int, path: List<SessionNode>): Int = ColorUtils.findRowForIndex(flatIndex, path)

/** The set that covers the slot in the same layout, or null. */
fun findGroupAt(index: Int, path: List<SessionNode>): SetSessionNode? = ColorUtils.findGroupAt(index, path)
