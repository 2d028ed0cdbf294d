package holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.AbstractTitleBinding
import app.ui.databinding.ActivityHistoryItemBinding
import app.ui.databinding.ViewOnlyBinding
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import life.ongo.android.app.models.api.session.OGActivityLog
import life.ongo.android.app.services.retrofit.ActivityLogGroup

/** A row of an exercise's history (ActivityLogAdapter): a day, a logged set, or a placeholder. */
abstract class ActivityLogViewHolder(view: View) : RecyclerView.ViewHolder(view)

/** The row that starts a day of the history, showing its date. */
class DateViewHolder(val binding: AbstractTitleBinding) : ActivityLogViewHolder(binding.root) {
    fun bind(date: LocalDate) {
        binding.textView.text = date.format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.getDefault()))
    }
}

/**
 * One logged set: the time it was logged and its repetitions, RPE, weight (with its unit) and
 * duration; a figure the set did not log is hidden with its label.
 */
class ActivityLogItemViewHolder(val binding: ActivityHistoryItemBinding) : ActivityLogViewHolder(binding.root) {
    fun bind(group: ActivityLogGroup) {
        binding.activityHistoryTimestamp.text = group.date.format(DateTimeFormatter.ofPattern("h:mm a", Locale.getDefault()))
        val byType = group.activityLogs.associateBy { it.type }
        show(byType[OGActivityLog.REPETITIONS_LOG_TYPE]?.let { "%.0f".format(it.value) }, binding.activityHistoryRepsValue, binding.activityHistoryRepsLabel)
        show(byType[OGActivityLog.RPE_LOG_TYPE]?.let { "%.0f".format(it.value) }, binding.activityHistoryRpeValue, binding.activityHistoryRpeLabel)
        show(byType[OGActivityLog.WEIGHT_LOG_TYPE]?.let { log -> "%s %s".format(trimmed(log.value), log.units.orEmpty()).trim() }, binding.activityHistoryWeightValue, binding.activityHistoryWeightLabel)
        show(byType[OGActivityLog.DURATION_LOG_TYPE]?.let { "%s s".format(trimmed(it.value)) }, binding.activityHistoryDurationValue, binding.activityHistoryDurationLabel)
    }

    private fun trimmed(value: Double): String = if (value % 1.0 == 0.0) "%.0f".format(value) else value.toString()

    private fun show(text: String?, value: android.widget.TextView, label: android.widget.TextView) {
        val visibility = if (text == null) View.GONE else View.VISIBLE
        value.text = text
        value.visibility = visibility
        label.visibility = visibility
    }
}

/** A row shown while the history loads. */
class PlaceholderViewHolder(val binding: ViewOnlyBinding) : ActivityLogViewHolder(binding.root)
