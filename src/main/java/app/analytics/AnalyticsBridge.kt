/*
 * One class implements several interfaces, and the constructor used decides what mReceiver holds
 * and so which methods can work. That may be a growable list for the collect methods, a Field for
 * toString, a Type for building EnumMaps, a connection pool, a match result, or an analytics
 * receiver. registerReceiver replaces mReceiver whatever the kind. Breadcrumb logging turns a
 * Bundle and an event name into JSON through toJsonEvent and forwards it only while a receiver is
 * set. JSON failures are logged and dropped.
 */
package app.analytics

import android.os.Bundle
import android.util.Log
import breadcrumb.BreadcrumbSink
import com.google.firebase.crashlytics.internal.common.l_2
import com.google.firebase.crashlytics.internal.common.o_2
import com.google.gson.JsonIOException
import com.google.gson.i_2
import com.google.gson.n_2
import com.google.gson.internal.ObjectConstructor
import concurrent.TaskRunner
import okhttp3.internal.connection.RealConnectionPool
import sources.SourceHolder
import taskresults.TaskResults
import tasks.EventReceiver
import tasks.SessionCompleteClickListener
import tasks.SessionCompleteObserver
import java.lang.reflect.Field
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Collections
import java.util.EnumMap
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlin.text.MatchResult
import org.json.JSONException
import org.json.JSONObject


@Suppress("UNCHECKED_CAST")
class AnalyticsBridge : AnalyticsSink, BreadcrumbSink, EventReceiver, SessionCompleteClickListener,
    ObjectConstructor<Any?>, n_2, i_2 {

    // Selects the role an instance was built for; mReceiver holds the matching state.
    var mKind: Int = 0
    /**
     * Holds an ArrayList for kind 9, a Field for 4, a MatchResult for 10, a RealConnectionPool for
     * 11 and a SourceHolder for 6; otherwise it holds whatever the receiver-and-kind constructor
     * passed.
     */
    var mReceiver: Any? = null

    /**
     * Builds a pool of 5 idle connections kept alive for 5 minutes and chains through to kind 11.
     */
    constructor() : this(5, 5L, TimeUnit.MINUTES)

    constructor(initialCapacity: Int) {
        mKind = 9
        mReceiver = ArrayList<Any?>(initialCapacity)
    }

    /**
     * Sets only the kind, so mReceiver stays null until registerReceiver assigns it.
     */
    constructor(kind: Int, ignored: Int) {
        mKind = kind
    }

    constructor(maxIdleConnections: Int, keepAliveDuration: Long, timeUnit: TimeUnit) :
        this(RealConnectionPool(TaskRunner.INSTANCE, maxIdleConnections, keepAliveDuration, timeUnit))

    constructor(receiver: Any?, kind: Int) {
        mKind = kind
        mReceiver = receiver
    }

    /**
     * requireNonNull throws NullPointerException on a null field even though the parameter type
     * allows null.
     */
    constructor(field: Field?) {
        mKind = 4
        Objects.requireNonNull(field)
        mReceiver = field
    }

    constructor(match: MatchResult) {
        mKind = 10
        mReceiver = match
    }

    constructor(delegate: RealConnectionPool) {
        mKind = 11
        mReceiver = delegate
    }

    constructor(source: SourceHolder?) : this(source, 6)

    companion object {
        // Bundle {screen=home} with name "view" yields
        // {"name":"view","parameters":{"screen":"home"}}; a value that JSONObject rejects throws
        // JSONException to the caller.
        fun toJsonEvent(params: Bundle, eventName: String): String {
            val paramsJSON = JSONObject()
            for (key in params.keySet()) {
                val paramValue = params.get(key)
                paramsJSON.put(key, paramValue)
            }

            val json = JSONObject()
            json.put("name", eventName)
            json.put("parameters", paramsJSON)

            return json.toString()
        }
    }

    /**
     * Overwrites whatever mReceiver held, and writes the debug message only when DEBUG logging is
     * enabled for the FirebaseCrashlytics tag.
     */
    override fun registerReceiver(analyticsReceiver: o_2?) {
        mReceiver = analyticsReceiver
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null as Throwable?)
        }
    }

    /**
     * Does nothing while mReceiver is null; if it holds something other than o_2, the cast throws
     * ClassCastException.
     */
    override fun logBreadcrumbEvent(params: Bundle, eventName: String) {
        (mReceiver as o_2?)?.apply {
            try {
                val jsonEvent = toJsonEvent(params, eventName)
                // The JSON is prefixed with a fixed marker before it is passed on.
                val error = "\$A\$:$jsonEvent"

                val crashlyticsController = this.a
                // The task is built from the controller's member, this elapsed value and the
                // marked JSON, then passed to a method on that member.
                val timestamp = System.currentTimeMillis() - crashlyticsController.d
                val controller = crashlyticsController.g
                val task = l_2(controller, timestamp, error)
                controller.e.C(task)
            } catch (e: JSONException) {
                // A failed serialization loses only this event; it is reported as a warning
                // without the exception.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null as Throwable?)
            }
        }
    }

    /**
     * Like size and toArray, this requires the capacity constructor, the only one that stores an
     * ArrayList; any other content throws ClassCastException.
     */
    fun add(element: Any?) {
        (mReceiver as ArrayList<Any?>).add(element)
    }

    // Appends every element of an array, collection, iterable or iterator.
    fun addSpread(container: Any?) {
        if (container == null) {
            return
        }
        if (container is Array<*>) {
            // Empty arrays are skipped; otherwise capacity is reserved once, so a list of 3 plus
            // an array of 4 grows straight to 7.
            if (container.size > 0) {
                val list = mReceiver as ArrayList<Any?>
                list.ensureCapacity(list.size + container.size)
                Collections.addAll(mReceiver as ArrayList<Any?>, *container)
            }
        } else if (container is Collection<*>) {
            (mReceiver as ArrayList<Any?>).addAll(container)
        } else if (container is Iterable<*>) {
            for (element in container) {
                (mReceiver as ArrayList<Any?>).add(element)
            }
        } else {
            // Anything that is not an array, collection, iterable or iterator, such as a String or
            // a Map, is rejected here.
            if (container !is Iterator<*>) {
                throw UnsupportedOperationException("Don't know how to spread " + container.javaClass.toString())
            }
            while (container.hasNext()) {
                (mReceiver as ArrayList<Any?>).add(container.next())
            }
        }
    }

    fun size(): Int {
        return (mReceiver as ArrayList<Any?>).size
    }

    fun toArray(array: Array<Any?>): Array<Any?> {
        return (mReceiver as ArrayList<Any?>).toArray(array)
    }

    /**
     * Ignores its input and returns a result already completed with true.
     */
    override fun onVoidResult(voidResult: Void?): SessionCompleteObserver {
        return TaskResults.forResult(true)
    }

    /**
     * Returns null whatever fallback is passed.
     */
    override fun emptyResult(fallbackObserver: SessionCompleteObserver?): Void? {
        return null
    }

    /**
     * For the type EnumMap<TimeUnit, String>, the first type argument is TimeUnit, so an empty map
     * keyed by TimeUnit is returned; a raw or wildcard key type throws JsonIOException.
     */
    override fun construct(): Any? {
        val mapType = mReceiver as Type?
        if (mapType !is ParameterizedType) {
            throw JsonIOException("Invalid EnumMap type: " + (mReceiver as Type).toString())
        }
        val keyType = mapType.actualTypeArguments[0]
        if (keyType !is Class<*>) {
            throw JsonIOException("Invalid EnumMap type: " + (mReceiver as Type).toString())
        }
        // The key enum is only known at runtime; the type argument here is erased.
        return EnumMap<TimeUnit, Any?>(keyType as Class<TimeUnit>)
    }

    override fun toString(): String {
        // Only kind 4 delegates to the stored Field; every other kind uses the default identity
        // string.
        return when (mKind) {
            4 -> (mReceiver as Field).toString()
            else -> super.toString()
        }
    }
}
