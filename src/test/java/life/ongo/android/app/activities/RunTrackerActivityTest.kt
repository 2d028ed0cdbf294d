package life.ongo.android.app.activities

import android.app.Activity
import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.room.RoomDatabase
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.RunSummaryBinding
import com.devcycle.sdk.android.api.DevCycleClient
import com.telvora.android.ui.input.OGSessionInput
import com.google.android.gms.location.LocationListener
import com.telvora.core.unit_system.UnitMeasurementSystem
import life.ongo.android.app.OGApplication
import life.ongo.android.app.adapters.profile.holder.ProfileTimelineDataWorkoutRunViewHolder
import life.ongo.android.app.fragments.profile.ProfileRunSummaryFragment
import life.ongo.android.app.fragments.profile.figure
import life.ongo.android.app.fragments.profile.mapLoaded
import life.ongo.android.app.fragments.profile.timelineRow
import life.ongo.android.app.fragments.run_tracker.RunSummaryFragment
import life.ongo.android.app.fragments.run_tracker.RunTrackerTreadmillFragment
import life.ongo.android.app.fragments.run_tracker.RunTrackerV2Fragment
import life.ongo.android.app.fragments.run_tracker.TreadmillInputFragment
import life.ongo.android.app.fragments.settings.openProfileTab
import life.ongo.android.app.managers.RunTrackerState
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter
import life.ongo.android.app.services.android.OGRunTrackerService
import life.ongo.android.app.services.android.PresenterUpdates
import life.ongo.android.app.services.android.fix
import life.ongo.android.app.utils.UnitConversionUtil
import life.ongo.android.app.view.PickerDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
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
import testsupport.shownFragment
import testsupport.waitFor

/**
 * Runs as a member starts them from a session: the run-tracking element's Start in
 * the session player v1, or the run-tracker node's buttons in the v2 player; the run type chosen,
 * the location asked for, the device's fixes played into the tracker service, the run stored,
 * synced and summed up, and the result handed back to the session.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class], qualifiers = "w360dp-h1280dp")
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

    private fun rows(sql: String): List<String> {
        val db = OGApplication.ogComponent.serviceProvider.get() as RoomDatabase
        return db.openHelper.readableDatabase.query(sql).use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) } }
    }

    /** The run the app synced, as the backend replacement's sync store holds it, once it is there. */
    private fun synced(id: String): Map<String, Any?> {
        val store = backend.server.store.collection("sync")
        waitFor("the run to reach the backend", 20_000) { store[id]?.get("_sync_type") == "data-workout-run" }
        return store[id]!!
    }

    /** Every text the view shows, its own and its children's. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** What the run's notification says now. */
    private fun notificationText(): String {
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        return shadowOf(manager).allNotifications.last().extras.getString("android.text")!!
    }

    /** The picker that the tapped field opened, set to [major] and [minor] and confirmed. */
    private fun pick(spinners: Pair<Int, Int>, done: Int, major: Int, minor: Int) {
        val dialog = ShadowDialog.getLatestDialog() as PickerDialog
        dialog.findViewById<NumberPicker>(spinners.first).value = major
        dialog.findViewById<NumberPicker>(spinners.second).value = minor
        dialog.findViewById<TextView>(done).performClick()
        idleMainLooper()
    }

    /** Two fixes 150 m apart, as the device's location reaches the listener the tracker registered. */
    private fun run150Metres(service: OGRunTrackerService, presenter: () -> RunTrackerPresenter?) {
        val gps: LocationListener = service.runTrackerManager
        gps.onLocationChanged(fix(0.0, 1))
        gps.onLocationChanged(fix(150.0, 31))
        waitFor("the fixes' distance") { (presenter()?.distanceTraveled ?: 0.0) > 0 }
        assertEquals(150.0, presenter()!!.distanceTraveled, 0.5)
    }

    @Test
    fun aTreadmillRunFromASessionElementIsSavedOnceItsDistanceIsGiven() {
        val (session, tracker) = runTrackerFromElement(backend)
        UnitConversionUtil.currentSystem = UnitMeasurementSystem.Metric
        tracker.get().choose(R.id.runTrackerChooseModeTreadmill)
        services += startedTrackerService()

        // Play, pause, stop.
        val run = awaitScreen(tracker.get(), RunTrackerTreadmillFragment::class.java)
        val updates = PresenterUpdates(tracker.get())
        run.binding.secondaryFab.performClick()
        waitFor("the run to go") { updates.received.any { it.secondsElapsed >= 1.0 } }
        run.binding.primaryFab.performClick()
        idleMainLooper()
        run.binding.tertiaryFab.performClick()

        // The time run is filled in; saving waits for a distance.
        val input = awaitScreen(tracker.get(), TreadmillInputFragment::class.java)
        assertFalse(input.binding.submitButton.isEnabled)
        input.binding.latitudeEditText.performClick()
        pick(R.id.distancePickerMajorSpinner to R.id.distancePickerMinorSpinner, R.id.distancePickerDone, 5, 0)
        assertEquals("5.00 km \t\t\u2713", input.binding.latitudeEditText.text.toString())
        input.binding.longitudeEditText.performClick()
        pick(R.id.durationPickerMinSpinner to R.id.durationPickerSecSpinner, R.id.durationPickerDone, 25, 0)
        assertTrue(input.binding.submitButton.isEnabled)
        input.binding.submitButton.performClick()

        waitFor("the run to be stored") { rows("SELECT type FROM OGRunWorkoutData").isNotEmpty() }
        assertEquals("og.indoor", rows("SELECT type FROM OGRunWorkoutData").single())
        assertEquals(5000.0, rows("SELECT runDistance FROM OGRunWorkoutData").single().toDouble(), 0.001)
        assertEquals(1500.0, rows("SELECT runDuration FROM OGRunWorkoutData").single().toDouble(), 0.0)
        val summary = awaitScreen(tracker.get(), RunSummaryFragment::class.java)
        val shown = summary.binding as RunSummaryBinding
        assertEquals("25:00", shown.emptyText.text.toString())
        assertEquals(UnitConversionUtil.formatDistance(5000.0, false), shown.detailText.text.toString())
        assertEquals(UnitConversionUtil.formatPace(5000.0, 1500.0), shown.summaryText.text.toString())

        summary.binding.actionButton.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(tracker.get()).resultCode)
        assertTrue(tracker.get().isFinishing)
        session.receive(tracker.get())
        waitFor("the session to go on") { session.wentOn() }

        // Synced with no locations; an outdoor run from the element after it syncs too,
        // and both show on the timeline.
        assertEquals(emptyList<Any>(), synced(rows("SELECT objectId FROM OGRunWorkoutData").single())["locations"])
        // The tracker service stopped itself once the run was saved, and the system destroys it.
        assertTrue(shadowOf(services.single().get()).isStoppedBySelf)
        services.removeAt(0).destroy()
        val (run2, controller) = startOutdoorRun(tapElementStart(session.shell, session.activity).second)
        run150Metres(controller.also { services += it }.get()) { run2.presenter }
        run2.binding.mFabPause.performClick()
        waitFor("the run to pause") { run2.presenter?.runTrackerState == RunTrackerState.Paused }
        run2.binding.mFabStop.performClick()
        waitFor("the run to be stored") { rows("SELECT type FROM OGRunWorkoutData").size == 2 }
        rows("SELECT objectId FROM OGRunWorkoutData WHERE type = 'og.outdoor'").single().let(::synced)
        val timeline = session.shell.openProfileTab().binding.listRecycler
        waitFor("both runs on the timeline") { (0 until timeline.childCount).count { timeline.getChildViewHolder(timeline.getChildAt(it)) is ProfileTimelineDataWorkoutRunViewHolder } == 2 }
    }

    @Test
    fun anOutdoorRunFromASessionElementAsksForTheLocationCountsItsFixesTowardsItsGoalAndIsSynced() {
        val (session, tracker) = runTrackerFromElement(backend)
        UnitConversionUtil.currentSystem = UnitMeasurementSystem.Metric
        val (run, controller) = startOutdoorRun(tracker)
        val service = controller.also { services += it }.get()
        run150Metres(service) { run.presenter }
        run.binding.executePendingBindings()
        val onScreen = texts(run.binding.root)
        assertTrue(onScreen.toString(), "0.15" in onScreen)
        assertTrue(onScreen.toString(), UnitConversionUtil.formatPace(run.presenter!!.distanceTraveled, run.presenter!!.secondsElapsed) in onScreen)
        // The element's goal of ten minutes.
        assertTrue(onScreen.toString(), "Goal: 10 minutes" in onScreen)
        assertTrue(notificationText(), notificationText().endsWith("| Distance: 150 m"))

        // Paused, it offers to resume; resumed, it runs again; paused and stopped, it is saved.
        run.binding.mFabPause.performClick()
        waitFor("the run to pause") { run.presenter?.runTrackerState == RunTrackerState.Paused }
        run.binding.mFabResume.performClick()
        waitFor("the run to resume") { run.presenter?.runTrackerState == RunTrackerState.Running }
        run.binding.mFabPause.performClick()
        waitFor("the run to pause") { run.presenter?.runTrackerState == RunTrackerState.Paused }
        run.binding.mFabStop.performClick()

        val summary = awaitScreen(tracker.get(), RunSummaryFragment::class.java)
        assertEquals(UnitConversionUtil.formatDistance(150.0, false), (summary.binding as RunSummaryBinding).detailText.text.toString())
        waitFor("the run to be stored") { rows("SELECT objectId FROM OGRunWorkoutData").isNotEmpty() }
        assertEquals("og.outdoor", rows("SELECT type FROM OGRunWorkoutData").single())
        val id = rows("SELECT objectId FROM OGRunWorkoutData").single()
        synced(id)
        summary.binding.actionButton.performClick()
        session.receive(tracker.get())
        waitFor("the session to go on") { session.wentOn() }

        // The member's profile timeline lists the run, which opens with its figures.
        session.shell.timelineRow(ProfileTimelineDataWorkoutRunViewHolder::class.java).binding.root.performClick()
        val past = awaitScreen(session.shell, ProfileRunSummaryFragment::class.java)
        past.mapLoaded()
        val seconds = rows("SELECT runDuration FROM OGRunWorkoutData").single().toDouble()
        waitFor("the run's figures") { idleMainLooper(); past.figure(R.id.runSummaryTimeLabel) == UnitConversionUtil.formatPaceMinutes(seconds) }
        assertEquals(UnitConversionUtil.formatDistance(150.0, false), past.figure(R.id.runSummaryDistanceLabel))
    }

    @Test
    fun anOutdoorRunFromAV2NodeAsksForTheLocationCountsItsFixesTowardsItsGoalAndIsSaved() {
        val (session, tracker) = runTrackerFromNode(backend, outdoor = true)
        val run = awaitScreen(tracker.get(), RunTrackerV2Fragment::class.java)
        allowLocation(tracker)
        val service = startedTrackerService().also { services += it }.get()
        tracker.resume()

        countDown { run.viewModel.presenter }
        val view = run.requireView()
        assertEquals(View.GONE, view.findViewById<View>(R.id.runTrackerV2ShadeContainer).visibility)
        run150Metres(service) { run.viewModel.presenter }
        val presenter = run.viewModel.presenter!!
        val metrics = texts(view.findViewById(R.id.runTrackerV2MetricsContainer))
        // In the member's units: miles.
        assertEquals(listOf("mi", "0.09", "Pace", UnitConversionUtil.formatPace(presenter.distanceTraveled, presenter.secondsElapsed)), metrics)
        assertEquals("Goal: 10 minutes", presenter.goalDescription)
        assertTrue(notificationText(), notificationText().endsWith("| Distance: " + UnitConversionUtil.formatDistance(150.0, false)))

        // Play / pause pauses and resumes; paused, next finishes the run.
        val playPause = view.findViewById<View>(R.id.runTrackerV2PlayPause)
        playPause.performClick()
        waitFor("the run to pause") { run.viewModel.presenter?.runTrackerState == RunTrackerState.Paused }
        playPause.performClick()
        waitFor("the run to resume") { run.viewModel.presenter?.runTrackerState == RunTrackerState.Running }
        playPause.performClick()
        waitFor("the run to pause") { run.viewModel.presenter?.runTrackerState == RunTrackerState.Paused }
        view.findViewById<View>(R.id.runTrackerV2Next).performClick()

        val summary = awaitScreen(tracker.get(), RunSummaryFragment::class.java)
        waitFor("the run to be stored") { rows("SELECT type FROM OGRunWorkoutData").isNotEmpty() }
        assertEquals("og.outdoor", rows("SELECT type FROM OGRunWorkoutData").single())
        summary.binding.actionButton.performClick()
        session.receive(tracker.get())
        waitFor("the session to go on") { session.wentOn() }
    }

    @Test
    fun aTreadmillRunFromAV2NodeIsSavedOnceItsDistanceIsGiven() {
        val (session, tracker) = runTrackerFromNode(backend, outdoor = false)
        services += startedTrackerService()
        val run = awaitScreen(tracker.get(), RunTrackerV2Fragment::class.java)
        countDown { run.viewModel.presenter }
        waitFor("the run's first second") { (run.viewModel.presenter?.secondsElapsed ?: 0.0) >= 1.0 }
        val view = run.requireView()
        view.findViewById<View>(R.id.runTrackerV2PlayPause).performClick()
        waitFor("the run to pause") { run.viewModel.presenter?.runTrackerState == RunTrackerState.Paused }

        // Paused, the distance field asks for the distance run; next waits until it is given.
        val distance = view.findViewById<OGSessionInput>(R.id.runTrackerV2Distance).editText
        distance.setText("")
        view.findViewById<View>(R.id.runTrackerV2Next).performClick()
        idleMainLooper()
        assertTrue(shownFragment(tracker.get()) is RunTrackerV2Fragment)
        distance.setText("3")
        view.findViewById<View>(R.id.runTrackerV2Next).performClick()

        val summary = awaitScreen(tracker.get(), RunSummaryFragment::class.java)
        waitFor("the run to be stored") { rows("SELECT type FROM OGRunWorkoutData").isNotEmpty() }
        assertEquals("og.indoor", rows("SELECT type FROM OGRunWorkoutData").single())
        val metres = 3 / UnitConversionUtil.toDisplayDistance(1.0)
        assertEquals(metres, rows("SELECT runDistance FROM OGRunWorkoutData").single().toDouble(), 0.01)
        assertEquals(UnitConversionUtil.formatDistance(metres, false), (summary.binding as RunSummaryBinding).detailText.text.toString())
        summary.binding.actionButton.performClick()
        session.receive(tracker.get())
        waitFor("the session to go on") { session.wentOn() }
        assertEquals(emptyList<Any>(), synced(rows("SELECT objectId FROM OGRunWorkoutData").single())["locations"])
    }
}
