/*
 * Sends exp and goal to the community service, then copies them onto the cached member in the
 * companion object, whose fields every instance shares.
 */
package life.ongo.android.app.managers

import com.squareup.moshi.Moshi
import life.ongo.android.app.models.api.community.OGCommunity
import life.ongo.android.app.models.api.community.OGCommunityMember
import life.ongo.android.app.services.retrofit.CommunityApi
import life.ongo.android.app.services.retrofit.ExpGoalParams
import logging.AppLogHolder
import prefs.PrefsUtil

class OGCommunityManager(
    val moshi: Moshi,
    private val communityService: CommunityApi,
    prefsUtil: PrefsUtil
) {
    suspend fun saveCommunityAccountInfo(params: ExpGoalParams) {
        try {
            communityService.saveCommunityAccountInfo(params)

            // Keep the cached member in step with what was just saved
            val member = member
            // A null param keeps the cached value, so saving only a goal leaves exp unchanged.
            val exp = params.exp ?: member?.exp
            val goal = params.goal ?: member?.goal

            // Without a cached member, nothing is stored locally.
            member?.exp = exp
            member?.goal = goal
        } catch (e: Exception) {
            // If the call throws, the cache update is skipped.
            AppLogHolder.e()
        }
    }

    companion object {
        var community: OGCommunity? = null
        var accountExp: String = ""
        var accountGoal: String = ""
        var member: OGCommunityMember? = null
    }
}
