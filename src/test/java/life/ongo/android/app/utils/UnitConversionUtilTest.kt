package life.ongo.android.app.utils

import app.session.node.ActivitySessionNode
import com.telvora.core.unit_system.UnitMeasurementSystem
import com.telvora.session.features.immersive_session.fragment.InputNodeFragmentBindActivity7
import com.telvora.session.model.activity_log.ActivityLogTemplate
import com.telvora.session.model.activity_log.ActivityType
import com.telvora.session.viewmodel.ActivityNodeViewModel
import com.telvora.storage.openDatabase
import kotlinx.coroutines.runBlocking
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
    fun aWeightTypedInPoundsIsStoredInKilograms() = runBlocking {
        val db = openDatabase()
        val node = ActivitySessionNode(
            "n1", "e1", "Squat", null, "squat", listOf(ActivityLogTemplate(ActivityType.WEIGHT, null)), null, null
        )
        // As the session's node factory builds it for a member who weighs in pounds.
        val viewModel = ActivityNodeViewModel(node, db.trackDao(), db.syncDao(), "lbs", "s1", "t1", "u1")

        // Typed into the strength input, the weight stays on screen in pounds ...
        InputNodeFragmentBindActivity7(viewModel).invoke("22.04623")
        assertEquals(22.04623, viewModel.weightData.value!!, 0.0)

        // ... and its activity log is stored in kilograms.
        val log = viewModel.saveActivityLogs().single()
        assertEquals(10.0, log.value!!, 1e-6)
        assertEquals("kg", log.units)
        var stored = db.trackDao().getActivityLogById("squat")
        repeat(100) { if (stored.isEmpty()) { Thread.sleep(20); stored = db.trackDao().getActivityLogById("squat") } }
        assertEquals(10.0, stored.single().value, 1e-6)
        assertEquals("kg", stored.single().units)
        db.close()
    }

    @Test
    fun aPaceNeedsADistanceAndATime() {
        UnitConversionUtil.currentSystem = UnitMeasurementSystem.Metric
        assertEquals("05:00", UnitConversionUtil.formatPace(1000.0, 300.0))
        assertEquals("--", UnitConversionUtil.formatPace(0.0, 300.0))
    }
}
