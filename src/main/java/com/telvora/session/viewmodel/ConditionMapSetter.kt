package com.telvora.session.viewmodel

/** Sets the session's condition values (a choice's answers by variable), which rebuilds its path. */
fun SessionViewModel.setConditionMap(map: Map<String, Any>) {
    conditionMap = map
}
