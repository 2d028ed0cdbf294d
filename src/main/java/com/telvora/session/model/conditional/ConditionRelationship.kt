package com.telvora.session.model.conditional

/**
 * How a condition compares the stored answer with its value. Each value is the constant's name in
 * lowercase, as in ConditionType.
 */
enum class ConditionRelationship(val value: String) {
    EQUAL("equal"),
    NOT_EQUAL("not_equal"),
    GREATER_THAN("greater_than"),
    GREATER_THAN_OR_EQUAL("greater_than_or_equal"),
    LESS_THAN("less_than"),
    LESS_THAN_OR_EQUAL("less_than_or_equal")
}
