/*
 * Maps UnitMeasurementSystem ordinals to case numbers, Imperial to 1 and Metric to 2, in an array
 * sized to all systems; any other system reads 0. A NoSuchFieldError for a missing constant is
 * caught so the array is still assigned.
 */
package life.ongo.android.app.fragments.session.activity;

import com.telvora.core.unit_system.UnitMeasurementSystem;

// Maps UnitMeasurementSystem ordinals to switch case indices.
public abstract class UnitSystemSwitchMap {
    public static final int[] $SwitchMap$com$telvora$core$unit_system$UnitMeasurementSystem;

    static {
        int[] mapping = new int[UnitMeasurementSystem.values().length];
        try {
            mapping[UnitMeasurementSystem.Imperial.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UnitMeasurementSystem.Metric.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$telvora$core$unit_system$UnitMeasurementSystem = mapping;
    }
}
