/*
 * Evaluates conditions against stored track variable values, looking up the variable and its
 * instance in the repository for the current trackId. Any missing piece, unknown type or
 * unsupported relationship makes a condition false instead of throwing. The And and Or helpers
 * evaluate conditions in order and stop at the first result that settles the answer, so trackId
 * has to be set before either is called.
 */
package life.ongo.android.app.utils

import logging.AppLogHolder
import life.ongo.android.app.models.api.session.OGCondition
import life.ongo.android.app.repositories.OGTrackVariableRepository

class OGConditionUtil constructor(private val trackVariableRepository: OGTrackVariableRepository) {
    /**
     * This is read on every evaluation, and while it is null every condition is false.
     */
    var trackId: String? = null

    suspend fun evaluateCondition(condition: OGCondition): Boolean {
        val type = condition.type ?: return false
        // Only types starting with "variable: " are handled, so "variable: x" passes this check
        // and "variable:x" returns false.
        if (!type.startsWith("variable: "))
            return false

        val variableName = condition.variableName ?: return false

        val trackId = trackId ?: return false

        val variable = trackVariableRepository.withNameAndTrack(variableName, trackId) ?: return false

        val instance = trackVariableRepository.instanceForVariable(variable.objectId) ?: return false

        val response = when (variable.type) {
            "number" -> {
                val numberValue = instance.numberValue ?: return false
                val stringValue = condition.stringValue ?: return false
                // The condition value is stored as text, so "3.5" parses to 3.5, while "abc" makes
                // the condition false.
                val condValue = stringValue.toDoubleOrNull() ?: return false
                when (condition.relationship) {
                    "==" -> numberValue == condValue
                    "<=" -> numberValue <= condValue
                    ">=" -> numberValue >= condValue
                    "<" -> numberValue < condValue
                    ">" -> numberValue > condValue
                    "!=" -> numberValue != condValue
                    else -> false
                }
            }
            "string" -> {
                val stringValue = instance.stringValue ?: return false
                val condValue = condition.stringValue ?: return false

                when (condition.relationship) {
                    "==" -> stringValue == condValue
                    "!=" -> stringValue != condValue
                    else -> false
                }
            }
            "boolean" -> {
                val booleanValue = instance.booleanValue ?: return false
                // Text other than "true" (ignoring case) becomes false, and a null string stays
                // null. Against a null value, "==" is false and "!=" is true.
                val condValue = condition.stringValue?.toBoolean()

                when (condition.relationship) {
                    "==" -> booleanValue == condValue
                    "!=" -> booleanValue != condValue
                    else -> false
                }
            }
            "date" -> {
                // Date variables are not compared: the logger is called and the condition is
                // false.
                AppLogHolder
                    .h()
                false
            }
            else -> false
        }

        return response
    }

    /**
     * An empty list yields true.
     */
    suspend fun evaluateConditionsWithAnd(conditions: List<OGCondition>): Boolean {
        for (condition in conditions) {
            val evaluation = evaluateCondition(condition)
            if (!evaluation) {
                return false
            }
        }
        return true
    }

    /**
     * An empty list yields false.
     */
    suspend fun evaluateConditionsWithOr(conditions: List<OGCondition>): Boolean {
        for (condition in conditions) {
            val evaluation = evaluateCondition(condition)
            if (evaluation) {
                return true
            }
        }
        return false
    }

    companion object
}
