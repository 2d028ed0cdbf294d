/*
 * Lists the selection modes for choice lists, each paired with a string value.
 */
package com.telvora.session.features.immersive_session.adapters

enum class ChoiceStrategy(val value: String) {
    SINGLE_CHOICE("singleChoice"),
    MULTIPLE_CHOICE("multipleChoice"),
    TEXT_CHECKLIST("textChecklist")
}
