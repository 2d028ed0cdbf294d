/*
 * Base for session view models, each exposing its UI state as a SessionNode.
 */
package com.telvora.session.viewmodel;

import androidx.lifecycle.ViewModel;

import app.session.node.SessionNode;

public abstract class BaseSessionViewModel extends ViewModel {
    public abstract SessionNode getUiState();
}
