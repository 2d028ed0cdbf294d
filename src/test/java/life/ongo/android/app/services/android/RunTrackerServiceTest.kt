package life.ongo.android.app.services.android

import android.Manifest
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.speech.tts.TextToSpeech
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationListener
import java.util.Locale
import life.ongo.android.app.managers.RunTrackerRunType
import life.ongo.android.app.managers.RunTrackerState
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter
import life.ongo.android.app.models.local.run_tracker.RunTrackerTrackSessionMetaData
import life.ongo.android.app.utils.TtsManager
import life.ongo.android.app.utils.UnitConversionUtil
import com.telvora.core.unit_system.UnitMeasurementSystem
import org.junit.Assert.assertEquals
import androidx.appcompat.app.AlertDialog
import androidx.room.RoomDatabase
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.models.local.run_tracker.RunTrackerGoal
import life.ongo.android.app.models.local.run_tracker.RunTrackerGoalType
import life.ongo.android.app.utils.AuthUtil
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ServiceController
import org.junit.After
import testsupport.DeviceSettings
import testsupport.awaitAutoLogin
import testsupport.awaitQuiet
import testsupport.signUp
import testsupport.startActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowTextToSpeech
import prefs.PrefsUtil
import testsupport.AppBackend
import testsupport.StoredSettingsApplication
import testsupport.idleMainLooper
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
 * The run tracker's foreground service as its screens drive it: broadcasts that pick the run type
 * and move the run between running and paused, the device's fixes handed to the listener that
 * RunTrackerManager registered with the fused location client, its updates and spoken cues.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class])
class RunTrackerServiceTest {
    @get:Rule
    val backend = AppBackend()

    private fun send(action: String) {
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent("${app.packageName}.$action").setPackage(app.packageName))
        idleMainLooper()
    }

    private fun startService(metaData: RunTrackerTrackSessionMetaData?): OGRunTrackerService {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The device's speech engine has US English and reports itself ready.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US)
        shadowOf(TtsManager.tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        val intent = Intent(app, OGRunTrackerService::class.java).putExtra("metaData", metaData)
        return run(intent)
    }

    private val services = mutableListOf<ServiceController<OGRunTrackerService>>()

    /** Starts the service with the intent as the system would. */
    private fun run(intent: Intent): OGRunTrackerService {
        val controller = Robolectric.buildService(OGRunTrackerService::class.java, intent).create().startCommand(0, services.size + 1)
        services += controller
        idleMainLooper()
        return controller.get()
    }

    /** Each test leaves its run stopped (its clock with it); the services go. */
    @After
    fun stopServices() {
        // A run left going keeps its tick timer's thread, which would reach the next test's app.
        services.forEach { it.get().runTrackerManager.pause() }
        services.forEach { it.destroy() }
    }

    private fun spoken(): String? = shadowOf(TtsManager.tts).lastSpokenText

    /** A member signed in on this device, as after logging in. */
    private fun signIn() {
        backend.server.signUp("ada@example.org", "s3cret-pass", goal = "strength", exp = "beginner", premium = true)
        DeviceSettings.email = "ada@example.org"
        DeviceSettings.password = "s3cret-pass"
        RuntimeEnvironment.getApplication()
        awaitAutoLogin()
        // The sync that follows signing in is over before the run starts.
        awaitQuiet(backend.server)
    }

    /** One column of the app's database rows, as text. */
    private fun rows(sql: String): List<String> {
        val db = OGApplication.ogComponent.serviceProvider.get() as RoomDatabase
        return db.openHelper.readableDatabase.query(sql).use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) } }
    }

    /** The run as the backend replacement holds it after a sync, or null. */
    private fun syncedRun(id: String): JSONObject? {
        val request = Request.Builder().url(backend.server.url() + "api/data-workout-run/$id")
            .header("Authorization", "Bearer ${AuthUtil.authToken}").build()
        return OkHttpClient().newCall(request).execute().use { if (it.isSuccessful) JSONObject(it.body!!.string()) else null }
    }

    @Test
    fun anOutdoorRunAddsTheDistanceOfItsFixesAndCuesItsPace() {
        val service = startService(RunTrackerTrackSessionMetaData(sessionId = "s1", elementId = "e1"))
        PrefsUtil.getPrefs("appPrefs").edit().putFloat("audioCueInterval", 0.1f).commit()
        UnitConversionUtil.currentSystem = UnitMeasurementSystem.Metric
        val updates = PresenterUpdates(service)
        val gps: LocationListener = service.runTrackerManager
        assertEquals(true, TtsManager.isInitialized)

        send("RUN_TRACKER_SET_RUNNING_TYPE")
        send("RUN_TRACKER_TRANSITION_RUNNING")
        assertEquals("Activity Started", spoken())
        waitFor("the first second of the run") { updates.received.any { it.secondsElapsed >= 1.0 } }
        gps.onLocationChanged(fix(0.0, 1))
        gps.onLocationChanged(fix(150.0, 31))

        // The next second's update carries the 150 m, and its cue speaks the distance and the pace
        // they give over the seconds run.
        waitFor("the fixes' distance") { updates.received.any { it.distanceTraveled > 0 } }
        val update = updates.received.first { it.distanceTraveled > 0 }
        assertEquals(150.0, update.distanceTraveled, 0.5)
        val secondsPerKm = (update.secondsElapsed / 0.15).toInt()
        assertEquals(
            "Distance: 0.15 kilometers. Last kilometer pace: 0 minutes, and $secondsPerKm seconds. per kilometer", spoken()
        )

        // Paused, a fix adds nothing; resumed, the next fix starts a new stretch from there.
        send("RUN_TRACKER_TRANSITION_PAUSED")
        assertEquals("Activity Paused", spoken())
        gps.onLocationChanged(fix(400.0, 60))
        send("RUN_TRACKER_TRANSITION_RUNNING")
        assertEquals("Activity Resumed", spoken())
        gps.onLocationChanged(fix(500.0, 90))
        gps.onLocationChanged(fix(550.0, 100))
        send("RUN_TRACKER_TRANSITION_PAUSED")
        val paused = updates.received.last()
        assertEquals(RunTrackerState.Paused, paused.runTrackerState)
        assertEquals(RunTrackerRunType.Running, paused.runType)
        assertEquals(200.0, paused.distanceTraveled, 1.0)
        assertEquals(listOf(2, 2), paused.locationSegments.map { it.size })

        // The foreground notification follows the run.
        val notification = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.last()
        assertEquals("Run Tracking: Paused", notification.extras.getString("android.title"))
        assertEquals(true, notification.extras.getString("android.text")!!.endsWith("| Distance: 200 m"))
    }

    @Test
    fun aSessionElementsDistanceGoalIsTrackedInItsUnits() {
        val goal = RunTrackerGoal(RunTrackerGoalType.Distance, null, 1.0, "mi")
        val service = startService(RunTrackerTrackSessionMetaData(goal = goal, isCountDown = false))
        val updates = PresenterUpdates(service)
        val gps: LocationListener = service.runTrackerManager

        send("RUN_TRACKER_SET_RUNNING_TYPE")
        send("RUN_TRACKER_TRANSITION_RUNNING")
        gps.onLocationChanged(fix(0.0, 0))
        gps.onLocationChanged(fix(402.336, 120))
        waitFor("the fixes' distance") { updates.received.any { it.distanceTraveled > 0 } }

        val update = updates.received.first { it.distanceTraveled > 0 }
        assertEquals("Goal: 1.00 mi", update.goalDescription)
        assertEquals(25, update.goalPercentage)
        send("RUN_TRACKER_TRANSITION_PAUSED")
    }

    @Test
    fun aFinishedRunIsStoredWithItsPointsAndSynced() {
        signIn()
        val service = startService(RunTrackerTrackSessionMetaData(sessionId = "s1", sessionTitle = "Easy run", elementId = "e1"))
        val gps: LocationListener = service.runTrackerManager

        send("RUN_TRACKER_SET_RUNNING_TYPE")
        send("RUN_TRACKER_TRANSITION_RUNNING")
        gps.onLocationChanged(fix(0.0, 0))
        gps.onLocationChanged(fix(100.0, 30))
        gps.onLocationChanged(fix(250.0, 60))
        // The finish button shows once the run is paused.
        send("RUN_TRACKER_TRANSITION_PAUSED")
        send("RUN_TRACKER_TRANSITION_FINISHED")

        waitFor("the run to be stored") { rows("SELECT objectId FROM OGRunWorkoutData").isNotEmpty() }
        val id = rows("SELECT objectId FROM OGRunWorkoutData").single()
        assertEquals("og.outdoor", rows("SELECT type FROM OGRunWorkoutData").single())
        assertEquals(250.0, rows("SELECT runDistance FROM OGRunWorkoutData").single().toDouble(), 1.0)
        waitFor("its points") { rows("SELECT objectId FROM OGLocationDataPoint").size == 3 }

        // Its sync record is queued and the sync after saving takes it to the backend.
        waitFor("the run to reach the backend", 20_000) { syncedRun(id) != null }
        val synced = syncedRun(id)!!
        assertEquals("Easy run", synced.getString("sessionTitle"))
        assertEquals(3, synced.getJSONArray("locations").length())
    }

    @Test
    fun aRunAutoSavedWhenTheAppWasKilledIsOfferedAndResumed() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        val service = startService(RunTrackerTrackSessionMetaData(isCountDown = false))
        val gps: LocationListener = service.runTrackerManager
        send("RUN_TRACKER_SET_RUNNING_TYPE")
        send("RUN_TRACKER_TRANSITION_RUNNING")
        gps.onLocationChanged(fix(0.0, 0))
        gps.onLocationChanged(fix(300.0, 90))
        // The app is swiped away: the service saves the run before it stops.
        service.onTaskRemoved(null)
        idleMainLooper()

        val shell = startActivity(Intent(app, OGActivity::class.java))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(true, dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleMainLooper()

        // The tracker's service starts again with the saved run, which goes on from where it was.
        val restart = shadowOf(app).nextStartedService
        assertEquals(OGRunTrackerService::class.java.name, restart.component!!.className)
        val resumed = run(restart)
        assertEquals(RunTrackerState.Running, resumed.runTrackerManager.state)
        assertEquals(300.0, resumed.runTrackerManager.distanceMeters, 1.0)
        assertEquals("life.ongo.android.app.activities.RunTrackerActivity", shadowOf(shell).nextStartedActivity.component!!.className)
        send("RUN_TRACKER_TRANSITION_PAUSED")
    }
}
