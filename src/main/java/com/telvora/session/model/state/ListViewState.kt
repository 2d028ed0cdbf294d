/*
 * Lists the display states of a list item, each keyed by a prefixed string id.
 */
package com.telvora.session.model.state

enum class ListViewState(val value: String) {
    DEFAULT("og.default"),
    CURRENT("og.current"),
    COMPLETED("og.completed")
}
