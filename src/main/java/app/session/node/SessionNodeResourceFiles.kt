/*
 * Groups up to three optional resource files for a node; each slot defaults to null.
 */
package app.session.node

import resource.ResourceFile

data class SessionNodeResourceFiles(
    val main: ResourceFile? = null,
    val activityInfo: ResourceFile? = null,
    val guidedRun: ResourceFile? = null,
)
