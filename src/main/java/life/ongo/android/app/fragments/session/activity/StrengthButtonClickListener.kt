/*
 * Handles the strength element's buttons, choosing the action by index. Index 0 commits whichever
 * of the reps, RPE or weight fields has focus. Index 1 commits all three fields, using the same
 * codes the focus listener uses on focus loss. Any other index builds activity logs from the
 * entered or default values for each enabled capture metric, sends them to the session manager and
 * moves to the next element.
 */
package life.ongo.android.app.fragments.session.activity

import android.view.View
import java.time.ZonedDateTime
import java.util.UUID
import life.ongo.android.app.fragments.session.SessionFragment
import life.ongo.android.app.models.api.session.OGActivityLog
import life.ongo.android.app.models.api.session.OGActivityMetric
import life.ongo.android.app.utils.UnitConversionUtil

class StrengthButtonClickListener(
  private val fragment: StrengthElementFragment,
  val index: Int
) : View.OnClickListener {
  override fun onClick(view: View?) {
    // 0: commit the focused input, 1: commit all inputs, otherwise log the set and move on
    when (index) {
      0 -> {
        val focused = fragment.createBinding()
        val fb1: android.widget.EditText = focused.sessionStrengthRepsEditText
        // The fields are checked in the order reps, RPE, weight, and only the first focused one is
        // committed, with codes 0, 1 or 2; focus is reset even when none was focused.
        if (fb1.isFocused) {
          fragment.refreshInputField(fb1, 0)
        } else {
          val fb2 = focused.sessionStrengthRpeEditText
          if (fb2.isFocused) {
            fragment.refreshInputField(fb2, 1)
          } else {
            val fb3 = focused.sessionStrengthWeightEditText
            if (fb3.isFocused) {
              fragment.refreshInputField(fb3, 2)
            }
          }
        }
        fragment.resetInputFocus()
      }
      1 -> {
        val focused = fragment.createBinding()
        val fb1 = focused.sessionStrengthRepsEditText
        fragment.refreshInputField(fb1, 3)
        val fb2 = focused.sessionStrengthRpeEditText
        fragment.refreshInputField(fb2, 4)
        val fb3 = focused.sessionStrengthWeightEditText
        fragment.refreshInputField(fb3, 5)
        fragment.resetInputFocus()
      }
      else -> {
        val activityTemplateId = fragment.arguments?.getString("activityTemplateId")
        val elementId = fragment.arguments?.getString("elementId")
        val sessionId = fragment.arguments?.getString("sessionId")
        // One random id shared by every log from this tap marks them as one set.
        val groupId = UUID.randomUUID().toString()
        // Typed values override the defaults. Weight has no default, so a missing weight produces
        // no weight log.
        val reps = fragment.repsInput ?: fragment.defaultRepetitions
        val rpe = fragment.rpeInput ?: fragment.defaultRpe
        val weight = fragment.weightInput
        val unitLabel = UnitConversionUtil.weightUnitLabel(StrengthElementFragment.currentUnitSystem)
        val logs = mutableListOf<OGActivityLog>()
        // If the array is absent, no metrics are used, and entries of another type are skipped. An
        // empty list is still appended and the session still moves on.
        val metrics: Array<OGActivityMetric> =
          fragment.arguments?.getParcelableArray("captureMetrics")
            ?.filterIsInstance<OGActivityMetric>()?.toTypedArray()
            ?: emptyArray()
        for (metric in metrics) {
          if (!metric.enabled) continue
          // A log is made only when the metric type matches and its value is positive; for
          // example, reps of 0 or a metric type matching none of the three cases skips that
          // metric.
          val log = when {
            metric.type == "repetitions" && reps != null && reps > 0 -> OGActivityLog.repetitions(
              reps
            )
            metric.type == "rpe" && rpe != null && rpe > 0 -> OGActivityLog.rpe(rpe)
            metric.type == "weight" && weight != null && weight > 0.0 -> OGActivityLog.weight(
              weight,
              unitLabel
            )
            else -> continue
          }
          log.elementId = elementId
          log.activityId = activityTemplateId
          log.sessionId = sessionId
          log.group = groupId
          // Each log gets its own timestamp from a separate now() call.
          log.date = ZonedDateTime.now()
          logs.add(log)
        }
        (fragment.sessionHost as? SessionFragment)?.sessionManager?.logActivities(logs)
        (fragment.sessionHost as? SessionFragment)?.goToNextElement()
      }
    }
  }
}
