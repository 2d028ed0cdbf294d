package com.telvora.session.model.activity_log;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ActivityTypeCompanion {
    @NotNull
    public final KSerializer serializer() {
        // The enum's generated serializer, reached through its Kotlin companion.
        return (KSerializer) ActivityType.Companion.serializer();
    }
}
