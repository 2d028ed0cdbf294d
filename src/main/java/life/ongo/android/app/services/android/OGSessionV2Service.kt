package life.ongo.android.app.services.android

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.net.wifi.WifiManager
import android.os.IBinder
import android.os.PowerManager

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

import b1.z_2

import ch.f_2
import ch.g_2
import ch.i_2

import com.bumptech.glide.b_2
import com.google.android.gms.internal.measurement.i4_2
import android.support.v4.media.session.MediaSessionCompat
import com.telvora.session.viewmodel.SessionViewModel

import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity

import app.markdown.ImageTarget

import com.google.android.exoplayer2.util.Util
import androidx.core.app.ServiceCompat
import com.google.android.exoplayer2.Player
import androidx.core.content.ContextCompat

/**
 * Shows the playback notification for the view model's localPlayer. The player is not created
 * here; it comes from the view model.
 */
class OGSessionV2Service : Service(), f_2,
    g_2,
    Player.Listener {

    companion object;

    private lateinit var viewModel: SessionViewModel
    private var mediaSession: MediaSessionCompat? = null
    private var wakeLock: PowerManager.WakeLock? = null
    private var wifiLock: WifiManager.WifiLock? = null
    private var notificationManager: i_2? = null
    /**
     * When set, g() returns it directly and no image load runs.
     */
    var artwork: Bitmap? = null
    private var notification: Notification? = null

    // Default Builder Methods
    override fun b(): PendingIntent? {
        return PendingIntent
            .getActivity(
                this,
                0,
                Intent(this, OGActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
    }

    override fun c(player: Player): CharSequence {
        // The "Session" fallback matches the one used in onStartCommand.
        return viewModel.sessionNote ?: "Session"
    }

    override fun d() {
        return
    }

    override fun e(player: Player): CharSequence? {
        return viewModel.currentNode?.title
    }

    override fun f() {
        return
    }

    override fun g(player: Player, callback: t0.e_2): Bitmap? {
        // A cached artwork skips the load entirely.
        this.artwork?.run {
            return this
        }
        val target = ImageTarget(this, callback)
        val request = b_2
            .b(this)
            .c(this)
            .l()
            .P(viewModel.sessionLabel)
        // The image arrives later through the target, which calls the callback.
        request.L(target, request)
        // return null and load bitmap with imageTarget, calling callback when done
        return null
    }

    override fun a(id: Int, notification: Notification?, foreground: Boolean) {
        // The latest notification is kept so onStartCommand can reuse it instead of its
        // placeholder.
        this.notification = notification
        if (foreground) {
            notification?.let {
                ServiceCompat.startForeground(this, id, it, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
            }
        } else if (viewModel.sessionNote != null) {
            stopForeground(STOP_FOREGROUND_DETACH)
        } else {
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Removes the notification and stops the service on the app's stop broadcast.
     */
    val stopReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            stopForeground(Service.STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // This must be set first, because the notification setup and the title and text callbacks
        // all read viewModel.
        viewModel = OGApplication.ogComponent.sessionViewModelProvider.get()
        // receivers
        val filter = IntentFilter()
        filter.addAction("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.SESSION_STOP_FOREGROUND")
        ContextCompat.registerReceiver(this, stopReceiver, filter, RECEIVER_NOT_EXPORTED)
        // wake lock
        val powerManager = getSystemService(POWER_SERVICE) as? PowerManager
        // A missing system service leaves these locks null. The releases in onDestroy are guarded.
        this.wakeLock = powerManager?.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK, "ogsessionv2service:wakelock")
        // wifi lock
        @Suppress("DEPRECATION")
        this.wifiLock = (applicationContext.getSystemService(WIFI_SERVICE) as? WifiManager)
            ?.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "ogsessionv2service:wifilock")
        // media session (used for notification)
        val mediaSession = MediaSessionCompat(this, "ogsessionv2service:mediasession")
        mediaSession.setActive(true)
        this.mediaSession = mediaSession
        // notification
        i4_2.f(applicationContext, "sessionAudio", R.string.session_audio_channel_name,
            R.string.session_audio_channel_desc, 2)
        val notificationManager = i_2(
            applicationContext,
            "sessionAudio",
            10,
            this,
            this,
            R.drawable.exo_notification_small_icon,
            R.drawable.exo_notification_play,
            R.drawable.exo_notification_pause,
            R.drawable.exo_notification_stop,
            R.drawable.exo_notification_rewind,
            R.drawable.exo_notification_fastforward,
            R.drawable.exo_notification_previous,
            R.drawable.exo_notification_next
        )
        if (!notificationManager.y) {
            notificationManager.y = true
            notificationManager.a()
        }
        if (!notificationManager.z) {
            notificationManager.z = true
            notificationManager.a()
        }
        if (!notificationManager.H) {
            notificationManager.H = true
            notificationManager.a()
        }
        if (notificationManager.w) {
            notificationManager.w = false
            notificationManager.a()
        }
        if (notificationManager.x) {
            notificationManager.x = false
            notificationManager.a()
        }
        if (notificationManager.B) {
            notificationManager.B = false
            notificationManager.a()
        }
        // localPlayer may be null here.
        notificationManager.b(viewModel.localPlayer)
        this.mediaSession?.let { mediaSession ->
            val token = mediaSession.sessionToken
            if (token != null && !Util.areEqual(notificationManager.t, token)) {
                notificationManager.t = token
                notificationManager.a()
            }
        }
        this.notificationManager = notificationManager
    }

    override fun onDestroy() {
        super.onDestroy()
        notificationManager?.run {
            this.b(null)
        }
        if (wakeLock?.isHeld == true) {
            wakeLock?.release()
        }
        if (wifiLock?.isHeld == true) {
            wifiLock?.release()
        }
        mediaSession?.setActive(false)
        // This pairs with the registration in onCreate.
        unregisterReceiver(stopReceiver)
    }

    /**
     * Enters the foreground on every start, as required after startForegroundService. It prefers
     * the manager's last notification over the placeholder built here.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val builder = z_2(this, getString(R.string.session_audio_channel_desc))
        builder.F.icon = R.drawable.exo_notification_small_icon
        builder.d(viewModel.sessionNote ?: "Session")
        builder.c(viewModel.currentNode?.title)
        // The channel id matches the one created in onCreate.
        builder.A = "sessionAudio"
        builder.j = 0
        val notification = builder.a()
        ServiceCompat.startForeground(this, 10, this.notification ?: notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        return START_STICKY
    }

    /**
     * Swiping the app away stops playback, removes the notification and ends the service.
     */
    override fun onTaskRemoved(intent: Intent?) {
        super.onTaskRemoved(intent)
        viewModel.localPlayer?.stop()
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }
}
