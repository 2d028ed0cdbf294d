/*
 * Holds the UnitMeasurementSystem constants as a Kotlin EnumEntries list, built once when the
 * class loads.
 */
package com.telvora.session.viewmodel;

import com.telvora.core.unit_system.UnitMeasurementSystem;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class UnitSystemHolder {
    public static final EnumEntries unitSystemEntries = EnumEntriesKt.enumEntries(UnitMeasurementSystem.values());
}
