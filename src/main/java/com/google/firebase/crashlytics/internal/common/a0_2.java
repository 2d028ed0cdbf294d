/*
 * Creates an Android RouteDiscoveryPreference builder from the given list of preferred features,
 * with active scanning set to false.
 */
package com.google.firebase.crashlytics.internal.common;

import android.media.RouteDiscoveryPreference;

import java.util.ArrayList;

public abstract class a0_2 {

    public static RouteDiscoveryPreference.Builder f(ArrayList arrayList) {
        return new RouteDiscoveryPreference.Builder(arrayList, false);
    }
}
