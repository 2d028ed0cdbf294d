package life.ongo.android.app.fragments.sessionv2

import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import com.devcycle.sdk.android.api.DevCycleClient
import com.google.android.exoplayer2.ExoPlayer
import com.telvora.session.features.immersive_session.fragment.MediaNodeFragment
import life.ongo.android.app.services.android.OGSessionV2Service
import org.junit.After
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
import testsupport.AppBackend
import testsupport.awaitScreen
import testsupport.waitFor

/**
 * With the flag media-only-session on, a session of audio only opens in the media-only
 * player, which shows its first audio node; when the player is left while the audio plays, the
 * session goes on in OGSessionV2Service with its notification.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [testsupport.StoredSettingsApplication::class], qualifiers = "w360dp-h1280dp")
class MediaSessionTest {
    @get:Rule
    val backend = AppBackend()

    @After
    fun flagsOff() = DevCycleClient.servedValues.clear()

    @Test
    fun leavingAPlayingMediaSessionStartsItsServicesNotification() {
        val shell = startFromPreview(backend, "Morning Breath", flag = "media-only-session")
        val player = awaitScreen(shell, MediaSessionV2Fragment::class.java)
        waitFor("the first audio node") {
            player.childFragmentManager.fragments.any { it is MediaNodeFragment && it.view != null }
        }
        val session = player.sessionViewModel
        assertEquals(listOf("Breathe in", "Breathe out"), session.conditionedPath.map { it.title })

        // No audio can be decoded here: the device's player reports the session's audio playing.
        val devicePlayer = session.localPlayer!!
        session.localPlayer = object : ExoPlayer by devicePlayer {
            override fun isPlaying() = true
        }
        val host = shell.supportFragmentManager.fragments.first { it is NavHostFragment }
        host.childFragmentManager.beginTransaction().setMaxLifecycle(player, Lifecycle.State.STARTED).commitNow()

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(OGSessionV2Service::class.java.name, started.component!!.className)
        val service = Robolectric.buildService(OGSessionV2Service::class.java, started).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("Morning Breath", notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals("Breathe in", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
    }
}
