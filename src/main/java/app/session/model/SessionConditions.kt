package app.session.model

import com.telvora.session.model.conditional.ConditionJoin

/**
 * Decides whether a conditional session node shows, from the values the user entered so far.
 */
object SessionConditions {
    /**
     * An empty or missing list passes. Under AND every condition must hold, under OR one; a
     * variable with no entered value is evaluated as null.
     */
    fun evaluateConditions(conditions: List<Condition>?, join: ConditionJoin, valueMap: Map<String, *>): Boolean {
        if (conditions.isNullOrEmpty()) return true
        var accumulator = join == ConditionJoin.AND
        for (condition in conditions) {
            val value = valueMap[condition.variable]?.toString()
            accumulator = when (join) {
                ConditionJoin.AND -> accumulator && condition.evaluate(value)
                ConditionJoin.OR -> accumulator || condition.evaluate(value)
            }
        }
        return accumulator
    }
}
