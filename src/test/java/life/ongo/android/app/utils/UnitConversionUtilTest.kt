package life.ongo.android.app.utils

import com.telvora.core.unit_system.UnitMeasurementSystem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnitConversionUtilTest {
    @After
    fun restoreMetric() {
        UnitConversionUtil.currentSystem = UnitMeasurementSystem.Metric
    }

    @Test
    fun formatsADistanceInKilometresOrMilesAndShortOnesInMetresOrFeet() {
        UnitConversionUtil.currentSystem = UnitMeasurementSystem.Metric
        assertEquals("1.50 km", UnitConversionUtil.formatDistance(1500.0))
        assertEquals("999 m", UnitConversionUtil.formatDistance(999.0))
        assertEquals("2.5", "%.1f".format(UnitConversionUtil.toDisplayDistance(2500.0)))

        UnitConversionUtil.currentSystem = UnitMeasurementSystem.Imperial
        assertEquals("0.93 mi", UnitConversionUtil.formatDistance(1500.0))
        assertEquals("66 ft", UnitConversionUtil.formatDistance(20.0))
        assertEquals("mi", UnitConversionUtil.distanceUnitLabel())
    }

    @Test
    fun aWeightTypedInPoundsIsStoredInKilograms() {
        // The strength inputs take the weight in the member's unit; the activity log stores kg.
        val imperial = UnitMeasurementSystem.Imperial
        assertEquals("lbs", UnitConversionUtil.weightUnitLabel(imperial))
        assertEquals(10.0, 22.04623 / imperial.weightConversion, 1e-6)

        val metric = UnitMeasurementSystem.Metric
        assertEquals("kg", UnitConversionUtil.weightUnitLabel(metric))
        assertEquals(72.5, 72.5 / metric.weightConversion, 0.0)
    }

    @Test
    fun aPaceNeedsADistanceAndATime() {
        UnitConversionUtil.currentSystem = UnitMeasurementSystem.Metric
        assertEquals("05:00", UnitConversionUtil.formatPace(1000.0, 300.0))
        assertEquals("--", UnitConversionUtil.formatPace(0.0, 300.0))
    }
}
