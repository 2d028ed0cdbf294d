/*
 * Moshi model for six community permission flags read from "allow_*" JSON keys; each flag is
 * nullable, so a key missing from the payload stays null rather than becoming false.
 */
package life.ongo.android.app.models.api.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OGCommunityPermissions (
    @Json(name = "allow_dashboard_access") val dashboardAccess: Boolean?,
    @Json(name = "allow_system_administration") val systemAdministration: Boolean?,
    @Json(name = "allow_content_management") val contentManagement: Boolean?,
    @Json(name = "allow_financial_information") val financialInformation: Boolean?,
    @Json(name = "allow_performance_metrics") val performanceMetrics: Boolean?,
    @Json(name = "allow_community_engagement") val communityEngagement: Boolean?
)
