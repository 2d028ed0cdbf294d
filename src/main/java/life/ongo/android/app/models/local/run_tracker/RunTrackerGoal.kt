/*
 * Describes a run's target, either a duration or a distance in km or mi, and measures progress
 * against it. newInstance builds a goal from loose strings and a duration in minutes. goalLabel
 * renders display text, and goalPercentage turns the current duration or meters into a 0–100
 * score, converting the distance goal to meters first.
 */
package life.ongo.android.app.models.local.run_tracker

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import life.ongo.android.app.utils.UnitConversionUtil

import logging.AppLogHolder

import java.util.Locale

import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

@Serializable
@Parcelize
data class RunTrackerGoal(
    val type: RunTrackerGoalType,
    val durationSeconds: Int?,
    val distanceGoal: Double?,
    val distanceUnits: String?
) : Parcelable {

    companion object {
        @Suppress("DEPRECATION")
        fun newInstance(goalType: String, durationGoal: Double, distanceGoal: Double, distanceUnits: String): RunTrackerGoal {
            val goalTypeEnum = try {
                // Capitalizing maps "distance" to the Distance constant; an unrecognised name
                // throws, is reported, and falls back to None.
                RunTrackerGoalType.valueOf(goalType.capitalize(Locale.ROOT))
            } catch (ex: Exception) {
                AppLogHolder.ErrorReporter.e()
                RunTrackerGoalType.None
            }
            // Minutes become whole seconds, truncated: 2.5 gives 150.
            val durationGoalSeconds = (durationGoal * 60).toInt()

            return RunTrackerGoal(goalTypeEnum, durationGoalSeconds, distanceGoal, distanceUnits)
        }
    }

    /**
     * Converts to meters: 5 km gives 5000; 1 mi gives 5280 ft, about 1609.3 m; any other unit
     * yields 0.
     */
    private fun distanceGoalMeters(distanceGoal: Double, distanceUnits: String): Double =
        when (distanceUnits) {
            "km" -> distanceGoal / 0.001
            // miles -> feet -> meters
            "mi" -> distanceGoal / 0.0001893939393939394 / 3.28084
            else -> 0.0
        }

    fun goalLabel(): String {
        val result = when (type) {
            RunTrackerGoalType.Duration -> {
                // Asserts non-null, so a Duration goal without seconds throws; 150 s floors to 2
                // minutes.
                val durationMinutes = floor(durationSeconds!! / 60.0)
                "Goal: ${String.format("%.0f", durationMinutes)} minutes"
            }
            RunTrackerGoalType.Distance -> {
                val goal = distanceGoalMeters(distanceGoal!!, distanceUnits!!)

                when (distanceUnits) {
                    "km" -> "Goal: ${UnitConversionUtil.formatMetricDistance(goal, false)}"
                    "mi" -> "Goal: ${UnitConversionUtil.formatFeetOrMiles(goal, false)}"
                    else -> ""
                }
            }
            else -> ""
        }

        return result
    }

    fun goalPercentage(
        currentDuration: Int? = null,
        currentDistance: Double? = null
    ): Int {
        val result = when (type) {
            RunTrackerGoalType.Duration -> {
                // A missing goal or progress value, like a None type, reports -1 instead of a
                // percentage.
                durationSeconds ?: return -1
                currentDuration ?: return -1
                val percentage = (currentDuration / durationSeconds.toDouble()) * 100
                max(0.0, percentage)
            }
            RunTrackerGoalType.Distance -> {
                var goal = distanceGoal ?: return -1
                currentDistance ?: return -1

                // Convert the Goal based on the selected units
                goal = when (distanceUnits) {
                    "km" -> goal / 0.001
                    // miles -> feet -> meters
                    "mi" -> goal / 0.0001893939393939394 / 3.28084
                    else -> goal
                }

                // currentDistance is compared in meters; unknown units leave the goal unconverted.
                val percentage = (currentDistance / goal) * 100
                max(0.0, percentage)
            }
            else -> return -1
        }

        // Caps at 100 and truncates: 90 of 150 seconds gives 60.
        return min(result, 100.0).toInt()
    }
}
