/*
 * Holds the string keys for sync object types and looks up OGSyncType entries by class or by key.
 * Both lookups scan OGSyncType.values() in declaration order, return the first match, and fall
 * back to OGSyncType.Object when nothing matches.
 */
package life.ongo.android.app.models.api.sync

import kotlin.reflect.KClass

object OGSyncTypeRegistry {
    const val objectKey = "object"
    const val userKey = "user"
    const val healthMindfulnessDurationKey = "health-mindfulness-duration"
    const val trackCompleteKey = "track-complete"
    const val trackVariableInstanceKey = "track-variable-instance"
    const val trackEnrollmentKey = "track-enrollment"
    const val activityLogKey = "activity-log"
    const val dataWorkoutRunKey = "data-workout-run"
    const val trackSessionCompleteKey = "track-session-complete"
    const val deleteKey = "delete"

    /**
     * Matching uses exact KClass equality, so a subclass of a registered class resolves to Object.
     */
    fun from(clazz: KClass<out Any>): OGSyncType {
        return OGSyncType.values().firstOrNull { it.clazz == clazz } ?: OGSyncType.Object
    }

    /**
     * Matching is exact and case-sensitive. For example, "User" does not match "user".
     */
    fun of(value: String): OGSyncType {
        return OGSyncType.values().firstOrNull { it.value == value } ?: OGSyncType.Object
    }
}
