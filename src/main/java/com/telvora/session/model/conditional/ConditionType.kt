/*
 * Lists the data kinds a condition can compare, each keyed by a lowercase string.
 */
package com.telvora.session.model.conditional

enum class ConditionType(val value: String) {
    STRING("string"),
    NUMBER("number"),
    BOOLEAN("boolean"),
    DATE("date")
}
