/*
 * Combines several unrelated roles in one class, part of them chosen by the kind field. It builds
 * Settings from a JSON object, using defaults for every missing field except "features". It turns
 * a target's handler methods into maps of EventHandler or EventHandlerSet, loading the methods
 * through EventRegistry when none are registered for the class. It also makes empty collections
 * and new ActivityInfoViewModel instances on request. The remaining interface methods are empty or
 * return null.
 */
package settings

import androidx.core.view.a0_2
import com.bumptech.glide.load.engine.l_2
import com.google.firebase.crashlytics.internal.common.b0_2
import com.google.firebase.crashlytics.internal.settings.Settings
import com.google.firebase.crashlytics.internal.settings.SettingsJsonTransform
import com.google.firebase.sessions.SessionGenerator
import com.google.gson.internal.ObjectConstructor
import com.telvora.session.features.activity_info.ActivityInfoViewModel
import dagger.internal.b_2
import events.EventHandler
import events.EventHandlerFinder
import events.EventHandlerSet
import events.EventRegistry
import org.json.JSONObject
import app.util.BaseEncoder
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.TreeMap
import java.util.TreeSet

/**
 * kind is read only by construct, where 6 and 7 pick a collection type and every other value picks
 * a map.
 */
class SettingsFactory constructor(@JvmField var kind: Int) : SettingsProvider, SettingsJsonTransform,
    ObjectConstructor<Any>, b_2<Any>, EventHandlerFinder {

    /**
     * The no-argument constructor uses kind 0, so construct returns a TreeMap.
     */
    constructor() : this(0)

    constructor(kind: Int, unused: Any?) : this(kind)

    /**
     * The one-argument constructor ignores its argument and uses kind 25, which also makes
     * construct return a TreeMap.
     */
    constructor(unused: Any?) : this(25)

    companion object {
        @JvmField
        var instance: SettingsFactory? = null

        @JvmStatic
        fun parseSessionConfig(sessionJson: JSONObject): a0_2 {
            // A missing key gives 8; the second value passed to a0_2 is always the constant 4.
            val maxCustomExceptionEvents = sessionJson.optInt("max_custom_exception_events", 8)
            return a0_2(
                maxCustomExceptionEvents,
                4
            )
        }

        @JvmStatic
        fun getSessionGenerator(): SessionGenerator {
            // The cast throws if the returned component is not a SessionGenerator.
            return BaseEncoder.getDefaultFirebaseApp().b(SessionGenerator::class.java) as SessionGenerator
        }

    }

    override fun onStart() {
    }

    override fun getVersion(): String? {
        return null
    }

    override fun buildFromJson(str: b0_2?, json: JSONObject): Settings {
        // Each opt call returns its default when the key is absent, so a JSON object holding only
        // "features" still yields Settings.
        val settingsVersion = json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", 3600)
        val onDemandUploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDurationSeconds =
            json.optInt("on_demand_backoff_step_duration_seconds", 60)
        // A missing "session" object is replaced by an empty one, so parseSessionConfig falls back
        // to its defaults.
        val sessionConfigs = parseSessionConfig(
            if (json.has("session")) json.getJSONObject("session") else JSONObject()
        )
        // Unlike the other keys, "features" is required: getJSONObject throws a JSONException when
        // it is missing.
        val featureJson = json.getJSONObject("features")
        val featureFlags = l_2(
            featureJson.optBoolean("collect_reports", true),
            featureJson.optBoolean("collect_anrs", false),
            featureJson.optBoolean("collect_build_ids", false)
        )
        // An explicit "expires_at" is used as given. Otherwise expiry is now plus cache_duration
        // in milliseconds; the default 3600 gives now + 3,600,000 ms. The 1000L makes the product
        // a Long, so large durations do not overflow Int.
        val expiresAtMillis = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            System.currentTimeMillis() + cacheDuration * 1000L
        }
        return Settings(
            expiresAtMillis,
            sessionConfigs,
            featureFlags,
            onDemandUploadRatePerMinute,
            onDemandBackoffBase,
            onDemandBackoffStepDurationSeconds
        )
    }

    override fun onLogged(i: Long, str: String?) {
    }

    fun getEventHandlers(target: Any): HashMap<Any?, Any?> {

        /**
         *
         * Returns the map of event types to EventHandlers for a provided target object.
         *
         * If the handler methods of the target's class are not yet registered, they are loaded first.
         *
         * @param target Object in which to search for event handler methods
         * @return Map of event types to EventHandlers for the supplied target object.
         *
         *
         */

        val eventRegistry = EventRegistry.methodsByClass
        val targetClass: Class<*> = target.javaClass
        val eventHandlers = HashMap<Any?, Any?>()
        // When the class has no entry, a fresh map is passed to loadMethods as its second argument
        // and then read here.
        var eventTypeToEventHandlerMethodMap = EventRegistry.methodsByClass[targetClass] as Map<*, *>?
        if (eventTypeToEventHandlerMethodMap == null) {
            val loadedMethods = HashMap<Any?, Any?>()
            eventTypeToEventHandlerMethodMap = loadedMethods
            EventRegistry.loadMethods(targetClass, loadedMethods, HashMap<Any?, Any?>())
        }

        // Each event type maps to exactly one EventHandler, which pairs the target with that
        // type's Method.
        if (eventTypeToEventHandlerMethodMap.isNotEmpty()) {
            for ((key, value) in eventTypeToEventHandlerMethodMap) {
                eventHandlers[key] = EventHandler(target, value as Method)
            }
        }
        return eventHandlers
    }

    fun getEventHandlerSets(target: Any): HashMap<Any?, Any?> {
        /**
         * Returns the map of event types to EventHandlerSets for a provided target object.
         *
         * If the handler methods of the target's class are not yet registered, they are loaded first.
         *
         * @param target Object in which to search for event handler methods
         * @return Map of event types to EventHandlerSets for the supplied target object.
         */

        val eventRegistry = EventRegistry.methodsByClass

        val targetClass: Class<*> = target.javaClass
        val eventHandlers = HashMap<Any?, Any?>()
        // This reads methodSetsByClass. When the class has no entry, the fresh map is passed as
        // loadMethods' third argument.
        var eventTypeToEventHandlerMethodMap = EventRegistry.methodSetsByClass[targetClass] as Map<*, *>?
        if (eventTypeToEventHandlerMethodMap == null) {
            val loadedMethods = HashMap<Any?, Any?>()
            eventTypeToEventHandlerMethodMap = loadedMethods
            EventRegistry.loadMethods(targetClass, HashMap<Any?, Any?>(), loadedMethods)
        }

        if (eventTypeToEventHandlerMethodMap.isNotEmpty()) {
            for ((key, eventHandlerMethods) in eventTypeToEventHandlerMethodMap) {
                // Each event type gets its own set, with one EventHandlerSet per Method, all bound
                // to the same target.
                val eventHandlerSet = HashSet<EventHandlerSet>()
                for (eventHandlerMethod in eventHandlerMethods as Set<*>) {
                    eventHandlerSet.add(EventHandlerSet(target, eventHandlerMethod as Method))
                }
                eventHandlers[key] = eventHandlerSet
            }
        }
        return eventHandlers

    }

    override fun construct(): Any {
        // For example, kind 6 returns an empty TreeSet, kind 7 an empty ArrayList, and kind 0 or
        // 25 an empty TreeMap.
        return when (kind) {
            6 -> TreeSet<Any>()
            7 -> ArrayList<Any>()
            else -> TreeMap<Any, Any>()
        }
    }

    override fun get(): Any? {
        // Every call creates a new ActivityInfoViewModel.
        return ActivityInfoViewModel()
    }
}
