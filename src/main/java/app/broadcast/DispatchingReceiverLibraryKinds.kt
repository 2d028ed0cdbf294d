package app.broadcast

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.BatteryManager
import android.support.v4.media.e_2
import android.telephony.TelephonyManager
import android.util.Log
import androidx.compose.material.ripple.l_2
import androidx.mediarouter.app.f_2
import androidx.work.p_2
import com.google.android.exoplayer2.n2_2
import com.google.android.gms.internal.measurement.p9_2
import com.google.android.gms.measurement.internal.e1_2
import com.google.android.gms.measurement.internal.e3_2
import com.google.android.gms.measurement.internal.t_2
import com.google.android.play.core.install.zza
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.w_2
import handlers.BroadcastHandler
import life.ongo.android.app.managers.AppUpdateHandler
import listeners.InstallListener
import monitors.StateMonitor
import network.DeviceVersion
import network.NetworkStateListener
import network.NetworkTypeObserver
import notifications.PlayerNotificationController
import registry.ListenerRegistry
import trackers.BatteryTracker
import trackers.ChargingTracker
import trackers.ReceiverTracker
import trackers.StorageTracker

/*
 * The members of DispatchingReceiver that belong to library internals R8 merged into it (Firebase
 * Messaging, measurement, ExoPlayer, WorkManager constraint trackers, Play Core install-state and
 * media-router receivers), moved here unchanged from DispatchingReceiver.kt so the app's kinds (11, 12,
 * 13, 15 and the session v2 stop) compile. Their classes are not served under these names: this file
 * stays on left-out.txt.
 */
private class DispatchingReceiverLibraryKinds : BroadcastReceiver {

    /**
     * Kind 5 posts an l_2 task to the manager's b on every broadcast, whatever the intent holds.
     */
    constructor(manager: n2_2)
            : super() {
        this.kind = 5
        this.target = manager
    }

    /**
     * Kind 9 handles install-state broadcasts for the listeners held in the registry.
     */
    constructor(registry: ListenerRegistry)
            : super() {
        this.kind = 9
        this.target = registry
    }

    constructor(monitor: StateMonitor)
            : super() {
        this.kind = 6
        this.target = monitor
    }

    constructor(observer: NetworkTypeObserver)
            : super() {
        this.kind = 7
        this.target = observer
    }

    /**
     * Only valid while target is a w_2, as in kind 10. Kind 10 unregisters this same instance once
     * sync starts.
     */
    fun registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered")
        }
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        (target as w_2).f.b.registerReceiver(this, intentFilter)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (this.kind) {
            1 -> {
                // Only screen-off dismisses; any other action reaching kind 1 is ignored.
                if (Intent.ACTION_SCREEN_OFF == intent!!.action) {
                    (target as f_2).dismiss()
                }
            }
            0 -> {
                (target as ViewModelObserver).onChange()
            }
            7 -> {
                val connectivityManager =
                    context!!.getSystemService("connectivity") as ConnectivityManager?
                // Maps the active network to a network type code
                val networkType = run {
                    // Without a connectivity manager the code is 0, the same as when the lookup
                    // below throws SecurityException.
                    if (connectivityManager == null) {
                        0
                    } else {
                        val networkInfo: NetworkInfo?
                        try {
                            networkInfo = connectivityManager.activeNetworkInfo
                        } catch (e: SecurityException) {
                            return@run 0
                        }

                        // No active network, or one that is not connected, gives 1.
                        if (networkInfo == null || !networkInfo.isConnected()) {
                            1
                        } else {
                            val type = networkInfo.type
                            // Types 0, 4 and 5 fall through to the subtype table below. Type 1
                            // gives 2, 6 gives 5, 9 gives 7, and any other type gives 8.
                            if (type != 0) {
                                if (type == 1) {
                                    return@run 2
                                }

                                if (type != 4 && type != 5) {
                                    if (type != 6) {
                                        return@run if (type != 9) 8 else 7
                                    }

                                    return@run 5
                                }
                            }

                            run {
                                // Subtype table: 18 shares code 2 with type 1, 20 gives 9 only
                                // from API 29 (else 0), and an unlisted subtype gives 6.
                                val networkType = networkInfo.subtype
                                when (networkType) {
                                    1, 2 -> return@run 3

                                    3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> return@run 4

                                    13 -> return@run 5

                                    18 -> return@run 2

                                    20 -> {
                                        return@run if (DeviceVersion.sdkInt >= 29) 9 else 0
                                    }

                                    else -> return@run 6
                                }
                            }

                        }
                    }
                }

                // From API 29 a code of 5 is left to the telephony listener, and the return skips
                // the direct update. If telephony throws RuntimeException, the code falls through
                // and 5 is applied as is.
                if (DeviceVersion.sdkInt >= 29 && networkType == 5) {
                    try {
                        val phone = context.getSystemService("phone") as TelephonyManager
                        val listener = NetworkStateListener(this.target as NetworkTypeObserver)
                        // The event mask passed to listen differs below API 31 and from API 31;
                        // both values are used as shown.
                        if (DeviceVersion.sdkInt < 31) {
                            phone.listen(listener, 1)
                        } else {
                            phone.listen(listener, 1048576)
                        }
                        phone.listen(
                            listener,
                            TelephonyManager.LISTEN_NONE
                        )
                        return
                    } catch (e: RuntimeException) {
                    }
                }
                NetworkTypeObserver.updateNetworkType(networkType, this.target as NetworkTypeObserver)
            }
            9 -> {
                val listenerRegistry : ListenerRegistry = this.target as ListenerRegistry
                // The broadcast can report another app's install status; those are only logged.
                if (context!!.packageName != intent!!.getStringExtra("package.name")) {
                    listenerRegistry.logger.debug(
                        "ListenerRegistryBroadcastReceiver received broadcast for third party app: %s",
                        intent.getStringExtra("package.name")
                    )
                    return
                }

                listenerRegistry.logger.debug("List of extras in received intent:")
                // Reaching here means package.name matched, so the intent has extras and the !!
                // holds.
                val keys_iterator = intent.extras!!.keySet().iterator()
                while (keys_iterator.hasNext()) {
                    val name = keys_iterator.next()
                    listenerRegistry.logger.debug("Key: %s; value: %s", name, intent.extras!!.get(name))
                }
                listenerRegistry.logger.debug("List of extras in received intent needed by fromUpdateIntent:")
                listenerRegistry.logger.debug("Key: %s; value: %s", "install.status", intent.getIntExtra("install.status", 0))
                listenerRegistry.logger.debug("Key: %s; value: %s", "error.code", intent.getIntExtra("error.code", 0))
                // Missing numeric extras default to 0.
                var installUpdate_appInstallState : zza = zza(intent.getIntExtra("install.status", 0), intent.getLongExtra("bytes.downloaded", 0), intent.getLongExtra("total.bytes.to.download", 0), intent.getIntExtra("error.code", 0), intent.getStringExtra("package.name"))
                listenerRegistry.logger.debug("ListenerRegistryBroadcastReceiver.onReceive: %s", installUpdate_appInstallState)
                synchronized(listenerRegistry) {
                    // The loop runs over a copy of the listener set, taken under the registry
                    // lock. Every entry must be an AppUpdateHandler, or the cast throws.
                    var listeners : HashSet<InstallListener> = HashSet(listenerRegistry.listeners)
                    for (installListener in listeners){
                        val insatllListenerAAA : AppUpdateHandler = installListener as AppUpdateHandler
                        // Only status 11 shows the snackbar; every other status is just logged.
                        if (installUpdate_appInstallState.a == 11) {
                            insatllListenerAAA.showUpdateReadySnackbar()
                        }
                    }
                }
            }
            6 -> {
                // A sticky broadcast is redelivered on registration. Skipping that first delivery
                // means onStateChanged runs only for changes after registration.
                if (!isInitialStickyBroadcast()) {
                    (target as StateMonitor).onStateChanged()
                }
            }
            14 -> {
                (target as PlayerNotificationController).let {
                    // Without an attached player, notification actions are dropped.
                    val player = it.player ?: return
                    // A missing INSTANCE_ID defaults to this controller's id and is accepted. An
                    // intent carrying a different id is ignored, as is any intent while not
                    // started.
                    if (it.isStarted && (intent!!.getIntExtra("INSTANCE_ID", it.instanceId) == it.instanceId)) {
                        when (intent.action) {
                            "com.google.android.exoplayer.play" -> {
                                // In state 1 c() runs first, and in state 4 there is a seek to
                                // T(); h() runs in every case.
                                if (player.b()== 1) {
                                    player.c()
                                } else if (player.b() == 4) {
                                    player.H(player.T())
                                }
                                player.h()
                            }
                            "com.google.android.exoplayer.pause" -> {
                                player.d()
                            }
                            "com.google.android.exoplayer.prev" -> {
                                player.E();
                            }
                            "com.google.android.exoplayer.rewind" -> {
                                player.l0()
                            }
                            "com.google.android.exoplayer.ffwd" -> {
                                player.j0()
                            }
                            "com.google.android.exoplayer.next" -> {
                                player.i0()
                            }
                            "com.google.android.exoplayer.stop" -> {
                                player.o(true)
                            }
                            "com.google.android.exoplayer.dismiss" -> {
                                it.stopNotification(true)
                            }
                        }
                    }
                }
            }
            8 -> {
                when {
                    // A null intent or null action is logged and otherwise ignored.
                    intent == null -> {
                        (target as e1_2).y.let { logger ->
                            e1_2.i(logger)
                            logger
                        }.y.c("App receiver called with null intent")
                        return
                    }
                    intent.action == null -> {
                        (target as e1_2).y.let { logger ->
                            e1_2.i(logger)
                            logger
                        }.y.c("App receiver called with null action")
                        return
                    }
                    intent.action == "com.google.android.gms.measurement.TRIGGERS_AVAILABLE" -> {
                        (target as e1_2).let { service ->
                            p9_2.a()
                            // The triggers notice is dropped silently unless the T check on t_2.z0
                            // passes.
                            if (!service.w.T(null, t_2.z0)) {
                                return
                            }
                            service.y.let { logger ->
                                e1_2.i(logger)
                                logger
                            }.b0.c("App receiver notified triggers are available")
                            service.z.let { executor ->
                                e1_2.i(executor)
                                executor
                            }.R(e3_2(service, 1))
                            return
                        }
                    }
                    else -> {
                        (target as e1_2).let { service ->
                            service.y.let { logger ->
                                e1_2.i(logger)
                                logger
                            }.y.c("App receiver called with unknown action")
                            return
                        }
                    }
                }
            }
            2 -> {
                (target as BroadcastHandler).handleBroadcast()
            }
            3 -> {
                // An intent without an action leaves tracker state unchanged.
                val action = intent!!.action ?: return
                // trackerType 0 maps charging actions, 1 maps battery low/okay, and any other
                // value maps storage low/ok. true means connected or okay, and unrelated actions
                // return without calling setState.
                if ((target as ReceiverTracker).trackerType == 0) {
                    p_2.d().a(ChargingTracker.TAG, "Received ".plus(action))
                    var charging: Boolean
                    when (action) {
                        Intent.ACTION_POWER_DISCONNECTED -> {
                            charging = false
                        }
                        Intent.ACTION_POWER_CONNECTED -> {
                            charging = true
                        }
                        BatteryManager.ACTION_CHARGING -> {
                            charging = true
                        }
                        BatteryManager.ACTION_DISCHARGING -> {
                            charging = false
                        }
                        else -> {
                            return
                        }
                    }
                    (target as ReceiverTracker).setState(charging)
                } else if ((target as ReceiverTracker).trackerType == 1) {
                    p_2.d().a(BatteryTracker.TAG, "Received ".plus(action))
                    val charging: Boolean
                    when (action) {
                        Intent.ACTION_BATTERY_LOW -> {
                            charging = false
                        }
                        Intent.ACTION_BATTERY_OKAY -> {
                            charging = true
                        }
                        else -> {
                            return
                        }
                    }
                    (target as ReceiverTracker).setState(charging)
                } else {
                    p_2.d().a(StorageTracker.TAG, "Received ".plus(action))
                    val charging: Boolean
                    when (action) {
                        Intent.ACTION_DEVICE_STORAGE_LOW -> {
                            charging = false
                        }
                        Intent.ACTION_DEVICE_STORAGE_OK -> {
                            charging = true
                        }
                        else -> {
                            return
                        }
                    }
                    (target as ReceiverTracker).setState(charging)
                }
            }
            5 -> {
                (target as n2_2).let { call ->
                    (target as n2_2).b.post(
                        l_2(call, 18)
                    )
                }
            }
            10 -> {
                // Sync starts only when a() is true. The receiver is then unregistered and target
                // cleared, so a later delivery finds target null and does nothing.
                if ((target as w_2?)?.a() == true) {
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.")
                    }
                    FirebaseMessaging.b(this.target as w_2, 0L);
                    (target as w_2).f.b.unregisterReceiver(this)
                    target = null
                }

            }
            4 -> {
                e_2.C(target)
                throw NullPointerException()
            }
        }
    }
}
