/*
 * Community kinds, each serialized by its lowercase @Json name, e.g. RUNNING as "running".
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.Json

enum class OGCommunityType {
  @Json(name = "general") GENERAL,
  @Json(name = "running") RUNNING,
  @Json(name = "meditation") MEDITATION
}
