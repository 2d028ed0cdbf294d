package life.ongo.android.app.activities

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import java.time.Duration
import life.ongo.android.app.models.local.run_tracker.RunTrackerTrackSessionMetaData
import android.view.ViewGroup
import com.google.android.gms.location.LocationListener
import life.ongo.android.app.fragments.run_tracker.RunTrackerMapFragment
import life.ongo.android.app.fragments.run_tracker.RunTrackerV2Fragment
import com.devcycle.sdk.android.api.DevCycleClient
import life.ongo.android.app.managers.RunTrackerState
import life.ongo.android.app.services.android.fix
import android.content.Intent
import android.net.Uri
import android.widget.NumberPicker
import android.widget.TextView
import androidx.room.RoomDatabase
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.RunSummaryBinding
import com.telvora.core.unit_system.UnitMeasurementSystem
import life.ongo.android.app.OGApplication
import life.ongo.android.app.fragments.misc.LocationPermissionDialogFragment
import life.ongo.android.app.fragments.run_tracker.RunSummaryFragment
import life.ongo.android.app.fragments.run_tracker.RunTrackerTreadmillFragment
import life.ongo.android.app.fragments.run_tracker.TreadmillInputFragment
import life.ongo.android.app.models.local.run_tracker.RunTrackerGoalType
import life.ongo.android.app.services.android.OGRunTrackerService
import life.ongo.android.app.services.android.PresenterUpdates
import life.ongo.android.app.utils.UnitConversionUtil
import life.ongo.android.app.view.PickerDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import testsupport.AppBackend
import testsupport.StoredSettingsApplication
import testsupport.awaitScreen
import testsupport.idleMainLooper
import testsupport.startActivity
import testsupport.waitFor

/**
 * The run tracker's screens as a runner uses them: RunTrackerActivity started for a run type (from a
 * session element, or with a goal in its data URI), its foreground service running the run, the
 * treadmill run's buttons, the figures entered afterwards and the run's summary.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class])
class RunTrackerActivityTest {
    @get:Rule
    val backend = AppBackend()

    private val services = mutableListOf<ServiceController<OGRunTrackerService>>()

    @After
    fun stopServices() {
        // A run left going keeps its tick timer's thread, which would reach the next test's app.
        services.forEach { it.get().runTrackerManager.pause() }
        services.forEach { it.destroy() }
        DevCycleClient.servedValues.clear()
    }

    /** Opens the run tracker for a treadmill run and runs the service it starts, as the system would. */
    private fun openTreadmillRun(data: Uri? = null): Activity {
        val app = RuntimeEnvironment.getApplication()
        UnitConversionUtil.currentSystem = UnitMeasurementSystem.Metric
        val activity = startActivity(Intent(app, RunTrackerActivity::class.java).setData(data).putExtra("runType", "treadmill"))
        val started = shadowOf(app).nextStartedService
        assertEquals(OGRunTrackerService::class.java.name, started.component!!.className)
        services += Robolectric.buildService(OGRunTrackerService::class.java, started).create().startCommand(0, 1)
        idleMainLooper()
        return activity
    }

    /** The picker that the tapped field opened, set to [major] and [minor] and confirmed. */
    private fun pick(spinners: Pair<Int, Int>, done: Int, major: Int, minor: Int) {
        val dialog = ShadowDialog.getLatestDialog() as PickerDialog
        dialog.findViewById<NumberPicker>(spinners.first).value = major
        dialog.findViewById<NumberPicker>(spinners.second).value = minor
        dialog.findViewById<TextView>(done).performClick()
        idleMainLooper()
    }

    /**
     * Runs a treadmill run from its screen: play, pause, stop; on the figures' screen,
     * a distance of 5.00 km and 25:00 entered. Saving is refused while the distance is missing.
     */
    private fun runAndEnterFiveKilometres(activity: Activity): TreadmillInputFragment {
        val run = awaitScreen(activity as RunTrackerActivity, RunTrackerTreadmillFragment::class.java)
        val updates = PresenterUpdates(activity)
        run.binding.secondaryFab.performClick()
        waitFor("the run to go") { updates.received.any { it.secondsElapsed >= 1.0 } }
        run.binding.primaryFab.performClick()
        idleMainLooper()
        run.binding.tertiaryFab.performClick()

        // The time run is filled in; saving waits for a distance.
        val input = awaitScreen(activity, TreadmillInputFragment::class.java)
        assertFalse(input.binding.submitButton.isEnabled)
        input.binding.latitudeEditText.performClick()
        pick(R.id.distancePickerMajorSpinner to R.id.distancePickerMinorSpinner, R.id.distancePickerDone, 5, 0)
        assertEquals("5.00 km \t\t\u2713", input.binding.latitudeEditText.text.toString())
        input.binding.longitudeEditText.performClick()
        pick(R.id.durationPickerMinSpinner to R.id.durationPickerSecSpinner, R.id.durationPickerDone, 25, 0)
        assertTrue(input.binding.submitButton.isEnabled)
        return input
    }

    private fun rows(sql: String): List<String> {
        val db = OGApplication.ogComponent.serviceProvider.get() as RoomDatabase
        return db.openHelper.readableDatabase.query(sql).use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) } }
    }

    @Test
    fun aTreadmillDistanceEnteredIsSaved() {
        val input = runAndEnterFiveKilometres(openTreadmillRun())
        input.binding.submitButton.performClick()

        waitFor("the run to be stored") { rows("SELECT type FROM OGRunWorkoutData").isNotEmpty() }
        assertEquals("og.indoor", rows("SELECT type FROM OGRunWorkoutData").single())
        assertEquals(5000.0, rows("SELECT runDistance FROM OGRunWorkoutData").single().toDouble(), 0.001)
        assertEquals(1500.0, rows("SELECT runDuration FROM OGRunWorkoutData").single().toDouble(), 0.0)
    }

    @Test
    fun aFinishedRunShowsItsSummaryAndHandsResultOkBack() {
        val activity = openTreadmillRun()
        runAndEnterFiveKilometres(activity).binding.submitButton.performClick()

        val summary = awaitScreen(activity as RunTrackerActivity, RunSummaryFragment::class.java)
        val shown = summary.binding as RunSummaryBinding
        assertEquals("25:00", shown.emptyText.text.toString())
        assertEquals(UnitConversionUtil.formatDistance(5000.0, false), shown.detailText.text.toString())
        assertEquals(UnitConversionUtil.formatPace(5000.0, 1500.0), shown.summaryText.text.toString())

        summary.binding.actionButton.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aGoalFromTheDataUrisQueryIsSetInTheUnitGiven() {
        val activity = openTreadmillRun(Uri.parse("ongo://run-tracker?distance=3&units=mi"))

        val goal = services.single().get().runTrackerManager.sessionMetaData!!.goal!!
        assertEquals(RunTrackerGoalType.Distance, goal.type)
        // The run's screen is told the goal in miles, though the device counts in kilometres.
        val updates = PresenterUpdates(activity)
        awaitScreen(activity as RunTrackerActivity, RunTrackerTreadmillFragment::class.java).binding.secondaryFab.performClick()
        waitFor("the run to go") { updates.received.isNotEmpty() }
        assertEquals("Goal: 3.00 mi", updates.received.last().goalDescription)
    }

    /** Every text the view shows, its own and its children's. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun anOutdoorRunStartedFromItsScreenShowsTheDistanceAndPaceOfItsFixes() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        UnitConversionUtil.currentSystem = UnitMeasurementSystem.Metric
        val metaData = RunTrackerTrackSessionMetaData(sessionId = "s1", elementId = "e1")
        val activity = startActivity(Intent(app, RunTrackerActivity::class.java).putExtra("runType", "running").putExtra("metaData", metaData))
        val started = shadowOf(app).nextStartedService
        services += Robolectric.buildService(OGRunTrackerService::class.java, started).create().startCommand(0, 1)
        val run = awaitScreen(activity as RunTrackerActivity, RunTrackerMapFragment::class.java)

        // The screen counts down three seconds, then the run goes; the device's fixes come in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        waitFor("the run to go") { run.presenter?.runTrackerState == RunTrackerState.Running }
        val gps: LocationListener = services.single().get().runTrackerManager
        gps.onLocationChanged(fix(0.0, 1))
        gps.onLocationChanged(fix(150.0, 31))
        waitFor("the fixes' distance") { (run.presenter?.distanceTraveled ?: 0.0) > 0 }
        run.binding.executePendingBindings()
        val shown = run.presenter!!
        assertEquals(150.0, shown.distanceTraveled, 0.5)
        val onScreen = texts(run.binding.root)
        assertTrue(onScreen.toString(), "0.15" in onScreen)
        assertTrue(onScreen.toString(), UnitConversionUtil.formatPace(shown.distanceTraveled, shown.secondsElapsed) in onScreen)

        // Paused from the screen, it offers to resume; resumed, it runs again.
        run.binding.mFabPause.performClick()
        waitFor("the run to pause") { run.presenter?.runTrackerState == RunTrackerState.Paused }
        assertEquals(View.VISIBLE, run.binding.mFabResume.visibility)
        run.binding.mFabResume.performClick()
        waitFor("the run to resume") { run.presenter?.runTrackerState == RunTrackerState.Running }
    }

    @Test
    fun anOutdoorRunWithoutTheLocationPermissionAsksForItAndStartsOnceGranted() {
        val app = RuntimeEnvironment.getApplication()
        val activity = startActivity(Intent(app, RunTrackerActivity::class.java).putExtra("runType", "running")) as RunTrackerActivity
        val dialog = activity.supportFragmentManager.findFragmentByTag("Permission Location Dialog") as LocationPermissionDialogFragment
        assertEquals(null, shadowOf(app).nextStartedService)

        // Its confirm button closes it and asks the system for the permission.
        dialog.binding.secondaryButton.performClick()
        idleMainLooper()
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("Permission Location Dialog"))
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val started = shadowOf(app).nextStartedService
        assertEquals(OGRunTrackerService::class.java.name, started.component!!.className)
        services += Robolectric.buildService(OGRunTrackerService::class.java, started).create().startCommand(0, 1)
    }

    @Test
    fun aRunStartedWithTheSessionUx2023FlagReachesTheV2Screen() {
        DevCycleClient.servedValues["session-ux-2023"] = true
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // As a session's run-tracker node starts it: the activity by name, with the run type picked.
        val activity = startActivity(Intent().setClassName(app, RunTrackerActivity::class.java.name).putExtra("runType", "running"))
        services += Robolectric.buildService(OGRunTrackerService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)

        val run = awaitScreen(activity as RunTrackerActivity, RunTrackerV2Fragment::class.java)
        assertEquals(View.VISIBLE, run.requireView().findViewById<View>(R.id.runTrackerV2MapContainer).visibility)
        // After its get-ready countdown the run goes and the shade lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        waitFor("the run to go") { run.viewModel.presenter?.runTrackerState == RunTrackerState.Running }
        assertEquals(View.GONE, run.requireView().findViewById<View>(R.id.runTrackerV2ShadeContainer).visibility)
    }
}
