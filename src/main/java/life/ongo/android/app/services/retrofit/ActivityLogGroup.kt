/*
 * Holds one named, dated group of activity logs, optionally flagged as a placeholder.
 */
package life.ongo.android.app.services.retrofit

import java.time.ZonedDateTime
import life.ongo.android.app.models.api.session.OGActivityLog

class ActivityLogGroup(
  val group: String,
  val date: ZonedDateTime,
  val activityLogs: List<OGActivityLog>,
  val isPlaceHolder: Boolean = false
)
