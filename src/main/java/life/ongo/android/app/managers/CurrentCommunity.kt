/*
 * Answers questions about the active community by reading the shared state in OGCommunityManager,
 * and replaces that state when a community is selected.
 */
package life.ongo.android.app.managers

import life.ongo.android.app.models.api.community.OGCommunity
import life.ongo.android.app.models.api.community.OGCommunityType

object CurrentCommunity {
    fun isSpecialCommunity(): Boolean {
        val goal = OGCommunityManager.accountGoal
        return goal == "com.examplecoach.rebuild-yourself" || goal == "app.ongo.community.9c8f0eb64ffa4f86ac6f47d53c0b553c" || goal == "com.therunexperience"
    }

    fun isRunningCommunity(): Boolean {
        val community = OGCommunityManager.community;
        // Either the community's type or a matching account goal is enough; with no community set,
        // only the goal can make this true.
        return community?.type == OGCommunityType.RUNNING || OGCommunityManager.accountGoal == "app.ongo.community.21cb4aa47ea1425baf1adc0504a656ec"
    }

    /**
     * The three fields are written together, so the checks above read the community, its objectId
     * and its identifier from the same selection.
     */
    fun setCurrentCommunity(community: OGCommunity) {
        OGCommunityManager.community = community
        OGCommunityManager.accountExp = community.objectId
        OGCommunityManager.accountGoal = community.identifier ?: ""
    }
}
