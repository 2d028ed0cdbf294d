/*
 * Runs as a foreground media service that shows a playback notification for the player held by
 * SessionViewModel, without owning that player. onCreate builds the notification channel, the
 * media session and a notification manager bound to viewModel.localPlayer. onStartCommand posts a
 * simple notification at once so the service enters the foreground before the manager's own
 * notification exists. After that, onNotificationPosted moves the service in and out of the
 * foreground as the manager reports. A stop broadcast, removal of the app's task, or a
 * notification leaving the foreground with no sessionNote set ends the service.
 */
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

import androidx.core.app.NotificationCompat

import com.google.android.exoplayer2.ui.PlayerNotificationManager.MediaDescriptionAdapter as f_2
import com.google.android.exoplayer2.ui.PlayerNotificationManager.NotificationListener as g_2
import com.google.android.exoplayer2.ui.PlayerNotificationManager as i_2

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.util.NotificationUtil
import android.support.v4.media.session.MediaSessionCompat
import com.telvora.session.viewmodel.SessionViewModel

import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity


import com.google.android.exoplayer2.util.Util
import androidx.core.app.ServiceCompat
import com.google.android.exoplayer2.Player
import androidx.core.content.ContextCompat

class OGSessionV2Service : Service(), f_2,
    g_2,
    Player.Listener {

    companion object;

    /**
     * Supplies the player, the title and text shown in the notification, and the artwork url.
     */
    private lateinit var viewModel: SessionViewModel
    private var mediaSession: MediaSessionCompat? = null
    private var wakeLock: PowerManager.WakeLock? = null
    private var wifiLock: WifiManager.WifiLock? = null
    private var notificationManager: i_2? = null
    /**
     * When set, it is returned at once as the notification's large icon instead of being loaded
     * again.
     */
    var artwork: Bitmap? = null
    /**
     * Latest notification posted by the manager, reused by onStartCommand on a later start.
     */
    private var notification: Notification? = null

    // Default Builder Methods
    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        // Tapping the notification opens OGActivity.
        return PendingIntent
            .getActivity(
                this,
                0,
                Intent(this, OGActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
    }

    override fun getCurrentContentTitle(player: Player): CharSequence {
        // Falls back to a fixed title when no sessionNote is set.
        return viewModel.sessionNote ?: "Session"
    }

    fun d() {
        return
    }

    override fun getCurrentContentText(player: Player): CharSequence? {
        return viewModel.currentNode?.title
    }

    fun f() {
        return
    }

    override fun getCurrentLargeIcon(player: Player, callback: i_2.BitmapCallback): Bitmap? {
        // A cached bitmap is returned synchronously, so no load starts.
        this.artwork?.run {
            return this
        }
        // Otherwise ArtworkTarget receives the image that Glide loads from viewModel.sessionLabel.
        val target = ArtworkTarget(this, callback)
        val request = Glide
            .with(this)
            .asBitmap()
            .load(viewModel.sessionLabel)
        request.into(target)
        // return null and load bitmap with imageTarget, calling callback when done
        return null
    }

    override fun onNotificationPosted(id: Int, notification: Notification, foreground: Boolean) {
        this.notification = notification
        // While playback is ongoing, the service stays in the foreground with the media playback
        // type.
        if (foreground) {
            notification?.let {
                ServiceCompat.startForeground(this, id, it, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
            }
        } else if (viewModel.sessionNote != null) {
            stopForeground(STOP_FOREGROUND_DETACH)
        } else {
            // With no session note there is nothing to keep showing, so the notification is
            // removed and the service stops.
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Registered in onCreate for the stop action and unregistered in onDestroy.
     */
    val stopReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            stopForeground(Service.STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
    }

    override fun onCreate() {
        super.onCreate()
        viewModel = OGApplication.ogComponent.sessionViewModelProvider.get()
        // receivers
        val filter = IntentFilter()
        filter.addAction("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.SESSION_STOP_FOREGROUND")
        // Not exported, so only broadcasts sent from within this app reach stopReceiver.
        ContextCompat.registerReceiver(this, stopReceiver, filter, RECEIVER_NOT_EXPORTED)
        // wake lock
        val powerManager = getSystemService(POWER_SERVICE) as? PowerManager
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
        NotificationUtil.createNotificationChannel(applicationContext, "sessionAudio", R.string.session_audio_channel_name,
            R.string.session_audio_channel_desc, 2)
        val notificationManager = i_2.Builder(
            applicationContext,
            10,
            "sessionAudio")
            .setMediaDescriptionAdapter(this)
            .setNotificationListener(this)
            .setSmallIconResourceId(R.drawable.exo_notification_small_icon)
            .setPlayActionIconResourceId(R.drawable.exo_notification_play)
            .setPauseActionIconResourceId(R.drawable.exo_notification_pause)
            .setStopActionIconResourceId(R.drawable.exo_notification_stop)
            .setRewindActionIconResourceId(R.drawable.exo_notification_rewind)
            .setFastForwardActionIconResourceId(R.drawable.exo_notification_fastforward)
            .setPreviousActionIconResourceId(R.drawable.exo_notification_previous)
            .setNextActionIconResourceId(R.drawable.exo_notification_next).build()
        notificationManager.setUseRewindAction(true)
        notificationManager.setUseFastForwardAction(true)
        notificationManager.setUseChronometer(true)
        notificationManager.setUsePreviousActionInCompactView(false)
        notificationManager.setUseNextActionInCompactView(false)
        notificationManager.setUseFastForwardActionInCompactView(false)
        // The manager follows the view model's player; this service never creates or releases it.
        notificationManager.setPlayer(viewModel.localPlayer)
        this.mediaSession?.let { mediaSession ->
            // The manager rebuilds its notification only when the token differs.
            notificationManager.setMediaSessionToken(mediaSession.sessionToken)
        }
        this.notificationManager = notificationManager
    }

    override fun onDestroy() {
        super.onDestroy()
        notificationManager?.run {
            // Detaching the player stops the manager from posting further updates.
            this.setPlayer(null)
        }
        // Releasing a lock that is not held throws, so each lock is released only if held.
        if (wakeLock?.isHeld == true) {
            wakeLock?.release()
        }
        if (wifiLock?.isHeld == true) {
            wifiLock?.release()
        }
        mediaSession?.setActive(false)
        mediaSession?.release()
        unregisterReceiver(stopReceiver)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A placeholder notification lets the service call startForeground right away, as a
        // foreground service start requires.
        val builder = NotificationCompat.Builder(this, getString(R.string.session_audio_channel_desc))
        builder.setSmallIcon(R.drawable.exo_notification_small_icon)
        builder.setContentTitle(viewModel.sessionNote ?: "Session")
        builder.setContentText(viewModel.currentNode?.title)
        // This replaces the channel passed to the constructor, so the notification posts on the
        // channel created in onCreate.
        builder.setChannelId("sessionAudio")
        builder.setPriority(0)
        val notification = builder.build()
        // The manager's last notification is used when one has already been posted.
        ServiceCompat.startForeground(this, 10, this.notification ?: notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        return START_STICKY
    }

    override fun onTaskRemoved(intent: Intent?) {
        super.onTaskRemoved(intent)
        // When the app's task is removed, playback stops and the service ends.
        viewModel.localPlayer?.stop()
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }
}
