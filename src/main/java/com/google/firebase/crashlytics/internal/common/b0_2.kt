/*
 * Bundles a class whose field c selects its behaviour with static helpers for stored identifiers,
 * default settings and value conversion. The Application constructor opens the "rl_prefs"
 * preferences into the companion field d, and h keeps one instance in f. g reads d, so h or that
 * constructor must run first. The other helpers come in converter pairs: f and m turn number pairs
 * into comma text and back, i and n do this for Instant, l and o for string lists, d and k for
 * DoublePairData, and j merges maps.
 */
package com.google.firebase.crashlytics.internal.common

import android.app.Application
import android.content.SharedPreferences
import android.os.Looper
import androidx.work.impl.e0_2
import com.google.firebase.components.ComponentRegistrar
import com.google.gson.internal.LinkedTreeMap
import components.ComponentSpec
import components.RegistrarProcessor
import eventbus.EventBus
import eventbus.ThreadCheck
import java.time.Instant
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import log.ErrorLog
import model.DoublePairData
import org.json.JSONObject
import tracing.TracingFactory

class b0_2 : com.google.firebase.crashlytics.internal.settings.d_2, RegistrarProcessor,
    com.google.gson.internal.k_2<Any>, ThreadCheck {

    /**
     * Chooses what p() builds: 7 gives an ArrayDeque, 8 a ConcurrentHashMap, and any other value a
     * LinkedTreeMap. The Application constructor sets 22.
     */
    @JvmField
    val c: Int

    constructor(i: Int) {
        c = i
    }

    constructor(i: Int, o: Any?) {
        c = i
    }

    constructor(application: Application) {
        c = 22
        // Writes the companion field shared by all instances, so each construction with an
        // Application replaces the preferences that g reads. Mode 0 is Context.MODE_PRIVATE.
        d = application.getSharedPreferences("rl_prefs", 0)
    }

    /** Wraps the factory of every named component. */
    override fun a(registrar: ComponentRegistrar): List<ComponentSpec<*>> {
        // Keeps the registrar's order. A component with a null name passes through unchanged, and
        // the others are copied with every field except the factory, which becomes a
        // TracingFactory around the original spec.
        val list = ArrayList<ComponentSpec<*>>()
        for (component in registrar.components) {
            var spec = component
            val name = spec.name
            if (name != null) {
                val factory = TracingFactory(name, 1, spec)
                spec = ComponentSpec(
                    name,
                    spec.providedInterfaces,
                    spec.dependencies,
                    spec.instantiation,
                    spec.type,
                    factory,
                    spec.publishedEvents
                )
            }
            list.add(spec)
        }
        return list
    }

    override fun c(provider: b0_2, json: JSONObject): com.google.firebase.crashlytics.internal.settings.a {
        // json is ignored, so the result depends only on the current time.
        return b(provider)
    }

    override fun e(bus: EventBus) {
        // Compares loopers by identity. A thread without a looper gets null, which never equals
        // the main looper, so it also throws.
        if (Looper.myLooper() !== Looper.getMainLooper()) {
            throw IllegalStateException("Event bus " + bus + " accessed from non-main thread " + Looper.myLooper())
        }
    }

    override fun p(): Any {
        return when (c) {
            7 -> ArrayDeque<Any>()
            8 -> ConcurrentHashMap<Any, Any>()
            else -> LinkedTreeMap<Any, Any>()
        }
    }

    companion object {
        @JvmField
        var d: SharedPreferences? = null

        @JvmField
        var f: b0_2? = null

        /** Builds the default settings, valid for one hour from now. */
        @JvmStatic
        fun b(provider: b0_2): com.google.firebase.crashlytics.internal.settings.a {
            val sessionData = androidx.core.view.a0_2(8, 4)
            val featureFlags = com.bumptech.glide.load.engine.l_2(true, false, false)
            // 3,600,000 ms is one hour, and the other arguments are fixed for every call.
            val expiresAtMillis = System.currentTimeMillis() + 3600000
            return com.google.firebase.crashlytics.internal.settings.a(
                expiresAtMillis,
                sessionData,
                featureFlags,
                10.0,
                1.2,
                60
            )
        }

        @JvmStatic
        fun d(pair: Pair<*, *>?): DoublePairData? {
            // A null pair or either null element gives null, and a non-null element that is not a
            // Double throws ClassCastException.
            val first = if (pair != null) pair.first as Double? else null
            val second = if (pair != null) pair.second as Double? else null
            return if (first != null && second != null) DoublePairData(listOf(first, second)) else null
        }

        @JvmStatic
        fun f(pair: Pair<*, *>?): String? {
            if (pair == null) {
                return null
            }
            // Any Number is accepted and printed as a double, so Pair(1, 2.5) becomes "1.0,2.5",
            // which m parses back. A null element throws.
            return "${(pair.first as Number).toDouble()},${(pair.second as Number).toDouble()}"
        }

        /** Returns the stored anonymous id, falling back to the one kept in the stored traits. */
        @JvmStatic
        fun g(): String? {
            val anonymousId = d!!.getString("rl_anonymous_id_key", null)
            val traits = d!!.getString("rl_traits", null)
            // The stored id wins when present; otherwise the stored traits are parsed and their
            // anonymousId entry is returned, and the result is null when neither exists.
            return if (anonymousId == null && traits != null) {
                com.rudderstack.android.sdk.core.util.b_2.b(traits)["anonymousId"] as String?
            } else {
                anonymousId
            }
        }

        @JvmStatic
        fun h(application: Application): b0_2 {
            // Creates the shared instance on first use, and later calls ignore their application
            // argument.
            if (f == null) {
                f = b0_2(application)
            }
            return f!!
        }

        @JvmStatic
        fun i(instant: Instant?): String? {
            var s: String?
            try {
                // Gives the ISO-8601 text that Instant.parse in n accepts. In both methods an
                // exception is logged through ErrorLog.e() and becomes null.
                s = instant.toString()
            } catch (e: Exception) {
                ErrorLog.e()
                s = null
            }
            return s
        }

        /** Merges the maps key by key; later non-null values win and nested maps are merged recursively. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun j(data: List<Map<String, Any?>>): ConcurrentHashMap<String, Any> {
            // Collects the union of keys across all maps first, so every map is visited for every
            // key.
            val keys = ArrayList<String>()
            for (map in data) {
                keys.addAll(map.keys)
            }
            val keySet = keys.toSet()
            val result = ConcurrentHashMap<String, Any>()
            // Maps apply in list order. A non-null value replaces the earlier one, two maps under
            // one key are merged recursively so the later entries win, and a null or absent value
            // keeps the earlier one. For [{a=1, b={x=1}}, {a=null, b={y=2}}] the result is {a=1,
            // b={x=1, y=2}}. Keys that are null in every map are left out.
            for (map in data) {
                for (key in keySet) {
                    val existing = result[key]
                    var value = map[key]
                    if (value != null) {
                        if (existing is Map<*, *> && value is Map<*, *>) {
                            value = j(listOf(existing as Map<String, Any?>, value as Map<String, Any?>))
                        }
                        result[key] = value
                        continue
                    }
                    if (existing != null) {
                        result[key] = existing
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun k(data: DoublePairData?): Pair<Any?, Any?>? {
            var pair: Pair<Any?, Any?>? = null
            val values = data?.values
            // Only a list of exactly two values becomes a pair; any other size or a null input
            // gives null.
            if (values != null && values.size == 2) {
                pair = Pair(values[0], values[1])
            }
            return pair
        }

        @JvmStatic
        fun l(list: List<*>?): String? {
            if (list == null) {
                return null
            }
            // Each item is cast to String and combined with s through e0_2.k, and a comma follows
            // every item but the last. An empty list gives an empty string.
            var s = ""
            var index = 0
            for (item in list) {
                s = e0_2.k(s, item as String)
                if (index != list.size - 1) {
                    s = "$s,"
                }
                index++
            }
            return s
        }

        @JvmStatic
        fun m(s: String?): Pair<Double, Double>? {
            if (s == null) {
                return null
            }
            val i = s.indexOf(",")
            // Splits at the first comma, and a missing comma or an empty first part gives null.
            // "1.5,2" yields (1.5, 2.0), while "1,2,3" leaves "2,3", which fails to parse, so the
            // result is null.
            if (i <= 0) {
                return null
            }
            val firstPart = s.substring(0, i)
            val secondPart = s.substring(i + 1, s.length)
            val first = firstPart.toDoubleOrNull()
            val second = secondPart.toDoubleOrNull()
            return if (first != null && second != null) Pair(first, second) else null
        }

        @JvmStatic
        fun n(s: String?): Instant? {
            var instant: Instant?
            try {
                // A null or malformed string makes Instant.parse throw, so the result is null
                // rather than an exception.
                instant = Instant.parse(s)
            } catch (e: Exception) {
                ErrorLog.e()
                instant = null
            }
            return instant
        }

        @JvmStatic
        fun o(s: String?): List<String>? {
            if (s == null) {
                return null
            }
            // Never returns an empty list: "" gives [""], and text without commas gives one
            // element.
            return s.split(",")
        }
    }
}
