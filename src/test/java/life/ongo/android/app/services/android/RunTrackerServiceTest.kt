package life.ongo.android.app.services.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.speech.tts.TextToSpeech
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationListener
import com.telvora.core.unit_system.UnitMeasurementSystem
import java.util.Locale
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.activities.RunTrackerActivity
import life.ongo.android.app.activities.runTrackerFromElement
import life.ongo.android.app.activities.startOutdoorRun
import life.ongo.android.app.activities.startedTrackerService
import life.ongo.android.app.fragments.run_tracker.RunTrackerMapFragment
import life.ongo.android.app.managers.RunTrackerState
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter
import life.ongo.android.app.utils.TtsManager
import life.ongo.android.app.utils.UnitConversionUtil
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowTextToSpeech
import prefs.PrefsUtil
import testsupport.AppBackend
import testsupport.StoredSettingsApplication
import testsupport.awaitScreen
import testsupport.idleMainLooper
import testsupport.startActivity
import testsupport.waitFor

/** The device's GPS fixes: a place [metresNorth] north of the start, [seconds] into the run. */
fun fix(metresNorth: Double, seconds: Long): Location = Location("fused").apply {
    latitude = 52.52 + metresNorth / 111_195.0
    longitude = 13.405
    accuracy = 5f
    time = 1_700_000_000_000 + seconds * 1000
}

/** What the run tracker's screens are sent: each presenter update the service broadcasts. */
class PresenterUpdates(context: Context) : BroadcastReceiver() {
    val received = mutableListOf<RunTrackerPresenter>()

    init {
        ContextCompat.registerReceiver(
            context, this, IntentFilter("${context.packageName}.RUN_TRACKER_PRESENTER_UPDATE"), ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onReceive(context: Context, intent: Intent) {
        received += intent.getParcelableExtra<RunTrackerPresenter>("presenter")!!
    }
}

/**
 * The run tracker's foreground service under an outdoor run a member starts from a session's
 * run-tracking element: its spoken cues, and the run it saves when the app is swiped away,
 * offered at the next start and continued.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class], qualifiers = "w360dp-h1280dp")
class RunTrackerServiceTest {
    @get:Rule
    val backend = AppBackend()

    private val services = mutableListOf<ServiceController<OGRunTrackerService>>()

    /** Each test leaves its run stopped (its clock with it); the services go. */
    @After
    fun stopServices() {
        // A run left going keeps its tick timer's thread, which would reach the next test's app.
        services.forEach { it.get().runTrackerManager.pause() }
        services.forEach { it.destroy() }
    }

    private fun spoken(): String? = shadowOf(TtsManager.tts).lastSpokenText

    @Test
    fun anOutdoorRunCuesItsDistanceAndPaceAndItsPauseAndResume() {
        val (_, tracker) = runTrackerFromElement(backend)
        // The device's speech engine has US English and reports itself ready.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US)
        shadowOf(TtsManager.tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        PrefsUtil.getPrefs("appPrefs").edit().putFloat("audioCueInterval", 0.1f).commit()
        UnitConversionUtil.currentSystem = UnitMeasurementSystem.Metric
        val (run, controller) = startOutdoorRun(tracker)
        val service = controller.also { services += it }.get()
        assertEquals("Activity Started", spoken())
        val gps: LocationListener = service.runTrackerManager
        gps.onLocationChanged(fix(0.0, 1))
        gps.onLocationChanged(fix(150.0, 31))

        // The next second's update carries the 150 m, and its cue speaks the distance and the pace
        // they give over the seconds run.
        waitFor("the fixes' distance") { (run.presenter?.distanceTraveled ?: 0.0) > 0 }
        val secondsPerKm = (run.presenter!!.secondsElapsed / 0.15).toInt()
        assertEquals("Distance: 0.15 kilometers. Last kilometer pace: 0 minutes, and $secondsPerKm seconds. per kilometer", spoken())

        // Paused, a fix adds nothing; resumed, the next fix starts a new stretch from there.
        run.binding.mFabPause.performClick()
        waitFor("the run to pause") { run.presenter?.runTrackerState == RunTrackerState.Paused }
        assertEquals("Activity Paused", spoken())
        gps.onLocationChanged(fix(400.0, 60))
        run.binding.mFabResume.performClick()
        waitFor("the run to resume") { run.presenter?.runTrackerState == RunTrackerState.Running }
        assertEquals("Activity Resumed", spoken())
        gps.onLocationChanged(fix(500.0, 90))
        gps.onLocationChanged(fix(550.0, 100))
        run.binding.mFabPause.performClick()
        waitFor("the run to pause") { run.presenter?.runTrackerState == RunTrackerState.Paused && run.presenter!!.locationSegments.size == 2 }
        assertEquals(200.0, run.presenter!!.distanceTraveled, 1.0)
        assertEquals(listOf(2, 2), run.presenter!!.locationSegments.map { it.size })
    }

    @Test
    fun aRunLeftWhenTheAppIsSwipedAwayIsOfferedAtTheNextStartAndGoesOn() {
        val (_, tracker) = runTrackerFromElement(backend)
        UnitConversionUtil.currentSystem = UnitMeasurementSystem.Metric
        val (_, controller) = startOutdoorRun(tracker)
        val gps: LocationListener = controller.get().runTrackerManager
        gps.onLocationChanged(fix(0.0, 0))
        gps.onLocationChanged(fix(150.0, 45))
        waitFor("the fixes' distance") { controller.get().runTrackerManager.distanceMeters > 0 }

        // The app is swiped away: the service saves the run and stops, and the system ends it.
        controller.get().onTaskRemoved(null)
        idleMainLooper()
        controller.destroy()
        tracker.pause().stop().destroy()

        // The next start offers the run; continuing starts the tracker's service again with it.
        val app = RuntimeEnvironment.getApplication()
        val shell = startActivity(Intent(app, OGActivity::class.java))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(true, dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleMainLooper()
        val service = startedTrackerService().also { services += it }.get()
        assertEquals(RunTrackerState.Running, service.runTrackerManager.state)

        // The run tracker opens (over its session) and goes on from the 150 m.
        val opened = shadowOf(shell).nextStartedActivity
        val run = awaitScreen(startActivity(opened) as RunTrackerActivity, RunTrackerMapFragment::class.java)
        (service.runTrackerManager as LocationListener).onLocationChanged(fix(300.0, 90))
        waitFor("the run to go on") { (run.presenter?.distanceTraveled ?: 0.0) > 151.0 }
        assertEquals(300.0, run.presenter!!.distanceTraveled, 1.0)
    }
}
