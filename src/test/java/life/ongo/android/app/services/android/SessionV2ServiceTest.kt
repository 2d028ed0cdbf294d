package life.ongo.android.app.services.android

import android.content.Intent
import androidx.core.app.NotificationCompat
import app.session.node.AudioSessionNode
import com.telvora.core.model.resource_file.ResourceFileType
import resource.ResourceFile
import resource.ResourceFileMetaData
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import life.ongo.android.app.OGApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import testsupport.awaitAutoLogin
import testsupport.idleMainLooper

/**
 * A media-only session in the background: OGSessionV2Service, started as the media player
 * starts it when the screen is left, shows the session's notification in the foreground; the app's
 * stop broadcast removes it and ends the service.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [testsupport.StoredSettingsApplication::class])
class SessionV2ServiceTest {

    /** The app's auto-login, started with the application, ends within the test that started it. */
    @After
    fun settle() = awaitAutoLogin()

    @Test
    fun theSessionPlaysInTheForegroundUntilTheStopBroadcast() {
        val app = RuntimeEnvironment.getApplication()
        val session = OGApplication.ogComponent.sessionViewModelProvider.get()
        session.initPlayers(app, CacheDataSource.Factory().setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory()))
        val audio = ResourceFile("f1", ResourceFileType.AUDIO, "breathe.m4a", 60.0, ResourceFileMetaData(null, null), null, null, null, null, null)
        session.loadNodes(listOf(AudioSessionNode("a1", "a1", "Breathe in", audio)), "Box Breathing", null)
        idleMainLooper()

        val controller = Robolectric.buildService(OGSessionV2Service::class.java).create().startCommand(0, 1)
        val service = controller.get()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("sessionAudio", notification.channelId)
        assertEquals("Box Breathing", notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals("Breathe in", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())

        app.sendBroadcast(Intent("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.SESSION_STOP_FOREGROUND").setPackage(app.packageName))
        idleMainLooper()
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue(shadowOf(service).isForegroundStopped)
        controller.destroy()
    }
}
