/*
 * Names the ways conditions are combined, and parses the lowercase join strings back into entries.
 */
package com.telvora.session.model.conditional

enum class ConditionJoin(val value: String) {
    AND("and"),
    OR("or");

    companion object {
        /**
         * The match on value is exact and case-sensitive: "or" gives OR, while "OR" or any unknown
         * string throws IllegalArgumentException.
         */
        fun valueOf(value: String): ConditionJoin {
            return entries.find { it.value == value } ?: throw IllegalArgumentException("Incorrect join operation for the condition supplied: $value")
        }
    }
}
