/*
 * Maps UnitMeasurementSystem ordinals Imperial to 1 and Metric to 2 in a table built at class
 * initialization. Any other constant's slot stays 0, and a constant absent at run time is skipped
 * through the caught NoSuchFieldError.
 */
package life.ongo.android.app.utils;

import com.telvora.core.unit_system.UnitMeasurementSystem;

// Ordinal lookup table for switches over UnitMeasurementSystem.
public abstract class UnitSystemSwitchMap {
    public static final int[] $SwitchMap$com$telvora$core$unit_system$UnitMeasurementSystem;

    static {
        int[] iArr = new int[UnitMeasurementSystem.values().length];
        try {
            iArr[UnitMeasurementSystem.Imperial.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[UnitMeasurementSystem.Metric.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$telvora$core$unit_system$UnitMeasurementSystem = iArr;
    }
}
