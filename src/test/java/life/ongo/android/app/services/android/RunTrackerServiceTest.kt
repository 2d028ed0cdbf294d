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
        val service = Robolectric.buildService(OGRunTrackerService::class.java, intent).create().startCommand(0, 1).get()
        idleMainLooper()
        return service
    }

    private fun spoken(): String? = shadowOf(TtsManager.tts).lastSpokenText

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
}
