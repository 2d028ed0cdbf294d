package com.telvora.android.ui.input

/*
 * OGSessionInput's settings, in the form the session screens call them.
 */

fun OGSessionInput.setLabel(text: String) {
    label = text
}

fun OGSessionInput.setValueRange(range: Pair<Int, Int>) {
    valueRange = range
}

fun OGSessionInput.setFinishedTypingListener(listener: (String) -> Unit) {
    finishedTypingListener = listener
}

fun OGSessionListViewActivityInput.setFinishedTypingListener(listener: (String) -> Unit) {
    finishedTypingListener = listener
}
