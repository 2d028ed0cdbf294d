/*
 * Hands the chosen option to mutableSelected through postValue.
 */
package com.telvora.session.viewmodel

import app.session.model.Option

internal fun SingleChoiceNodeViewModel.setSelectedOption(value: Option) {
    mutableSelected.postValue(value)
}
