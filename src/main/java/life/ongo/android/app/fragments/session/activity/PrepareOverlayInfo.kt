/*
 * When a session is resumed, fills the weight, repetitions and RPE inputs from the newest stored
 * log group for this activity template. It stops quietly if the process id is blank, if no process
 * or group is found, if the group is empty, or if its first log is older than the session process.
 */
package life.ongo.android.app.fragments.session.activity

import java.time.ZoneId

suspend fun StrengthElementFragment.prepareOverlayInfo() {
    // A missing isResume key reads as false, so only an explicit true continues.
    if (arguments?.getBoolean("isResume") == false)
        return

    val processObjectId = arguments?.getString("processObjectId", "")!!
    if (processObjectId.isBlank()) return
    val process = sessionDataRepository.getSessionProcessWithObjectId(processObjectId)
        .takeIf { !it.isNullOrEmpty() }?.first()?.sessionProgress
        ?: return

    val activityTemplateId = arguments?.getString("activityTemplateId", "")!!
    val logs = getActivityLogGroup(activityTemplateId) ?: return
    if (logs.activityLogs.isEmpty()) return
    // The process time is placed in the device's default zone before the comparison.
    if (logs.activityLogs.first().createdAt.isBefore(
            process.createdAt.atZone(
                ZoneId.systemDefault()
            )
        )
    ) return

    // If a type appears more than once, the later log wins, and other types are ignored.
    logs.activityLogs.forEach {
        when (it.type) {
            "weight" -> {
                weightInput = it.value.toDouble()
                createBinding().sessionStrengthWeightEditText.setText(weightInput.toString())
            }

            "repetitions" -> {
                repsInput = it.value.toInt()
                createBinding().sessionStrengthRepsEditText.setText(repsInput.toString())
            }

            "rpe" -> {
                rpeInput = it.value.toInt()
                createBinding().sessionStrengthRpeEditText.setText(rpeInput.toString())
            }
        }
    }
}
