package com.telvora.session.viewmodel;

import androidx.lifecycle.r1_2;

import app.session.node.SessionNode;

public abstract class BaseSessionViewModel extends r1_2 {
    /**
     * Each subclass decides which SessionNode it exposes as its UI state.
     */
    public abstract SessionNode getUiState();
}
