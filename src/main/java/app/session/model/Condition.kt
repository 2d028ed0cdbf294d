/*
 * Tests a stored value against an input string by a relationship, choosing how to compare from the
 * input alone: as a number first, then as a strict boolean, otherwise as plain text.
 */
package app.session.model

import com.telvora.session.model.conditional.ConditionRelationship
import com.telvora.session.model.conditional.ConditionType

data class Condition(
    val variable: String,
    val relationship: ConditionRelationship,
    val value: String,
) {
    fun evaluate(input: String?): Boolean {
        // A null input fails every relationship, including NOT_EQUAL.
        if (input == null) return false

        // Only the exact lowercase "true" or "false" count as boolean, so "TRUE" is compared as a
        // string.
        val type = when {
            input.toDoubleOrNull() != null -> ConditionType.NUMBER
            input.toBooleanStrictOrNull() != null -> ConditionType.BOOLEAN
            else -> ConditionType.STRING
        }

        return when (type) {
            // Text supports only equality; ordering relationships yield false.
            ConditionType.STRING -> when (relationship) {
                ConditionRelationship.EQUAL -> value == input
                ConditionRelationship.NOT_EQUAL -> value != input
                else -> false
            }
            ConditionType.NUMBER -> {
                val inputNum = input.toDoubleOrNull() ?: return false
                // A non-numeric stored value fails every relationship, e.g. input "5", value
                // "abc", NOT_EQUAL gives false.
                val valueNum = value.toDoubleOrNull() ?: return false
                when (relationship) {
                    // Compares as doubles, so input "1" equals value "1.0".
                    ConditionRelationship.EQUAL -> inputNum == valueNum
                    ConditionRelationship.NOT_EQUAL -> inputNum != valueNum
                    ConditionRelationship.GREATER_THAN -> inputNum > valueNum
                    ConditionRelationship.GREATER_THAN_OR_EQUAL -> inputNum >= valueNum
                    ConditionRelationship.LESS_THAN -> inputNum < valueNum
                    ConditionRelationship.LESS_THAN_OR_EQUAL -> inputNum <= valueNum
                }
            }
            ConditionType.BOOLEAN -> {
                val inputBool = input.toBooleanStrictOrNull() ?: return false
                // A stored value other than "true" or "false" fails every relationship.
                val valueBool = value.toBooleanStrictOrNull() ?: return false
                when (relationship) {
                    ConditionRelationship.EQUAL -> inputBool == valueBool
                    ConditionRelationship.NOT_EQUAL -> inputBool != valueBool
                    else -> false
                }
            }
            else -> false
        }
    }
}
