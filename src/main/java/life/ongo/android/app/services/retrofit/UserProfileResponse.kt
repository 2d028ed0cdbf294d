/*
 * Holds a user's profile together with optional community data and activity counts, and turns them
 * into three display strings whose meaning depends on the community type.
 */
package life.ongo.android.app.services.retrofit

import com.telvora.core.unit_system.UnitMeasurementSystem
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.community.OGCommunity
import life.ongo.android.app.models.api.community.OGCommunityType
import life.ongo.android.app.utils.UnitConversionUtil

@JsonClass(generateAdapter = true)
class UserProfileResponse (
    val user: OGUser,
    val community: OGCommunity?,
    val communityRole: String?,
    val goal: String?,
    val memberSinceDate: ZonedDateTime?,
    val sessionCount: Int?,
    val trackCount: Int?,
    val postCount: Int?,
    val questionCount: Int?,
    val totalRunDistance: Double?,
    val recentRunDistance: Double?,
    val recentRunDuration: Double?,
) {
    /**
     * General and meditation communities get posts, questions and sessions. Running communities
     * get the formatted total distance, a pace built from the recent distance and duration, and
     * sessions. Any missing count shows as "---".
     */
    fun getProfileStats(communityType: OGCommunityType): Triple<String, String, String> {
        val system: UnitMeasurementSystem = UnitConversionUtil.currentSystem
        // Distance and pace are formatted for every community type, with null values treated as
        // 0.0.
        val totalDistance = UnitConversionUtil.formatDistance(totalRunDistance ?: 0.0, true)
        val pace = UnitConversionUtil.formatPace(recentRunDistance ?: 0.0, recentRunDuration ?: 0.0)

        // With no else branch, this when must cover every OGCommunityType, so adding a new type
        // requires a new branch here.
        return when (communityType) {
            OGCommunityType.GENERAL, OGCommunityType.MEDITATION -> {
                Triple(
                    postCount?.toString() ?: "---",
                    questionCount?.toString() ?: "---",
                    sessionCount?.toString() ?: "---"
                )
            }

            OGCommunityType.RUNNING -> {
                Triple(
                    totalDistance,
                    pace,
                    sessionCount?.toString() ?: "---"
                )
            }
        }
    }
}
