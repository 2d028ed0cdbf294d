/*
 * Holds the RPE, reps and weight values for one activity set, seeded from the node's group
 * template and mirrored into LiveData by each property setter. updateData routes a named field
 * into those properties. saveActivityLogs turns the values that are set into ActivityLog entries,
 * all sharing one batch id, and hands the list to the list-taking saveActivityLogs overload on the
 * IO dispatcher. The weight is entered in the member's unit and converted before it is logged.
 */
package com.telvora.session.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.SessionDataDao
import app.data.SyncDao
import app.session.node.ActivitySessionNode
import app.session.node.SessionNode
import com.telvora.core.unit_system.UnitMeasurementSystem
import com.telvora.session.model.activity_log.ActivityLog
import com.telvora.session.model.activity_log.ActivityType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID

class ActivityNodeViewModel(
    val node: ActivitySessionNode,
    val sessionDataDao: SessionDataDao,
    val syncDao: SyncDao,
    private val unitWeightSystemStr: String,
    val sessionId: String,
    val trackId: String,
    val userId: String
) : BaseSessionViewModel() {
    /**
     * Only the first template entry of type RPE counts; its value is truncated to Int, so 7.9
     * seeds 7, and a missing entry leaves the -1 unset marker.
     */
    private val rpeLog = node.groupTemplate.firstOrNull { it.type == ActivityType.RPE }
    var rpe = rpeLog?.value?.toInt() ?: -1
        set(value) { field = value; rpeLiveData.value = value }
    /**
     * The initializer of rpe writes the backing field directly, so its setter's use of
     * rpeLiveData, declared after it, is never reached during construction.
     */
    val rpeLiveData = MutableLiveData(rpe)
    val rpeData: LiveData<Int> = rpeLiveData

    private val repsLog = node.groupTemplate.firstOrNull {
        it.type == ActivityType.REPS
    }
    var reps = repsLog?.value?.toInt() ?: -1
        set(value) { field = value; repsLiveData.value = value }
    val repsLiveData = MutableLiveData(reps)
    val repsData: LiveData<Int> = repsLiveData

    private val weightLog = node.groupTemplate.firstOrNull { it.type == ActivityType.WEIGHT }
    /**
     * Weight stays a Double; -1.0 marks it unset, so saveActivityLogs writes no WEIGHT log while
     * it stays at -1.0.
     */
    var weight = weightLog?.value ?: -1.0
        set(value) { field = value; weightLiveData.value = value }
    val weightLiveData = MutableLiveData(weight)
    val weightData: LiveData<Double> = weightLiveData

    override fun getUiState(): SessionNode = node

    /**
     * A value entered for one of the set's fields ("rpe", "reps" or "weight", the weight in the
     * member's unit); an equal value notifies no one, and any other field is not one of this node's.
     */
    fun updateData(value: Number, field: String) {
        // For rpe and reps, value.toInt() truncates before the comparison, so entering 7.9 while
        // reps is 7 changes nothing and notifies no one.
        when (field) {
            "rpe" -> if (rpe != value.toInt()) rpe = value.toInt()
            "reps" -> if (reps != value.toInt()) reps = value.toInt()
            "weight" -> if (weight != value.toDouble()) weight = value.toDouble()
        }
    }

    /**
     * Builds logs for the values that are set (-1 means unset) and persists them in the background.
     */
    fun saveActivityLogs(): List<ActivityLog> {
        val activityId = node.activityId
        val groupId = node.elementId

        val logs = mutableListOf<ActivityLog>()

        // A new batch id is drawn on each save and shared by every log built in that call.
        val batchId = UUID.randomUUID().toString()

        // The stored label is matched against each system's weightLabel; a label that matches none
        // falls back to Metric.
        val unitSystem = UnitMeasurementSystem.entries.find { it.weightLabel == unitWeightSystemStr }
            ?: UnitMeasurementSystem.Metric

        // The result is logged under the unit label kg.
        val weightInUnit = weight / unitSystem.weightConversion

        val create = CreateActivityLog(this, batchId, groupId, activityId)

        // A log is written only when the template has this type and the value is not -1, so an
        // entered -1 cannot be told apart from unset.
        if (rpeLog != null && rpe != -1) {
            logs += create(ActivityType.RPE, rpe.toDouble())
        }

        if (repsLog != null && reps != -1) {
            logs += create(ActivityType.REPS, reps.toDouble())
        }

        if (weightLog != null && weight != -1.0) {
            logs += create(ActivityType.WEIGHT, weightInUnit).copy(units = "kg")
        }


        // The write runs in viewModelScope, so the list is returned before persistence finishes
        // and the write is cancelled with the scope.
        viewModelScope.launch(Dispatchers.IO) {
            saveActivityLogs(logs)
        }

        return logs
    }
}
