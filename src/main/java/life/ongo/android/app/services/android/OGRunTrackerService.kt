/*
 * Keeps a RunTrackerManager running inside a foreground lifecycle service while a run is tracked.
 * onCreate builds the manager from the application component, takes a timed partial wake lock,
 * registers fifteen app-private broadcast receivers, connects the manager's LiveData to two
 * observers, and enters the foreground with a location-type notification. onStartCommand then
 * fills in session metadata and, when it is given a saved workout, restores the manager's fields
 * from it and reruns its state handling. onDestroy undoes what onCreate set up: it releases the
 * lock, stops location updates, removes the notification and unregisters every receiver. When the
 * app's task is removed, the service broadcasts the force-quit action, which its own
 * forceQuitReceiver is registered for.
 */
package life.ongo.android.app.services.android

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.MutableLiveData
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.OGApplication
import life.ongo.android.app.managers.RunTrackerManager
import life.ongo.android.app.managers.RunTrackerRunType
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter
import life.ongo.android.app.viewmodels.RunTrackerState2
import androidx.core.app.ServiceCompat
import app.runtracker.RunTrackerObserver
import app.runtracker.RunTrackerReceiver
import com.google.android.gms.location.FusedLocationProviderClient

class OGRunTrackerService : LifecycleService() {
    /**
     * Assigned only in onCreate. onStartCommand and onDestroy dereference it without checks, so
     * they depend on Android calling onCreate first.
     */
    lateinit var runTrackerManager: RunTrackerManager
    /**
     * Read once in onCreate, only to seed the manager's runType before any observer is attached.
     */
    private lateinit var v2ViewModel: RunTrackerState2


    /**
     * Stays null until onCreate acquires the lock, which is why onDestroy uses safe calls on it.
     */
    private var wakeLock: PowerManager.WakeLock? = null

    override fun onCreate() {
        super.onCreate()

        OGApplication.ogComponent.let {
            // The settingsProvider result is cast to FusedLocationProviderClient, so construction
            // throws if that provider yields any other type.
            runTrackerManager = RunTrackerManager(
                it.context,
                it.settingsProvider.get() as FusedLocationProviderClient,
                it.createRunWorkoutDataRepository(),
                it.managerProvider.get(),
                it.sessionFactory.get(),
                it.gsonProvider.get(),
                it.cryptoProvider.get()
            )


            v2ViewModel = it.statelessProvider.get() as RunTrackerState2
            wakeLock =
                (getSystemService(Context.POWER_SERVICE) as PowerManager)
                    .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ogruntrackerservice:wakelock")
                    .apply {
                        // The timeout is 60 × 60 × 1000 = 3,600,000 ms. The lock releases itself
                        // after an hour even if onDestroy never runs, and nothing here acquires it
                        // again.
                        acquire(60 * 60 * 1000L /*60 minutes*/)
                    }
        }
        // Every receiver is registered as not exported, so only broadcasts from this app reach it.
        // Each registration made here has a matching unregisterReceiver call in onDestroy.
        ContextCompat.registerReceiver(
            this,
            audioPlayPauseReceiver,
            IntentFilter().apply {
                addAction("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.AUDIO_PLAY_PAUSE")
            },
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            this,
            audioResumeReceiver,
            IntentFilter().apply {
                addAction("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.AUDIO_RESUME_STATE")
            },
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            this,
            seekAudioReceiver,
            IntentFilter().apply { addAction("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.SEEK_AUDIO") },
            ContextCompat.RECEIVER_NOT_EXPORTED
        )


        ContextCompat.registerReceiver(
            this,
            transitionRestateReceiver,
            IntentFilter().apply { addAction("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_TRANSITION_RESTATE") },
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            this,
            transitionRunningReceiver,
            IntentFilter().apply { addAction("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_TRANSITION_RUNNING") },
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            this,
            transitionPausedReceiver,
            IntentFilter().apply {
                addAction("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_TRANSITION_PAUSED")
            },
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            this,
            transitionFinishedReceiver,
            IntentFilter().apply { addAction("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_TRANSITION_FINISHED") },
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            this,
            quitRunTrackerReceiver,
            IntentFilter().apply { addAction("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_QUIT_RUN_TRACKER") },
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            this,
            requestUserLocationReceiver,
            IntentFilter().apply { addAction("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_REQUEST_USER_LOCATION") },
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        ContextCompat.registerReceiver(
            this,
            requestMuteVolumeReceiver,
            IntentFilter().apply {
                addAction("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_REQUEST_MUTE_VOLUMN")
            },
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            this,
            requestCurrentRunReceiver,
            IntentFilter().apply {
                addAction("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_REQUEST_CURRENT_RUN")
            },
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            this,
            setTreadmillTypeReceiver,
            IntentFilter().apply {
                addAction("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_SET_TREADMILL_TYPE")
            },
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            this,
            setRunningTypeReceiver,
            IntentFilter().apply {
                addAction("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_SET_RUNNING_TYPE")
            },
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            this,
            updateTreadmillReceiver,
            IntentFilter().apply {
                addAction("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_UPDATE_TREADMILL_ACTION")
            },
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            this,
            forceQuitReceiver,
            IntentFilter().apply {
                addAction("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_FORCE_QUIT_RUN_TRACKER")
            },
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // The integer argument selects behaviour inside RunTrackerObserver. This service only
        // passes the value through.
        val presenterObserver = RunTrackerObserver(this, 0)
        val audioGuideObserver = RunTrackerObserver(this, 1)

        // The manager takes the run type the screens chose before they started this service (their
        // broadcast of it comes before the service is there); Running starts location updates;
        // otherwise they stay off until a later state change.
        runTrackerManager.runType = v2ViewModel.runType
        // Passing the service as lifecycle owner means both observers are removed automatically
        // when the service reaches DESTROYED, so onDestroy does not remove them.
        runTrackerManager.presenterLiveData.observe(this, presenterObserver)
        runTrackerManager.audioGuideBroadcaster.observe(this, audioGuideObserver)

        // On Android 8 and later, the "runTracking" channel must already exist, or the system will
        // not accept this notification for the foreground service.
        val notification = NotificationCompat.Builder(this, "runTracking").apply {
            setContentTitle("Run Tracking: Ready")
            setContentText("Waiting to start.")
            setSmallIcon(R.mipmap.ic_launcher)
            setPriority(NotificationCompat.PRIORITY_HIGH)
        }.build()

        // The location foreground type lets location updates continue while the app is in the
        // background. notificationId ties this notification to the cancel call in onDestroy.
        ServiceCompat.startForeground(this, notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The comparison with true covers two cases: a lock that is still null, and a lock the
        // one-hour timeout has already released. Releasing a lock that is not held throws.
        if (true == wakeLock?.isHeld) {
            wakeLock?.release()
        }
        runTrackerManager.stopLocationUpdates()

        (getSystemService(NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(notificationId)
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // this list must match the registrations in onCreate exactly.
        unregisterReceiver(transitionRestateReceiver)
        unregisterReceiver(transitionRunningReceiver)
        unregisterReceiver(transitionPausedReceiver)
        unregisterReceiver(transitionFinishedReceiver)
        unregisterReceiver(quitRunTrackerReceiver)
        unregisterReceiver(requestUserLocationReceiver)
        unregisterReceiver(requestCurrentRunReceiver)
        unregisterReceiver(setTreadmillTypeReceiver)
        unregisterReceiver(setRunningTypeReceiver)
        unregisterReceiver(updateTreadmillReceiver)
        unregisterReceiver(requestMuteVolumeReceiver)
        unregisterReceiver(seekAudioReceiver)
        unregisterReceiver(audioPlayPauseReceiver)
        unregisterReceiver(audioResumeReceiver)
        unregisterReceiver(forceQuitReceiver)
        // Removes the foreground notification as the service leaves the foreground state, in
        // addition to the cancel by id above.
        stopForeground(STOP_FOREGROUND_REMOVE)
    }

    /**
     * This can run several times for one service instance, once for each start request, so both
     * blocks must tolerate repeated intents.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The elvis operator keeps the first metadata that arrives. For example, if one start
        // carries metaData A and a later start carries B, A stays, unless a saved workout replaces
        // it below.
        runTrackerManager.sessionMetaData ?: runTrackerManager.run {
            sessionMetaData = intent?.extras?.getParcelable(
                "metaData"
            )
        }
        // Restores a workout in a fixed order. All manager fields are set first, then the
        // presenter is published, and handleStateChange runs last so that it acts on the fully
        // restored state.
        intent?.extras?.getParcelable<RunTrackerPresenter?>("savedWorkout")?.let {
            runTrackerManager.state = it.runTrackerState
            runTrackerManager.runType = it.runType
            // The restored lists are copied into mutable lists, so the manager can add to them
            // without writing into the parcel's lists.
            runTrackerManager.segments = it.locationSegments.toMutableList()
            runTrackerManager.currentSegment = it.currentSegmentLocations.toMutableList()
            runTrackerManager.elapsedSeconds = it.secondsElapsed
            runTrackerManager.distanceMeters = it.distanceTraveled
            runTrackerManager.sessionMetaData = it.metaData
            (runTrackerManager.presenterLiveData as? MutableLiveData<RunTrackerPresenter>)?.value =
                it
            runTrackerManager.handleStateChange()
            intent?.extras?.remove("savedWorkout")
        }
        // Returns the default Service result. If the system restarts the service with a null
        // intent, both lookups above are skipped and no metadata or workout is restored.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // setPackage limits delivery to this app, which the not-exported forceQuitReceiver
        // requires in order to receive the broadcast.
        val quitIntent = Intent("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_FORCE_QUIT_RUN_TRACKER").apply {
            setPackage(packageName)
        }
        sendBroadcast(quitIntent)
        super.onTaskRemoved(rootIntent)
    }
    companion object {
        /**
         * Shared by startForeground and the cancel call in onDestroy, so the same notification is
         * both posted and removed.
         */
        const val notificationId = 1
    }

    /**
     * These receivers are created when the service object is constructed, which is before onCreate
     * registers them. The integer argument selects behaviour inside RunTrackerReceiver, and this
     * service does not read it.
     */
    private val audioPlayPauseReceiver = RunTrackerReceiver(this, 0)
    private val audioResumeReceiver = RunTrackerReceiver(this, 1)
    private val seekAudioReceiver = RunTrackerReceiver(this, 9)
    private val transitionRestateReceiver = RunTrackerReceiver(this, 12)
    private val transitionRunningReceiver = RunTrackerReceiver(this, 13)
    private val transitionPausedReceiver = RunTrackerReceiver(this, 11)
    private val transitionFinishedReceiver = RunTrackerReceiver(this, 10)
    private val quitRunTrackerReceiver = RunTrackerReceiver(this, 3)
    private val requestUserLocationReceiver = RunTrackerReceiver(this, 6)
    private val requestMuteVolumeReceiver = RunTrackerReceiver(this, 5)
    private val requestCurrentRunReceiver = RunTrackerReceiver(this, 4)
    private val setTreadmillTypeReceiver = RunTrackerReceiver(this, 8)
    private val setRunningTypeReceiver = RunTrackerReceiver(this, 7)
    private val updateTreadmillReceiver = RunTrackerReceiver(this, 14)
    private val forceQuitReceiver = RunTrackerReceiver(this, 2)
}
