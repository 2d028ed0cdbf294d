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
import android.os.Bundle
import android.os.IBinder
import android.os.PowerManager

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

import ch.f_2
import ch.g_2
import ch.i_2

import com.bumptech.glide.b_2
import com.google.android.exoplayer2.y_2
import com.google.android.gms.internal.measurement.i4_2
import android.support.v4.media.session.MediaSessionCompat

import constants.ElementTypes

import u5.d_2

import uh.l_2

import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.SilenceMediaSource

import com.google.android.exoplayer2.util.Util

import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.SessionActivity
import life.ongo.android.app.fragments.settings.BitmapLoadTarget
import life.ongo.android.app.models.local.session.OGSessionPlaylistItem
import life.ongo.android.app.utils.MediaSourceUtil
import life.ongo.android.app.utils.TtsManager
import life.ongo.android.app.viewmodels.PlaybackPositionViewModel
import androidx.core.app.ServiceCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ExoPlayer
import androidx.core.content.ContextCompat

/**
 * Plays the session's remaining background elements through its own player. The playlist starts at
 * the view model's stored item index. When the service is suspended, the position is saved and
 * broadcast so the app can resume from it.
 */
class OGSessionService: Service(), f_2,
    g_2,
    Player.Listener {

    /**
     * This is only written in onCreate and onDestroy. It is shared by every instance in the
     * process.
     */
    companion object {
        // Set while the service is running
        var isServiceRunning = false
    }

    /**
     * The resume receiver sets this after it has already saved and broadcast the position, so
     * onDestroy does not do it a second time.
     */
    private var skipPositionSave: Boolean = false
    private lateinit var sessionId: String
    private lateinit var playlistItems: ArrayList<OGSessionPlaylistItem>
    private var wakeLock: PowerManager.WakeLock? = null
    private lateinit var sessionViewModel: PlaybackPositionViewModel
    /**
     * This must stay positive. onCreate passes notificationId > 0 to a check, and Android rejects
     * 0 as a foreground notification id.
     */
    private val notificationId = 2
    private lateinit var exoPlayer: ExoPlayer
    /**
     * This is the session element index of playlist item 0. Absolute index = playlistOffset +
     * currentItemIndex, e.g. offset 3 and item 2 give element 5.
     */
    private var playlistOffset = 0
    private var currentItemIndex = 0
    private var mediaSession: MediaSessionCompat? = null
    private var currentTitle = ""
    private var currentElementId = ""
    private var currentDescription = ""
    private var currentThumbnailUrl = ""

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        isServiceRunning = true
        sessionViewModel =
            OGApplication.ogComponent.playbackPositionViewModelProvider.get()
        val filter = IntentFilter()
        filter.addAction("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.SESSION_RESUME_FOREGROUND")
        // Not exported, so only this app's broadcasts reach it. It is unregistered in onDestroy.
        ContextCompat.registerReceiver(this, resumeReceiver, filter, RECEIVER_NOT_EXPORTED)

        // Create wake lock
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK, "ogsessionservice:wakelock")

        // Create WIFI lock
        @Suppress("DEPRECATION")
        val wifiLock = (applicationContext.getSystemService(WIFI_SERVICE) as WifiManager)
            .createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "ogsessionservice:wifilock")

        // Create ExoPlayer
        val exoPlayerBuilder =
            y_2(this)
        val audioAttrs = d_2(1, 0, 1, 1, 0)
        l_2.j(!exoPlayerBuilder.t)
        exoPlayerBuilder.j = audioAttrs
        exoPlayerBuilder.k = false
        exoPlayer = exoPlayerBuilder.a()
        exoPlayer.k.a(this)
        exoPlayer.setRepeatMode(0)
        exoPlayer.setPlayWhenReady(true)
        exoPlayer.O0()

        // Create MediaSession
        val mediaSession = MediaSessionCompat(this, "ogsessionservice:mediasession")
        mediaSession.setActive(true)
        this.mediaSession = mediaSession

        // Create Notification
        l_2.f(notificationId > 0)
        // The channel id must match the one given to the notification manager below.
        i4_2.f(applicationContext, "sessionAudio", R.string.session_audio_channel_name,
            R.string.session_audio_channel_desc, 2)
        val notificationManager = i_2(
            applicationContext,
            "sessionAudio",
            notificationId,
            this,
            this,
            R.drawable.exo_notification_small_icon,
            R.drawable.exo_notification_play,
            R.drawable.exo_notification_pause,
            R.drawable.exo_notification_stop,
            R.drawable.exo_notification_rewind,
            R.drawable.exo_notification_fastforward,
            R.drawable.exo_notification_previous,
            R.drawable.exo_notification_next)

        // Each flag is written only when it differs, so a() runs only on an actual change.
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
        notificationManager.b(exoPlayer)
        this.mediaSession?.let { mediaSession ->
            val token = mediaSession.sessionToken
            // The token is replaced only when it differs from the current one.
            if (token != null && !Util.areEqual(notificationManager.t, token)) {
                notificationManager.t = token
                notificationManager.a()
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val sessionId = intent?.getStringExtra("sessionId")
        val sessionName = intent?.getStringExtra("sessionName")
        val currentElementId = intent?.getStringExtra("currentElement")

        // Get playlist data
        val currentItemIndex = (sessionViewModel.itemCount)
        val sessionElements = sessionViewModel.sessionManager.elements.d()
        // With no elements this is -1, which makes the range below empty and leaves the playlist
        // empty.
        val elementsSize = (sessionElements?.count() ?: -1)
        val playlistItems = ArrayList<OGSessionPlaylistItem>()

        // Prevent error on empty playlists
        if (currentItemIndex in 0..elementsSize) {
            sessionElements
                ?.subList(currentItemIndex, elementsSize)
                ?.let { elements ->
                for (element in elements) {
                    // Background types are queued in order. The first element of any other type
                    // ends the playlist as a spoken prompt item.
                    if (ElementTypes.backgroundElementTypes.contains(element.type)) {
                        val isDownloaded = element.resourceFile?.localUrl !== null
                        val url = if (isDownloaded) element.resourceFile?.downloadUrl else element.resourceFile?.streamUrl
                        // Only countdowns carry a duration. It is later multiplied by 1,000,000,
                        // e.g. 30 becomes 30,000,000.
                        val duration = if (element.type == "og.countdown") {
                            element.content?.duration?.toLong()
                        } else {
                            null
                        }
                        playlistItems.add(
                            OGSessionPlaylistItem(
                                element.objectId,
                                element.type,
                                element.title ?: "",
                                url,
                                isDownloaded,
                                TtsManager.toSpeechText(element),
                                element.resourceFile?.downloadUrl ?: element.resourceFile?.thumbnailUrl,
                                duration
                            )
                        )
                    } else {
                        // Set element that requires interaction as last one
                        // Show application to start interacting again
                        val description = OGApplication.instance.getString(R.string.session_tts_return_to_app)
                        // This item has no uri, so it gets no media source. The player's end then
                        // triggers the return prompt in onPlayerStateChanged.
                        playlistItems.add(OGSessionPlaylistItem(element.objectId, element.type, description, null, null, speech = description))
                        break
                    }
                }
            }
        }
        // A null intent, as on a START_STICKY restart, leaves these empty.
        this.sessionId = sessionId ?: ""
        this.currentTitle = sessionName ?: ""
        this.playlistOffset = currentItemIndex
        this.playlistItems = playlistItems

        // Audio or video items without a uri, and all other types, are skipped here.
        val mediaSourceList = playlistItems.mapNotNull<OGSessionPlaylistItem, MediaSource> {
            when (it.type) {
                "og.audio", "og.video" -> it.uri?.let { uri ->
                    if (it.isDownloaded == true) {
                        MediaSourceUtil.createLocalMediaSource(uri)
                    } else {
                        MediaSourceUtil.createStreamingMediaSource(uri)
                    }
                }
                "og.countdown" -> it.countdownSeconds?.let { seconds ->
                    SilenceMediaSource(seconds * 1000000L)
                }
                else -> null
            }
        }.toTypedArray()
        val mediaSourcePlaylist = ConcatenatingMediaSource(*mediaSourceList)
        exoPlayer.setMediaSource(mediaSourcePlaylist)
        exoPlayer.prepare()
        // Playlist set, now seek to current position
        val seekState = sessionViewModel.getSeekState(currentElementId)
        // With no saved state, or a countdown, playback starts. Otherwise the saved play/pause
        // state is restored.
        val wasPlaying = if (seekState?.getBoolean("og.countdown") == true || seekState == null ) {
            true
        } else {
            seekState.getBoolean("currentElementState")
        }
        exoPlayer.setPlayWhenReady(wasPlaying)
        val elementSeekPosition = seekState?.getLong("currentItemSeekTime") ?: 0L
        exoPlayer.seekTo(elementSeekPosition)
        // Android may restart the service with a null intent.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!this.skipPositionSave) {
            // The position is read before the player is stopped.
            broadcastSuspended(exoPlayer.currentPosition)
        }
        unregisterReceiver(resumeReceiver)
        exoPlayer.stop()
        if (wakeLock?.isHeld == true) {
            wakeLock?.release()
        }
        isServiceRunning = false
    }

    // Players Position Discontinuity Listener
    override fun onPositionDiscontinuity(reason: Int) {
        val i = exoPlayer.currentMediaItemIndex
        // Indexes outside playlistItems are ignored.
        val element = playlistItems.getOrNull(i) ?: return
        currentElementId = element.elementId
        currentDescription = element.description
        currentThumbnailUrl = element.thumbnailUrl ?: ""
        currentItemIndex = i
        // This keeps the view model's index absolute, e.g. offset 3 and player index 1 store 4.
        sessionViewModel.itemCount = playlistOffset + currentItemIndex
        // Only reasons 0 and 1 announce the new item.
        if (reason == 0 || reason == 1) {
            val speech = element.speech ?: return
            if (TtsManager.isInitialized) {
                TtsManager.instance?.speak(speech, 0, null, "")
            }
        }
    }

    // Prompts the user to return to the app when the playlist has ended
    override fun onPlayerStateChanged(state: Boolean, playbackState: Int) {
        when (playbackState) {
            // The prompt is spoken only if playback was still wanted (state is true) when the
            // player reached state 4.
            4 -> if (state) {
                this.currentDescription =
                    getString(R.string.session_tts_return_to_app)
                val text = OGApplication.instance.getString(R.string.session_tts_return_to_app)
                if (TtsManager.isInitialized) {
                    TtsManager.instance?.speak(text, 0, null, "")
                }
            }
        }
    }

    // Default Builder Methods
    override fun b(): PendingIntent? {
        // FLAG_UPDATE_CURRENT refreshes the extras with the current sessionId. FLAG_IMMUTABLE is
        // required for PendingIntents from Android 12 on.
        return PendingIntent
            .getActivity(
                this,
                0,
                SessionActivity.createSessionIntent(
                    this,
                    sessionId
                ),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    override fun d() {}
    override fun f() {}

    // Notification Listener
    override fun a(id: Int, notification: Notification?, foreground: Boolean) {
        if (foreground) {
            if (notification != null) {
                ServiceCompat.startForeground(this, id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
            }
            startForeground(id, notification)
        } else {
            // false keeps the notification visible after leaving the foreground.
            stopForeground(false)
        }
    }

    // Media Description Adapter
    override fun g(player: Player, callback: t0.e_2): Bitmap? {
        // This uses currentThumbnailUrl as it is at call time, which is empty when the item has
        // none.
        val target = BitmapLoadTarget(callback)
        val request = b_2
            .b(this)
            .c(this)
            .l()
            .P(currentThumbnailUrl)
        request.L(target, request)
        // the bitmap is handed to the callback by the target
        return null
    }

    override fun c(player: Player): CharSequence = currentTitle

    override fun e(player: Player): CharSequence? = currentDescription

    // Resume foreground receiver
    private val resumeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The position is saved before the flag is set and the service stopped. onDestroy then
            // skips its own save.
            broadcastSuspended(exoPlayer.currentPosition)
            skipPositionSave = true
            stopSelf()
        }
    }

    /**
     * Stores the seek state under currentElementId with the keys onStartCommand reads back. Both
     * sides must keep the same key names.
     */
    private fun broadcastSuspended(elementSeekTime: Long) {
        val seekStateBundle = Bundle()
        seekStateBundle.putLong("currentItemSeekTime", elementSeekTime)
        // Milliseconds to seconds, e.g. 90500 becomes 90.5.
        seekStateBundle.putDouble("currentTime", elementSeekTime.toDouble() / 1000)
        sessionViewModel.saveSeekState(seekStateBundle, currentElementId)
        exoPlayer.setPlayWhenReady(false)
        val intent = Intent()
        intent.action = "app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.SESSION_BACKGROUND_SUSPENDED"
        intent.putExtra("currentItemSeekTime", elementSeekTime)
        // This is the absolute element index, not the player's playlist index.
        intent.putExtra("currentItemIndex", (playlistOffset + currentItemIndex))
        sendBroadcast(intent)
    }
}
