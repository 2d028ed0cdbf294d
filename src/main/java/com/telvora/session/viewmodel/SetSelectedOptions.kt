/*
 * Passes the whole selected option set to selectedOptionsLiveData.i.
 */
package com.telvora.session.viewmodel

import app.session.model.Option

internal fun MultipleChoiceNodeViewModel.setSelectedOptions(value: Set<Option>) {
    selectedOptionsLiveData.i(value)
}
