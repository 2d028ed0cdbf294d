package com.telvora.session.model.activity_log;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ActivityTypeCompanion {
    @NotNull
    public final KSerializer serializer() {
        // The delegate's getValue() returns an untyped value, hence the cast to KSerializer.
        return (KSerializer) ActivityType.$cachedSerializer$delegate.getValue();
    }
}
