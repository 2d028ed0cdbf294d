/*
 * Carries out run tracker commands that arrive as broadcasts, with the kind fixed at construction
 * selecting one action on the service's runTrackerManager. Kinds 0, 1, 5 and 9 drive the audio
 * guide. Kinds 2 and 3 and the default end the run and stop the service. Kinds 4 and 6 rebroadcast
 * current state, and 7 and 8 set the run type. Only kind 9 and the default read extras from the
 * received intent.
 */
package app.runtracker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.speech.tts.TextToSpeech

import androidx.lifecycle.MutableLiveData

import life.ongo.android.app.managers.RunTrackerRunType
import life.ongo.android.app.models.api.session.OGLocationDataPoint
import life.ongo.android.app.models.local.run_tracker.AudioGuideRunner
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter
import life.ongo.android.app.services.android.OGRunTrackerService
import life.ongo.android.app.utils.TtsManager

class RunTrackerReceiver(
    private val service: OGRunTrackerService,
    private val kind: Int,
) : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        val service = service
        when (kind) {
            0 -> {
                val player = service.runTrackerManager.audioPlayer
                // Works as a play/pause toggle: a playing player is paused, while one that has
                // reached its end (state 4) is first rewound to 0, so playback starts again from
                // the beginning.
                if (player?.isPlaying == true) {
                    service.runTrackerManager.updatePlayback(false)
                } else {
                    // Playback state 4: the audio has ended.
                    if (service.runTrackerManager.audioPlayer?.playbackState == 4) {
                        service.runTrackerManager.audioPlayer?.seekTo(0L)
                    }
                    service.runTrackerManager.updatePlayback(true)
                }
            }
            1 -> {
                // Duration and position are posted only when playback has ended; because of the
                // as? cast, nothing is posted if the broadcaster is not a MutableLiveData.
                if (service.runTrackerManager.audioPlayer?.playbackState == 4) {
                    (service.runTrackerManager.audioGuideBroadcaster as? MutableLiveData<AudioGuideRunner>)?.postValue(
                        AudioGuideRunner(
                            service.runTrackerManager.audioPlayer?.duration,
                            service.runTrackerManager.audioPlayer?.currentPosition,
                            false,
                        ),
                    )
                }
            }
            2 -> {
                // Kinds 2 and 3 differ only in the flag passed to stopTracking, and both then stop
                // the service.
                service.runTrackerManager.stopTracking(true)
                service.stopSelf()
            }
            3 -> {
                service.runTrackerManager.stopTracking(false)
                service.stopSelf()
            }
            // Resends the current presenter under the same action the observer uses; nothing is
            // sent while presenterLiveData holds no RunTrackerPresenter.
            4 -> {
                (service.runTrackerManager.presenterLiveData.value as? RunTrackerPresenter)?.let { presenter ->
                    val intent =
                        Intent().apply {
                            action = "app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_PRESENTER_UPDATE"
                            setPackage(service.packageName)
                            this.putExtra("presenter", presenter)
                        }
                    service.sendBroadcast(intent)
                }
            }
            5 -> {
                service.runTrackerManager.audioMuted = !service.runTrackerManager.audioMuted
                // When this toggle turns muting on and text-to-speech is ready, a 100 ms silent
                // utterance queued with QUEUE_FLUSH drops whatever speech is queued or playing.
                if (service.runTrackerManager.audioMuted && TtsManager.isInitialized) {
                    TtsManager.tts?.playSilentUtterance(100, TextToSpeech.QUEUE_FLUSH, "")
                }
            }
            6 -> {
                // Nothing is sent while lastLocation is null.
                service.runTrackerManager.lastLocation?.let { location: OGLocationDataPoint ->
                    val intent =
                        Intent().apply {
                            action = "app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_LOCATION_UPDATE"
                            setPackage(service.packageName)
                            this.putExtra("lastLocation", location)
                        }
                    service.sendBroadcast(intent)
                }
            }
            7 ->
                service.runTrackerManager.runType =
                    RunTrackerRunType.Running
            8 ->
                service.runTrackerManager.runType =
                    RunTrackerRunType.Treadmill
            9 -> {
                val rtService = service.runTrackerManager
                // A value of -1 means the extra is missing, and no seek happens. A value of 30000
                // seeks the player to 30000 and then posts the new position flagged as a seek.
                val seekPosition = intent.getIntExtra("seekAudioArgKey", -1)

                if (seekPosition != -1) {
                    rtService.audioPlayer?.seekTo(seekPosition.toLong())
                    (rtService.audioGuideBroadcaster as? MutableLiveData<AudioGuideRunner>)?.postValue(
                        AudioGuideRunner(
                            rtService.audioPlayer?.duration,
                            rtService.audioPlayer?.currentPosition,
                            isSeek = true,
                        ),
                    )
                }
            }
            // Kinds 10 to 13 pass straight through to the manager's complete, pause,
            // handleStateChange and resume.
            10 -> service.runTrackerManager.complete()
            11 -> service.runTrackerManager.pause()
            12 -> service.runTrackerManager.handleStateChange()
            13 -> service.runTrackerManager.resume()
            else -> {
                // Missing extras default to 0.0. Both values are set on the manager before
                // saveWorkout runs, so the saved workout carries them, and the service is stopped
                // afterward.
                val duration = intent.getDoubleExtra("treadmillDuration", 0.0)
                val distance = intent.getDoubleExtra("treadmillDistance", 0.0)

                service.runTrackerManager.run {
                    elapsedSeconds = duration
                    distanceMeters = distance
                    saveWorkout()
                }
                service.stopSelf()
            }
        }
    }
}
