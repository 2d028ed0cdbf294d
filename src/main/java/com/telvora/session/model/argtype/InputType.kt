/*
 * Maps input kinds to string ids that match the ACTIVITY and COUNTER node types.
 */
package com.telvora.session.model.argtype

enum class InputType(val value: String) {
    STRENGTH("og.activity"),
    COUNTER("og.counter")
}
