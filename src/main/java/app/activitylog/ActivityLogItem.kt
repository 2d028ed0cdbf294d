package app.activitylog

import java.time.LocalDate
import life.ongo.android.app.services.retrofit.ActivityLogGroup

/** A row of ActivityLogAdapter: a day's [date], a logged [group], or neither (a placeholder). */
data class ActivityLogItem(val date: LocalDate? = null, val group: ActivityLogGroup? = null)
