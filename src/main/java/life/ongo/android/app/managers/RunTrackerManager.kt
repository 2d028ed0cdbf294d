/*
 * Runs one tracked run session. It records fused location fixes into segments separated by pauses,
 * keeps elapsed time and distance, plays an optional audio guide through ExoPlayer, speaks status
 * and distance cues through TtsManager, and publishes snapshots to presenterLiveData. Callers set
 * state and then call handleStateChange, which routes to resume, pause or complete. Location
 * updates begin when runType first becomes Running, and complete saves the workout only for
 * running runs. publishUpdate builds one presenter from the shared counters and segment lists,
 * announces crossed cue distances and autosaves, while stopTracking releases everything and resets
 * all counters for the next session.
 */
package life.ongo.android.app.managers

import androidx.core.content.ContextCompat
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech

import androidx.lifecycle.MutableLiveData

import com.google.android.exoplayer2.audio.AudioAttributes as PlaybackAttributes
import android.location.Location
import com.google.android.gms.location.LocationListener
import com.google.android.gms.common.internal.Preconditions as CursorUtil
import com.google.android.gms.location.FusedLocationProviderClient as LocationProviderClient
import com.google.android.gms.location.LocationRequest.Builder as LocationRequestBuilder
import logging.AppLogHolder
import prefs.PrefsUtil
import tasks.RunTickTask

import com.google.android.exoplayer2.ExoPlayer.Builder as y_2
import com.google.android.gms.location.Priority
import life.ongo.android.app.fragments.run_tracker.RunTrackerRunnable as f0_2

import java.math.RoundingMode
import java.text.DecimalFormat
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Timer
import java.util.UUID

import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.session.OGCoordinate
import life.ongo.android.app.models.api.session.OGLocationDataPoint
import life.ongo.android.app.models.api.session.OGRunWorkoutData
import life.ongo.android.app.models.api.sync.OGSyncRecord
import life.ongo.android.app.models.api.sync.OGSyncRecordFactory
import life.ongo.android.app.models.local.run_tracker.AudioGuideRunner
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter
import life.ongo.android.app.models.local.run_tracker.RunTrackerTrackSessionMetaData
import life.ongo.android.app.repositories.OGRunWorkoutDataRepository
import life.ongo.android.app.utils.MediaSourceUtil
import life.ongo.android.app.utils.RunTrackerSaver
import life.ongo.android.app.utils.SingleEventLiveData
import life.ongo.android.app.utils.TtsManager
import life.ongo.android.app.utils.UnitConversionUtil
import life.ongo.android.app.utils.file.FileHandle
import life.ongo.android.app.utils.file.OGFileUtil
import life.ongo.android.app.utils.file.OGFolder
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ExoPlayer

class RunTrackerManager(
    private val context: Context,
    private val locationProviderClient: LocationProviderClient,
    private val runWorkoutRepository: OGRunWorkoutDataRepository,
    private val syncManager: OGSyncManager,
    private val runTrackerAutoSaveUtil: RunTrackerSaver,
    private val fileUtil: FileHandle,
    private val prefsUtil: PrefsUtil
) : Player.Listener, LocationListener {

    /**
     * Lifecycle position read by handleStateChange, onLocationChanged and resume; resume also
     * reads its previous value to pick which spoken line to use.
     */
    var state: RunTrackerState = RunTrackerState.Idle
    val presenterLiveData = MutableLiveData<RunTrackerPresenter>()
    var elapsedSeconds: Double = 0.0
    var distanceMeters: Double = 0.0
    /**
     * Closed stretches of points, one per period of running; a list is appended only when
     * non-empty, so every stored segment has at least one point.
     */
    var segments: MutableList<List<OGLocationDataPoint>> = arrayListOf()
    /**
     * Open segment that receives fixes while state is Running; pause and complete move it into
     * segments and replace it with a fresh list.
     */
    var currentSegment: MutableList<OGLocationDataPoint> = arrayListOf()
    var audioPlayer: ExoPlayer? = null
    /**
     * Assigning metadata with an audioUrl builds a new player, choosing a progressive source when
     * isDownload is true and an HLS source otherwise; assigning null or metadata without a URL
     * leaves audioPlayer as it was.
     */
    var sessionMetaData: RunTrackerTrackSessionMetaData? = null
        set(value) {
            field = value
            value?.audioUrl?.let {
                val builder = y_2(context)
                val audioAttributes = PlaybackAttributes.Builder().setContentType(1).setUsage(1).build()
                builder.setAudioAttributes(audioAttributes, true)
                audioPlayer = builder.build().also { ap ->
                    ap.addListener(this)
                    ap.setRepeatMode(0)
                    ap.setPlayWhenReady(false)
                    ap.prepare()
                    ap.setMediaSource(if (sessionMetaData?.isDownload == true) MediaSourceUtil.createProgressiveMediaSource(it) else MediaSourceUtil.createHlsMediaSource(it))
                }
            }
        }
    /**
     * Location updates are requested only on the change from some other type to Running, so
     * assigning Running twice does not register the listener twice.
     */
    var runType: RunTrackerRunType = RunTrackerRunType.None
        set(value) {
            if (field != RunTrackerRunType.Running && value == RunTrackerRunType.Running) {
                startLocationUpdates()
            }

            field = value
        }
    val audioGuideBroadcaster = SingleEventLiveData<AudioGuideRunner>()
    /**
     * Number of autosaves done so far, compared in publishUpdate against elapsedSeconds divided by
     * saveIntervalSeconds.
     */
    private var autoSaveCount = 0
    var audioMuted: Boolean = false
    private var timer: Timer? = null
    var handler: Handler? = null
    private var progressTicker: f0_2? = null
    var lastLocation: OGLocationDataPoint? = null
    private val updateIntervalMs: Long = 1000
    private val saveIntervalSeconds: Int = 15
    /**
     * Running total of announced cue distance, in the display units returned by
     * UnitConversionUtil.toDisplayDistance.
     */
    private var lastCueDistance: Float = 0.0f


    /**
     * Starts or stops the guide and its ticker together. The handler and ticker are created lazily
     * on first use, a status with the player's duration and position is broadcast at once, and the
     * ticker is posted one second later when playing or unposted when stopping.
     */
    fun updatePlayback(status: Boolean) {
        audioPlayer?.setPlayWhenReady(status)
        if (handler == null)
            handler = Handler()
        if (progressTicker == null)
            progressTicker = f0_2(this, 15)

        val playerStatus = AudioGuideRunner(audioPlayer?.duration, audioPlayer?.currentPosition, status)
        audioGuideBroadcaster.setValue(playerStatus)

        progressTicker?.let {
                if (status) {
                    handler?.postDelayed(it, 1000)
                } else {
                    handler?.removeCallbacks(it)
                }
            }
    }

    /**
     * Snapshot of the current counters and segments; missing metadata gives empty ids and label,
     * and a missing goal gives a percentage of -1.
     */
    private fun createPresenter(): RunTrackerPresenter = RunTrackerPresenter(
        state,
        runType,
        segments,
        currentSegment,
        elapsedSeconds,
        distanceMeters,
        sessionMetaData?.sessionId ?: "",
        sessionMetaData?.elementId?: "",
        sessionMetaData?.goal?.goalLabel() ?: "",
        sessionMetaData?.goal?.goalPercentage(elapsedSeconds.toInt(), distanceMeters) ?: -1,
        sessionMetaData
    )

    /**
     * Muting overrides the preference, and a missing preference counts as enabled.
     */
    fun isTtsStartPauseEnabled(): Boolean {
        return !audioMuted && prefsUtil.getPreferences("appPrefs").getBoolean("audioTtsStartPauseResume", true)
    }

    /**
     * With isSave the current state is written through the autosave utility before anything is
     * reset. Teardown then releases the player, ticker, TTS engine, location listener and timer,
     * and clears every counter so a new session starts from zero.
     */
    fun stopTracking(isSave: Boolean) {
        if (isSave) {
            val presenter = createPresenter()
            runTrackerAutoSaveUtil.save(presenter)
        } else {
            (fileUtil as OGFileUtil).createFile(OGFolder.RUN_TRACKER, "runTrackerSavedWorkout")
        }
        audioPlayer?.release()
        progressTicker?.let { handler?.removeCallbacks(it) }
        progressTicker = null
        handler = null
        TtsManager.tts?.stop()
        TtsManager.tts?.shutdown()
        stopLocationUpdates()
        timer?.cancel()
        timer = null
        state = RunTrackerState.Idle
        runType = RunTrackerRunType.None
        sessionMetaData = null
        autoSaveCount = 0
        lastCueDistance = 0.0f
        elapsedSeconds = 0.0
        distanceMeters = 0.0
        lastLocation = null
        currentSegment = arrayListOf()
        segments.clear()
    }

    /**
     * Builds an OGRunWorkoutData from all segments flattened in order. The type is "og.outdoor"
     * only when both a first and a last point exist, and start and stop coordinates come from
     * those points. The workout is inserted locally, a sync record pointing at its objectId is
     * queued, and a full sync is started.
     */
    fun saveWorkout() {
        val firstSegment = segments.firstOrNull()
        val lastSegment = segments.lastOrNull()
        val firstPoint = firstSegment?.firstOrNull()
        val lastPoint = lastSegment?.lastOrNull()
        // With no points the start date falls back to the current time.
        val startTime = firstPoint?.timestamp ?: ZonedDateTime.now()
        val allPoints = mutableListOf<OGLocationDataPoint>()
        for (segment in segments) {
            for (point in segment) {
                allPoints.add(point)
            }
        }
        val type = if (firstPoint != null && lastPoint != null) "og.outdoor" else "og.indoor"
        val workout = OGRunWorkoutData().apply {
            objectId = UUID.randomUUID().toString()
            this.type = type
            owner = OGUser.currentUserId
            communityId = OGCommunityManager.accountExp
            sessionId = sessionMetaData?.sessionId
            sessionTitle = sessionMetaData?.sessionTitle
            trackId = sessionMetaData?.trackId
            trackTitle = sessionMetaData?.trackTitle
            sessionElementId = sessionMetaData?.elementId
            startDate = startTime
            if (firstPoint != null) {
                startLatLng = OGCoordinate(listOf(firstPoint.lat, firstPoint.lng))
            }
            if (lastPoint != null) {
                stopLatLng = OGCoordinate(listOf(lastPoint.lat, lastPoint.lng))
            }
            runDistance = distanceMeters
            runDuration = elapsedSeconds
            locations = allPoints
            locationIds = allPoints.map { it.objectId }
        }
        runWorkoutRepository.insertWorkout(workout)
        OGSyncRecordFactory.generateSyncRecord(workout).apply {
            localObjRef = workout.objectId
        }.also {
            syncManager.addSyncRecord(it)
        }
        syncManager.fullSync()

        (fileUtil as OGFileUtil).createFile(OGFolder.RUN_TRACKER, "runTrackerSavedWorkout")
    }

    /**
     * Requests high-accuracy fixes every 3000 ms and returns without requesting when neither fine
     * nor coarse location permission is granted.
     */
    fun startLocationUpdates() {
        val locationRequest = LocationRequestBuilder(
            Priority.PRIORITY_HIGH_ACCURACY,
            3000,
        ).build()
        val hasFine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val hasCoarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (hasFine != PackageManager.PERMISSION_GRANTED && hasCoarse != PackageManager.PERMISSION_GRANTED) {
            return
        }

        val client = locationProviderClient
        run {
            // Looper.myLooper is null on a thread without a looper, so the null check throws
            // there; this must run on a looper thread, such as the main thread.
            val executorService = Looper.myLooper()

            executorService.let { loop ->
                CursorUtil.checkNotNull(loop, "invalid null looper")
                // The listener is this object, and stopLocationUpdates passes the same object to
                // remove it.
                client.requestLocationUpdates(locationRequest, this@RunTrackerManager, loop!!)
            }
        }
    }

    fun stopLocationUpdates() {
        val client = locationProviderClient
        val simpleName = RunTrackerManager::class.java.simpleName
        CursorUtil.checkNotEmpty("Listener type must not be empty", simpleName)
        client.removeLocationUpdates(this)
    }

    /**
     * A fix from the fused provider becomes the last known location. While running it also joins
     * the open segment, and its distance from the segment's previous point adds to the run, so the
     * stretch between a pause and the resume is not counted.
     */
    override fun onLocationChanged(location: Location) {
        // seg records the index this point's segment will have once it is closed, because
        // segments.size counts only closed segments.
        val point = OGLocationDataPoint(
            seg = segments.size,
            lat = location.latitude,
            lng = location.longitude,
            altitude = location.altitude,
            timestamp = ZonedDateTime.ofInstant(Instant.ofEpochMilli(location.time), ZoneId.systemDefault()),
            ha = location.accuracy.toDouble(),
            va = location.verticalAccuracyMeters.toDouble()
        )
        // The last fix is kept even while paused or idle, so it is current when running resumes.
        lastLocation = point
        if (state != RunTrackerState.Running) {
            return
        }
        currentSegment.lastOrNull()?.let { distanceMeters += it.toLocation().distanceTo(location) }
        currentSegment.add(point)
    }

    /**
     * Callers assign state first; Idle and any other state do nothing.
     */
    fun handleStateChange() {
        when(state) {
            RunTrackerState.Running -> resume()
            RunTrackerState.Paused -> pause()
            RunTrackerState.Complete -> complete()
            else -> {
                // no-op
            }
        }
    }

    /**
     * Closes the open segment before publishing and saving, so the final stretch appears in both
     * the last presenter and the stored workout.
     */
    fun complete() {
        state = RunTrackerState.Complete
        audioPlayer?.release()
        progressTicker?.let { handler?.removeCallbacks(it) }
        progressTicker = null
        handler = null
        timer?.cancel()
        timer = null
        stopLocationUpdates()
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
            currentSegment = arrayListOf()
        }
        publishUpdate()
        if (runType == RunTrackerRunType.Running) {
            saveWorkout()
        }
    }

    /**
     * Closing the segment here means the first fix after resume starts a new list and adds no
     * distance for the gap.
     */
    fun pause() {
        if (isTtsStartPauseEnabled()) {
            if (TtsManager.isInitialized) {
                TtsManager.tts?.speak("Activity Paused", TextToSpeech.QUEUE_FLUSH, null, "")
            }
        }

        state = RunTrackerState.Paused
        updatePlayback(false)
        timer?.cancel()
        timer = null
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
            currentSegment = arrayListOf()
        }
        publishUpdate()
    }

    /**
     * The spoken line depends on the state before it is overwritten below: Paused gives "Activity
     * Resumed" and Idle gives "Activity Started".
     */
    fun resume() {
        if (state == RunTrackerState.Paused && isTtsStartPauseEnabled()) {
            if (TtsManager.isInitialized) {
                TtsManager.tts?.speak("Activity Resumed", TextToSpeech.QUEUE_FLUSH, null, "")
            }
        }
        if (state == RunTrackerState.Idle && isTtsStartPauseEnabled()) {
            if (TtsManager.isInitialized) {
                TtsManager.tts?.speak("Activity Started", TextToSpeech.QUEUE_FLUSH, null, "")
            }
        }

        state = RunTrackerState.Running
        sessionMetaData?.isCountDown = false
        updatePlayback(true)
        // A timer is created only when none exists, so repeated resumes do not stack tick tasks;
        // the first tick runs after 500 ms (updateIntervalMs / 2), then every 1000 ms.
        if (timer == null) {
            timer = Timer().also {
                it.schedule(
                    RunTickTask(this, 3),
                    updateIntervalMs / 2,
                    updateIntervalMs
                )
            }
        }
        publishUpdate()
    }

    //AudioPlayer Methods

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        audioGuideBroadcaster.setValue(AudioGuideRunner(audioPlayer?.duration, audioPlayer?.currentPosition, isPlaying))
    }

    /**
     * When playbackState is 4, the ticker is unposted and dropped, and a not-playing status is
     * broadcast.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == 4) {
            progressTicker?.let { handler?.removeCallbacks(it) }
            handler = null
            progressTicker = null

            val audioStatus = AudioGuideRunner(audioPlayer?.duration, audioPlayer?.currentPosition, false)
            audioGuideBroadcaster.setValue(audioStatus)
        }
    }


    fun publishUpdate() {
        val presenter = createPresenter()
        val system = UnitConversionUtil.currentSystem
        val paceMin = UnitConversionUtil.formatPaceMinutes(presenter.secondsElapsed)
        val distance = UnitConversionUtil.toDisplayDistance(presenter.distanceTraveled)
        val pace = UnitConversionUtil.formatPace(presenter.distanceTraveled, presenter.secondsElapsed)
        val audioCueDistance = prefsUtil.getPreferences("appPrefs").getFloat("audioCueInterval", 0.0F)

        // A cue fires once the distance passes the next multiple of the cue interval. Example with
        // interval 1.0 and lastCueDistance 0: distance 1.02 gives 1.02 - 1.0 = 0.02 > 0, so
        // lastCueDistance becomes 1.0 and the next cue waits until distance is above 2.0. An
        // interval of 0 turns cues off.
        if (audioCueDistance != 0F && distance - (lastCueDistance + audioCueDistance) > 0) {
            lastCueDistance += audioCueDistance
            if (!audioMuted) {

                // The fractional part picks the wording: 1.02 has 0.02 ≤ 0.5, so it says "Last";
                // 1.7 has 0.7, so it says "Current".
                val lastString = if(distance - distance.toInt() <= 0.5) {
                    "Last ${UnitConversionUtil.distanceUnitName(multiple = false)} pace:"
                } else {
                    "Current ${UnitConversionUtil.distanceUnitName(multiple = false)} pace:"
                }

                // DOWN rounding truncates to two decimals, so 1.029 is spoken as "1.02".
                val df = DecimalFormat("0.##")
                df.roundingMode = RoundingMode.DOWN
                var nextCueDetails = "Distance: ${df.format(distance)} ${UnitConversionUtil.distanceUnitName(multiple = true)}."
                // When pace is "--" the cue speaks time formatted from secondsElapsed; otherwise
                // it speaks distance followed by the pace per unit.
                val temp: String = if(pace == "--") {
                    "Time: ${toSpokenDuration(paceMin)}. $nextCueDetails"
                } else {
                    nextCueDetails += " $lastString ${toSpokenDuration(pace)}. per ${UnitConversionUtil.distanceUnitName(multiple = false)}"
                    nextCueDetails
                }
                if (TtsManager.isInitialized) {
                    TtsManager.tts?.speak(temp, TextToSpeech.QUEUE_FLUSH, null, "")
                }
            }
        }
        presenterLiveData.postValue(presenter)
        // At most one autosave happens per call. At 16 elapsed seconds 16/15 ≈ 1.07 > 0 saves and
        // sets the count to 1; the next save needs more than 30 seconds.
        if (elapsedSeconds / saveIntervalSeconds > autoSaveCount) {
            AppLogHolder.ErrorReporter.log()
            runTrackerAutoSaveUtil.save(presenter)
            autoSaveCount++
        }
    }

    companion object {
        /**
         * Turns "m:ss" or "h:mm:ss" text into words; any other number of parts is returned
         * unchanged, and a part that is not an integer makes toInt throw NumberFormatException.
         */
        private fun toSpokenDuration(formattedDuration: String): String {
            val numbers = formattedDuration.split(":")
            val suffix = StringBuilder()
            when (numbers.size) {
                2 -> {
                    val min = numbers[0].toInt()
                    val sec = numbers[1].toInt()

                    // "5:07" gives "5 minutes, and 7 seconds", and "1:00" gives "1 minute",
                    // because zero seconds adds nothing.
                    val minPlural = if (min == 1) " minute" else " minutes"
                    suffix.append("${min}$minPlural")
                    if(sec > 0) suffix.append(", and $sec seconds")
                }
                3 -> {
                    val hr = numbers[0].toInt()
                    val min = numbers[1].toInt()
                    val sec = numbers[2].toInt()

                    // "2:10:00" gives "2 hours, 10 minutes".
                    val hrPlural = if (hr > 1) " hours" else " hour"
                    val minPlural = if (min > 1) " minutes" else " minute"
                    suffix.append("${hr}$hrPlural")
                    suffix.append(", ${min}$minPlural")
                    if(sec > 0) suffix.append(", and $sec seconds")
                }
                else -> return formattedDuration
            }
            return suffix.toString()
        }
    }
}
