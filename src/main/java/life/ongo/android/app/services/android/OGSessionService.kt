/*
 * Keeps a session's audio playing in the background as a foreground media service after the app
 * hands off from a given element. onStartCommand reads the resume index and element list from
 * PlaybackPositionViewModel. It turns the run of background elements from that index into playlist
 * items and ExoPlayer sources, then restores the saved seek position and play state. As playback
 * moves between items, the discontinuity listener updates the notification fields, writes the
 * absolute index back to the view model and speaks each item's text. On a resume request or on
 * destroy, broadcastSuspended saves the position under the current element, pauses and broadcasts
 * where playback stopped.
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
import android.os.Bundle
import android.os.IBinder
import android.os.PowerManager

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

import com.google.android.exoplayer2.ui.PlayerNotificationManager

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.util.NotificationUtil
import android.support.v4.media.session.MediaSessionCompat

import mapping.ElementTypes

import com.google.android.exoplayer2.audio.AudioAttributes

import com.google.android.exoplayer2.util.Assertions

import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.SilenceMediaSource

import com.google.android.exoplayer2.util.Util

import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.SessionActivityIntents

import life.ongo.android.app.models.local.session.OGSessionPlaylistItem
import life.ongo.android.app.utils.MediaSourceUtil
import life.ongo.android.app.utils.TtsManager
import life.ongo.android.app.viewmodels.PlaybackPositionViewModel
import androidx.core.app.ServiceCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ExoPlayer
import androidx.core.content.ContextCompat

class OGSessionService: Service(), PlayerNotificationManager.NotificationListener,
    PlayerNotificationManager.MediaDescriptionAdapter,
    Player.Listener {

    companion object {
        // Set while the service is running
        var isServiceRunning = false

        /**
         * Hands the session over to this service from the given element on: it plays the
         * session's background elements from the position PlaybackPositionViewModel holds
         * (itemCount there).
         */
        fun startForegroundSession(sessionId: String, sessionName: String, currentElementId: String, itemCount: Int, context: Context) {
            // Only the session id, name and element id travel in the intent; the start index and
            // seek state are read from PlaybackPositionViewModel in onStartCommand, so they must
            // be set there before this call.
            val intent = Intent(context, OGSessionService::class.java)
                .putExtra("sessionId", sessionId)
                .putExtra("sessionName", sessionName)
                .putExtra("currentElement", currentElementId)
            // A service started this way must call startForeground soon after starting; here that
            // happens in onNotificationPosted, when the player notification is posted as
            // foreground.
            ContextCompat.startForegroundService(context, intent)
        }
    }

    /**
     * Set by the resume receiver so onDestroy does not save and broadcast the position a second
     * time.
     */
    var skipPositionSave: Boolean = false
    private lateinit var sessionId: String
    private lateinit var playlistItems: ArrayList<OGSessionPlaylistItem>
    private var wakeLock: PowerManager.WakeLock? = null
    private var wifiLock: WifiManager.WifiLock? = null
    private lateinit var sessionViewModel: PlaybackPositionViewModel
    private val notificationId = 2
    lateinit var exoPlayer: ExoPlayer
    /**
     * Index in the view model's element list of the first playlist item; adding currentItemIndex
     * gives the absolute element index.
     */
    private var playlistOffset = 0
    /**
     * Index of the playing item within playlistItems, updated on each discontinuity.
     */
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
            OGApplication.ogComponent.sessionComponentProvider.get()
        val filter = IntentFilter()
        filter.addAction("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.SESSION_RESUME_FOREGROUND")
        // Not exported, so only broadcasts sent from within this app reach resumeReceiver.
        ContextCompat.registerReceiver(this, resumeReceiver, filter, RECEIVER_NOT_EXPORTED)

        // Create wake lock
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK, "ogsessionservice:wakelock")
        // Held for the service's whole lifetime so the CPU keeps running with the screen off;
        // onDestroy releases it.
        wakeLock?.acquire()

        // Create WIFI lock
        @Suppress("DEPRECATION")
        wifiLock = (applicationContext.getSystemService(WIFI_SERVICE) as WifiManager)
            .createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "ogsessionservice:wifilock")
        // Keeps the Wi-Fi radio at full performance so streamed sources keep buffering; released
        // in onDestroy.
        wifiLock?.acquire()

        // Create ExoPlayer
        val exoPlayerBuilder =
            ExoPlayer.Builder(this)
        val audioAttrs = AudioAttributes.Builder().setContentType(1).setUsage(1).build()
        // Passing false means the player does not request or handle audio focus itself.
        exoPlayerBuilder.setAudioAttributes(audioAttrs, false)
        exoPlayer = exoPlayerBuilder.build()
        exoPlayer.addListener(this)
        exoPlayer.setRepeatMode(0)
        // Playback starts as soon as a source is ready; onStartCommand later replaces this with
        // the saved play state.
        exoPlayer.setPlayWhenReady(true)
        exoPlayer.prepare()

        // Create MediaSession
        val mediaSession = MediaSessionCompat(this, "ogsessionservice:mediasession")
        mediaSession.setActive(true)
        this.mediaSession = mediaSession

        // Create Notification
        Assertions.checkArgument(notificationId > 0)
        NotificationUtil.createNotificationChannel(applicationContext, "sessionAudio", R.string.session_audio_channel_name,
            R.string.session_audio_channel_desc, NotificationUtil.IMPORTANCE_LOW)
        // The manager owns the media notification; through the listener and adapter set here it
        // calls back into onNotificationPosted and the getCurrent methods of this class.
        val notificationManager = PlayerNotificationManager.Builder(
            applicationContext,
            notificationId,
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

        // Each setter rebuilds the notification only when the value changes.
        notificationManager.setUseRewindAction(true)
        notificationManager.setUseFastForwardAction(true)
        notificationManager.setUseChronometer(true)
        notificationManager.setUsePreviousActionInCompactView(false)
        notificationManager.setUseNextActionInCompactView(false)
        notificationManager.setUseFastForwardActionInCompactView(false)
        // Attaching the player makes the manager show and refresh the notification as the player's
        // state changes.
        notificationManager.setPlayer(exoPlayer)
        this.mediaSession?.let { mediaSession ->
            val token = mediaSession.sessionToken
            if (token != null) {
                notificationManager.setMediaSessionToken(token)
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val sessionId = intent?.getStringExtra("sessionId")
        val sessionName = intent?.getStringExtra("sessionName")
        val currentElementId = intent?.getStringExtra("currentElement")

        // Get playlist data
        val currentItemIndex = (sessionViewModel.itemCount)
        val sessionElements = sessionViewModel.sessionManager.elements
        // A missing element list gives -1, so the range check below fails and the playlist stays
        // empty.
        val elementsSize = (sessionElements?.count() ?: -1)
        val playlistItems = ArrayList<OGSessionPlaylistItem>()

        // Prevent error on empty playlists
        if (currentItemIndex in 0..elementsSize) {
            sessionElements
                ?.subList(currentItemIndex, elementsSize)
                ?.let { elements ->
                for (element in elements) {
                    // Background elements are collected in order; the first element of any other
                    // type is added as a spoken prompt and ends the list, so playback stops where
                    // the user must interact.
                    if (ElementTypes.backgroundElementTypes.contains(element.type)) {
                        val isDownloaded = element.resourceFile?.localUrl !== null
                        // Downloaded elements use downloadUrl and get a progressive source below;
                        // the others use streamUrl and get an HLS source.
                        val url = if (isDownloaded) element.resourceFile?.downloadUrl else element.resourceFile?.streamUrl
                        // Only countdowns carry a duration; it is in seconds and becomes a silence
                        // source of that length.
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
                                element.resourceFile?.thumbnailUrl,
                                duration
                            )
                        )
                    } else {
                        // Set element that requires interaction as last one
                        // Show application to start interacting again
                        val description = OGApplication.appContext.getString(R.string.session_tts_return_to_app)
                        playlistItems.add(OGSessionPlaylistItem(element.objectId, element.type, description, null, null, speech = description))
                        break
                    }
                }
            }
        }
        // These fields must be set before playback starts, since the discontinuity listener and
        // broadcastSuspended read them.
        this.sessionId = sessionId ?: ""
        this.currentTitle = sessionName ?: ""
        this.playlistOffset = currentItemIndex
        this.playlistItems = playlistItems

        // Audio or video items without a uri, and countdowns without a duration, get an empty
        // silence source so indexes stay aligned. All other types are skipped here.
        val mediaSourceList = playlistItems.mapNotNull<OGSessionPlaylistItem, MediaSource> {
            when (it.type) {
                "og.audio", "og.video" -> it.uri?.let { uri ->
                    if (it.isDownloaded == true) {
                        MediaSourceUtil.createProgressiveMediaSource(uri)
                    } else {
                        MediaSourceUtil.createHlsMediaSource(uri)
                    }
                } ?: SilenceMediaSource(0L)
                "og.countdown" -> it.countdownSeconds?.let { seconds ->
                    SilenceMediaSource(seconds * 1000000L)
                } ?: SilenceMediaSource(0L)
                else -> null
            }
        }.toTypedArray()
        // The sources play back to back as one timeline, so the player's item index follows the
        // order of mediaSourceList.
        val mediaSourcePlaylist = ConcatenatingMediaSource(*mediaSourceList)
        exoPlayer.setMediaSource(mediaSourcePlaylist)
        exoPlayer.prepare()
        // Playlist set, now seek to current position
        val seekState = sessionViewModel.getSeekState(currentElementId)
        // Play when nothing was saved or the saved state belongs to a countdown; otherwise restore
        // whether the player was playing when the state was saved.
        val wasPlaying = if (seekState?.getBoolean("og.countdown") == true || seekState == null ) {
            true
        } else {
            seekState.getBoolean("currentElementState")
        }
        exoPlayer.setPlayWhenReady(wasPlaying)
        val elementSeekPosition = seekState?.getLong("currentItemSeekTime") ?: 0L
        // After setMediaSource the player sits on the first item, so the saved offset applies
        // within that item.
        exoPlayer.seekTo(elementSeekPosition)
        // START_STICKY asks the system to recreate the service after it is killed; onStartCommand
        // may then get a null intent, which leaves the id and title empty.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // Saving reads the player's position and play state, so it must happen before the stop and
        // release below.
        if (!this.skipPositionSave) {
            broadcastSuspended(exoPlayer.currentPosition)
        }
        unregisterReceiver(resumeReceiver)
        exoPlayer.stop()
        exoPlayer.release()
        mediaSession?.release()
        // Releasing a lock that is not held throws, hence the isHeld checks.
        if (wakeLock?.isHeld == true) {
            wakeLock?.release()
        }
        if (wifiLock?.isHeld == true) {
            wifiLock?.release()
        }
        isServiceRunning = false
    }

    // Players Position Discontinuity Listener
    override fun onPositionDiscontinuity(reason: Int) {
        // The player's current item index picks the playlist item whose fields feed the
        // notification text and icon.
        val i = exoPlayer.currentMediaItemIndex
        val element = playlistItems.getOrNull(i) ?: return
        currentElementId = element.elementId
        currentDescription = element.description
        currentThumbnailUrl = element.thumbnailUrl ?: ""
        currentItemIndex = i
        // Writes the absolute element index back so the app resumes from here; for example, offset
        // 3 and item 2 give 5.
        sessionViewModel.itemCount = playlistOffset + currentItemIndex
        // The item's text is spoken only for these reasons; other discontinuities just update the
        // fields.
        if (reason == 0 || reason == 1) {
            val speech = element.speech ?: return
            if (TtsManager.isInitialized) {
                TtsManager.tts?.speak(speech, 0, null, "")
            }
        }
    }

    // Prompts the user to return to the app when the playlist has ended
    override fun onPlayerStateChanged(state: Boolean, playbackState: Int) {
        // When the player reaches this state while set to play, the notification text switches to
        // the return-to-app prompt, which is also spoken.
        when (playbackState) {
            4 -> if (state) {
                this.currentDescription =
                    getString(R.string.session_tts_return_to_app)
                val text = OGApplication.appContext.getString(R.string.session_tts_return_to_app)
                if (TtsManager.isInitialized) {
                    TtsManager.tts?.speak(text, 0, null, "")
                }
            }
        }
    }

    // Default Builder Methods
    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        // Tapping the notification opens the session screen for sessionId; FLAG_UPDATE_CURRENT
        // refreshes the extras of an existing intent with request code 0, and newer Android
        // versions require a mutability flag such as FLAG_IMMUTABLE.
        return PendingIntent
            .getActivity(
                this,
                0,
                SessionActivityIntents.createSessionIntent(
                    this,
                    sessionId
                ),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {}

    // Notification Listener
    override fun onNotificationPosted(id: Int, notification: Notification, foreground: Boolean) {
        // While the manager reports ongoing playback, the service is kept in the foreground with
        // the media playback type; otherwise it leaves the foreground but keeps the notification
        // shown.
        if (foreground) {
            if (notification != null) {
                ServiceCompat.startForeground(this, id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
            }
            startForeground(id, notification)
        } else {
            stopForeground(false)
        }
    }

    // Media Description Adapter
    override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? {
        // The current item's thumbnail is loaded asynchronously with Glide.
        val target = NotificationBitmapTarget(callback)
        val request = Glide
            .with(this)
            .asBitmap()
            .load(currentThumbnailUrl)
        request.into(target)
        // the bitmap is handed to the callback by the target
        return null
    }

    /**
     * The title is the session name for every item; only the text and icon change from item to
     * item.
     */
    override fun getCurrentContentTitle(player: Player): CharSequence = currentTitle

    override fun getCurrentContentText(player: Player): CharSequence? = currentDescription

    // Resume foreground receiver
    private val resumeReceiver = object : BroadcastReceiver() {
        // The app is taking playback back, so the position is saved and broadcast before the
        // service stops; the flag keeps onDestroy from saving again.
        override fun onReceive(context: Context?, intent: Intent?) {
            broadcastSuspended(exoPlayer.currentPosition)
            skipPositionSave = true
            stopSelf()
        }
    }

    fun broadcastSuspended(elementSeekTime: Long) {
        val seekStateBundle = Bundle()
        // The bundle uses the keys that onStartCommand reads back: currentItemSeekTime and
        // currentElementState.
        seekStateBundle.putLong("currentItemSeekTime", elementSeekTime)
        seekStateBundle.putBoolean("currentElementState", exoPlayer.playWhenReady)
        // Seconds as a double, for example 12500 ms gives 12.5.
        seekStateBundle.putDouble("currentTime", elementSeekTime.toDouble() / 1000)
        sessionViewModel.saveSeekState(seekStateBundle, currentElementId)
        // Pausing only after playWhenReady was read keeps the saved play state intact.
        exoPlayer.setPlayWhenReady(false)
        val intent = Intent()
        intent.action = "app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.SESSION_BACKGROUND_SUSPENDED"
        intent.putExtra("currentItemSeekTime", elementSeekTime)
        // The absolute element index, matching the itemCount that the discontinuity listener
        // writes.
        intent.putExtra("currentItemIndex", (playlistOffset + currentItemIndex))
        sendBroadcast(intent)
    }
}
