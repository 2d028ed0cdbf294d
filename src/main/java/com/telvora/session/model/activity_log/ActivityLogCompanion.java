/*
 * Hands Java callers the serializer exposed by ActivityLog's Kotlin companion object.
 */
package com.telvora.session.model.activity_log;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ActivityLogCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ActivityLog.Companion.serializer();
    }
}
