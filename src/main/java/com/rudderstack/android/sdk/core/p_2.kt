/*
 * Holds three loosely typed fields whose contents depend on which constructor built the object: a
 * context, a config and a client-data object for the flush and session methods, or three maps
 * keyed by destination display name for event filtering. getDataPlaneUrl reads the residency
 * server from residencyServer and resolves a URL through getDataResidencyUrl, which reads
 * sessionTrackingService as a map from residency server to URL entries, falling back to the
 * config's a field. schedulePeriodicFlush needs a Context in sessionTrackingService, while
 * startSessionTracking overwrites that field with a SessionTracker that resumeSessionTracking
 * later restarts. Each method casts the fields to the type it needs, so it must be called only on
 * an object built with matching contents.
 */
package com.rudderstack.android.sdk.core

import android.content.Context
import android.text.TextUtils

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.impl.WorkManagerImpl

import java.util.ArrayList
import java.util.HashMap

import com.google.firebase.crashlytics.internal.common.b0_2
import payload.DataBuilder
import session.SessionTracker
import util.AvatarLoader

class p_2 {
    /**
     * Holds a Context, null or a map depending on the constructor, and holds a SessionTracker once
     * startSessionTracking has run; readers cast it to whichever type they need.
     */
    @JvmField
    var sessionTrackingService: Any?

    @JvmField
    val configFactory: Any?

    @JvmField
    val residencyServer: Any?

    constructor(context: Context?, configFactory: m_2?, clientDataManager: b0_2?) {
        sessionTrackingService = context
        this.configFactory = configFactory
        residencyServer = clientDataManager
    }

    constructor(clientDataManager: b0_2?, configFactory: m_2?) {
        sessionTrackingService = null
        residencyServer = clientDataManager
        this.configFactory = configFactory
    }

    /**
     * Takes the residency server from the config's t field so getDataPlaneUrl can read it;
     * sessionTrackingService stays null, so schedulePeriodicFlush must not run on such an object
     * while the config's f flag is set.
     */
    constructor(configFactory: m_2) {
        sessionTrackingService = null
        this.configFactory = configFactory
        residencyServer = configFactory.t
    }

    // Collects the event filtering option and the allowed/blocked event names per destination
    constructor(destinations: List<*>) {
        // The three maps share one key, the destination display name: sessionTrackingService gets
        // the filtering option, residencyServer the whitelisted names and configFactory the
        // blacklisted names.
        sessionTrackingService = HashMap<Any?, Any?>()
        residencyServer = HashMap<Any?, Any?>()
        configFactory = HashMap<Any?, Any?>()
        if (!destinations.isEmpty()) {
            @Suppress("UNCHECKED_CAST")
            for (destination in destinations as List<RudderServerDestination>) {
                val destinationConfig = destination.destinationConfig as Map<*, *>
                val displayName = destination.destinationDefinition.displayName
                // A destination without this key is treated as "disable" and adds nothing to any
                // map.
                val filteringOption: String =
                    if (destinationConfig.containsKey("eventFilteringOption")) {
                        destinationConfig["eventFilteringOption"] as String
                    } else {
                        "disable"
                    }
                @Suppress("UNCHECKED_CAST")
                val filteringOptions = sessionTrackingService as MutableMap<Any?, Any?>
                // The first destination with a given display name wins and later ones are skipped,
                // even with a different option. Example: two destinations named X, the first with
                // whitelistedEvents and the second with blacklistedEvents, leave X mapped to
                // whitelistedEvents only.
                if (filteringOption != "disable" && !filteringOptions.containsKey(displayName)) {
                    filteringOptions[displayName] = filteringOption
                    val events: List<*>
                    val target: Any?
                    if (filteringOption == "whitelistedEvents" && destinationConfig.containsKey("whitelistedEvents")) {
                        events = destinationConfig["whitelistedEvents"] as List<*>
                        target = residencyServer
                    } else {
                        // Any other option, or a known option whose list key is missing, stays
                        // recorded in the option map but gets no name list.
                        if (filteringOption != "blacklistedEvents" || !destinationConfig.containsKey("blacklistedEvents")) {
                            continue
                        }
                        events = destinationConfig["blacklistedEvents"] as List<*>
                        target = configFactory
                    }
                    @Suppress("UNCHECKED_CAST")
                    addEventNames(displayName, events, target as MutableMap<Any?, Any?>)
                }
            }
        }
    }

    fun getDataResidencyUrl(dataResidencyServer: RudderDataResidencyServer?): String? {
        val defaultEndPoints = sessionTrackingService as Map<*, *>?
        if (defaultEndPoints != null && !defaultEndPoints.isEmpty()) {
            val residencyUrls = defaultEndPoints[dataResidencyServer] as List<*>?
            if (residencyUrls != null && !residencyUrls.isEmpty()) {
                val iterator = residencyUrls.iterator()
                var rudderDataResidencyUrls: RudderDataResidencyUrls
                // only the first entry marked as default is considered
                do {
                    if (!iterator.hasNext()) {
                        return null
                    }
                    rudderDataResidencyUrls = iterator.next() as RudderDataResidencyUrls
                } while (!rudderDataResidencyUrls.defaultTo)
                if (!com.rudderstack.android.sdk.core.util.b_2.g(rudderDataResidencyUrls.url)) {
                    val url = rudderDataResidencyUrls.url
                    return if (!url.endsWith("/")) "$url/" else url
                }
            }
        }
        return null
    }

    /**
     * For US only the US entry is tried; for any other server, including null, that server is
     * tried first and then US when b_2.g returns true for the result. If b_2.g is still true for
     * the final url, the config's a field is returned instead.
     */
    fun getDataPlaneUrl(): String? {
        val server = residencyServer as RudderDataResidencyServer?
        var url: String?
        if (server === RudderDataResidencyServer.US) {
            url = getDataResidencyUrl(RudderDataResidencyServer.US)
        } else {
            url = getDataResidencyUrl(server)
            if (com.rudderstack.android.sdk.core.util.b_2.g(url)) {
                url = getDataResidencyUrl(RudderDataResidencyServer.US)
            }
        }

        return if (com.rudderstack.android.sdk.core.util.b_2.g(url)) (configFactory as m_2).a else url
    }

    /**
     * True only when the config's l flag is set and at least one of i or m is set.
     */
    fun isSessionTrackingEnabled(): Boolean {
        val config = configFactory as m_2
        return config.l && (config.i || config.m)
    }

    /**
     * Does nothing unless the config's f flag is set. The worker runs only with a connected
     * network, repeats every g units of time unit h, and receives the persistence provider factory
     * path as input, which is empty when v.c is null.
     */
    fun schedulePeriodicFlush() {
        val config = configFactory as m_2
        if (config.f) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val defaultPersistenceProviderFactoryPath = config.v.c

            val defaultPersistenceProviderFactoryPathSafe =
                defaultPersistenceProviderFactoryPath ?: ""

            val inputData = DataBuilder(2)
            inputData.values.put("persistenceProviderFactory", defaultPersistenceProviderFactoryPathSafe)

            val workRequest: PeriodicWorkRequest =
                PeriodicWorkRequest.Builder(
                    FlushEventsWorker::class.java,
                    config.g.toLong(), config.h
                )
                    .addTag("Flushing Pending Events Periodically")
                    .setConstraints(constraints)
                    .setInputData(inputData.build())
                    .build()

            // KEEP leaves an already enqueued "flushEvents" work in place, so repeated calls
            // neither restart its schedule nor apply a changed interval.
            WorkManagerImpl.getInstance(
                sessionTrackingService as Context
            ).enqueueUniquePeriodicWork("flushEvents", ExistingPeriodicWorkPolicy.KEEP, workRequest)
            AvatarLoader.log("EventRepository: registerPeriodicFlushWorker: Registered PeriodicWorkRequest with name flushEvents")
        }
    }

    fun startSessionTracking() {
        AvatarLoader.log("ApplicationLifecycleManager: startSessionTracking: Initiating RudderUserSession")
        // Replaces whatever sessionTrackingService held with a new tracker, so residencyServer and
        // configFactory must hold the client-data and config objects at this point.
        sessionTrackingService = SessionTracker(
            residencyServer as b0_2,
            configFactory as m_2
        )
        val shouldAutoCollectSessions: Boolean =
            b0_2.d.getBoolean(
                "rl_auto_session_tracking_status_key",
                true
            )
        val configAutoCollectSessions: Boolean = isSessionTrackingEnabled()
        // The saved flag defaults to true, so a first run with tracking disabled in config calls
        // reset; in general, reset runs whenever the saved and current settings differ, and the
        // current setting is saved afterwards.
        if (shouldAutoCollectSessions != configAutoCollectSessions) {
            (sessionTrackingService as SessionTracker).reset()
        }
        b0_2.d.edit().putBoolean(
            "rl_auto_session_tracking_status_key",
            configAutoCollectSessions
        ).apply()
        // The tracker is created in every case but is started only when the config enables
        // tracking.
        if (configAutoCollectSessions) {
            (sessionTrackingService as SessionTracker).start()
        }
    }

    fun resumeSessionTracking() {
        // Restarts only when b_2.e holds false and the config's l flag is set; before
        // startSessionTracking has stored a tracker the field is null and nothing happens.
        if (!b_2.e.get() && (configFactory as m_2).l) {
            val tracker = sessionTrackingService as SessionTracker?
            if (tracker != null) {
                tracker.start()
            }
        }
    }

    companion object {
        @JvmStatic
        fun addEventNames(destinationName: String?, events: List<*>, eventsByDestination: MutableMap<Any?, Any?>) {
            eventsByDestination[destinationName] = ArrayList<String>()
            @Suppress("UNCHECKED_CAST")
            for (event in events as List<Map<*, *>>) {
                val eventName = event["eventName"].toString().trim { it <= ' ' }
                if (!TextUtils.isEmpty(eventName)) {
                    @Suppress("UNCHECKED_CAST")
                    (eventsByDestination[destinationName] as MutableList<String>).add(eventName)
                }
            }
        }
    }
}
