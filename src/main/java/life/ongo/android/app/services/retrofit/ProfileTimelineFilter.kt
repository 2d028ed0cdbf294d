/*
 * Carries timeline type keys, defaulting to every OGProfileTimelineType key.
 */
package life.ongo.android.app.services.retrofit

import life.ongo.android.app.models.api.profile.OGProfileTimelineType

class ProfileTimelineFilter(
  val types: List<String> = OGProfileTimelineType.values().map { it.key }
)
