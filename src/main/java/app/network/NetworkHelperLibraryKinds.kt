package app.network

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Handler
import android.util.Log

import com.google.gson.internal.ReflectionAccessFilterHelper
import callbacks.IndexedCreator
import callbacks.IntCallback
import callbacks.IntSource
import creation.ObjectCreator
import failures.FailureCreator
import mapping.TypeCreator
import memo.MemoizedSource
import messages.MessageCreator
import reflection.ReflectionSupport
import support.SetSnapshots
import support.ValueSource
import tasks.TaskResult
import tasks.TaskResultListener

import com.google.android.exoplayer2.j0_2
import com.google.firebase.crashlytics.internal.common.b0_2
import com.google.gson.ReflectionAccessFilter.FilterResult
import com.google.gson.reflect.TypeToken
import com.telvora.core.unit_system.UnitMeasurementSystem

import life.ongo.android.app.utils.UnitConversionUtil

import java.io.Closeable
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.text.DecimalFormat
import java.util.ArrayDeque
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap

import kotlin.reflect.jvm.internal.impl.types.w0_2

/*
 * The members of NetworkHelper that belong to library internals R8 merged into it (Glide's
 * connectivity monitor and request tracker, ExoPlayer's audio becoming-noisy receiver, Gson's
 * constructor constructor, Segment's opt-out preference, kotlin-reflect's overriding checks,
 * Play services' task listeners), moved here unchanged from NetworkHelper.kt so the app's unit
 * formatter compiles. Their classes are not served under these names: this file stays on
 * left-out.txt.
 */
/**
 * One class serves several roles. Each constructor sets `type` and gives `state`, `value` and
 * `flag` a role-specific meaning. Methods cast those fields for their own role, so calling one on
 * an instance built by another constructor throws ClassCastException.
 */
private class NetworkHelperLibraryKinds : IntCallback, com.segment.analytics.s_2, kotlin.reflect.jvm.internal.impl.types.checker.c_2 {
    @JvmField
    var type = 0

    @JvmField
    var state: Any? = null

    @JvmField
    var flag = false

    @JvmField
    var value: Any? = null

    companion object {
        @JvmStatic
        fun getInstantiationError(rawType: Class<*>): String? {
            val modifiers = rawType.modifiers
            // Interfaces are checked first because Modifier.isAbstract is also true for
            // interfaces. A concrete class returns null.
            return if (Modifier.isInterface(modifiers)) {
                ("Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: "
                        + rawType.name)
            } else if (Modifier.isAbstract(modifiers)) {
                ("Abstract classes can't be instantiated! Register an InstanceCreator"
                        + " or a TypeAdapter for this type. Class name: " + rawType.name)
            } else {
                null
            }
        }

        @Volatile
        @JvmField
        var instance: NetworkHelper? = null

        @JvmStatic
        fun getInstance(context: Context): NetworkHelper? {
            if (instance == null) {
                synchronized(NetworkHelper::class.java) {
                    if (instance == null) {
                        // The application context is stored so the singleton does not hold an
                        // Activity.
                        instance =
                            NetworkHelper(context.applicationContext)
                    }
                }
            }
            return instance
        }
    }

    constructor(sharedPreferences: SharedPreferences) {
        type = 7
        state = sharedPreferences
        value = "opt-out"
        flag = false
    }

    constructor(context: Context) {
        type = 0
        val hashSet = HashSet<Any?>()
        value = hashSet
        state = coil.disk.c_2(MemoizedSource(ConnectivityManagerSource(this, context)), ConnectivityListener(this))
    }

    constructor(context: Context, handler: Handler?, eventListener: j0_2?) {
        type = 2
        state = context.applicationContext
        value = com.google.android.exoplayer2.b_2(this, handler, eventListener)
    }

    constructor(writer: Closeable, resultBuffer: StringBuilder, kind: Int) {
        type = kind
        this.value = writer
        state = resultBuffer
        flag = true
    }

    constructor(graph: Map<*, *>, allowAmbiguousSynthetics: Boolean, expressions: List<*>) {
        type = 6
        state = graph
        flag = allowAmbiguousSynthetics
        value = expressions
    }

    constructor(
        superDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.b_2,
        subDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.b_2,
        allowAmbiguous: Boolean,
    ) {
        type = 9
        flag = allowAmbiguous
        state = superDescriptor
        value = subDescriptor
    }

    constructor(type: Int) {
        this.type = type
        if (type != 3) {
            if (type != 4) {
                value = Collections.newSetFromMap(WeakHashMap<Any?, Boolean>())
                state = HashSet<Any?>()
            } else {
                // Lock for the task listener queue
                state = Any()
            }
        } else {
            state = null
            flag = false
            value = null
        }
    }

    fun unregisterReceiver2(error: Boolean) {
        // `flag` records that the receiver is registered. Clearing it turns a second call into a
        // no-op, which avoids the IllegalArgumentException from unregistering twice.
        if (flag) {
            (state as Context).unregisterReceiver(value as com.google.android.exoplayer2.b_2)
            flag = false
        }
    }

    override fun b(
        responseBody: InputStream,
        contentLength: Int,
    ): Boolean {
        // `flag` is true only before the first element, so items are comma-separated with no
        // leading comma. For example, 3 then 5 gives "3, 5".
        if (flag) {
            flag = false
        } else {
            (state as StringBuilder).append(", ")
        }
        (state as StringBuilder).append(contentLength)
        return true
    }

    override fun a(
        first: w0_2,
        second: w0_2,
    ): Boolean = kotlin.reflect.jvm.internal.impl.resolve.b_2.a(
        flag,
        state as kotlin.reflect.jvm.internal.impl.descriptors.b_2,
        value as kotlin.reflect.jvm.internal.impl.descriptors.b_2,
        first,
        second,
    )

    override fun onInt(
        source: IntSource,
        code: Int,
    ) {
        if (flag) {
            flag = false
        } else {
            (state as StringBuilder).append(", ")
        }
        (state as StringBuilder).append(code)
    }

    fun clearAndRemove(request: com.bumptech.glide.request.c_2?): Boolean {
        var removed = true
        // A null request counts as removed.
        if (request == null) {
            return true
        }
        // `value` is the weak set of tracked requests and `state` is the pending set. The request
        // is cleared only if it was in either set, and otherwise false is returned.
        val wasActive = (value as MutableSet<Any?>).remove(request)
        if (!(state as MutableSet<Any?>).remove(request) && !wasActive) {
            removed = false
        }
        if (removed) {
            request.clear()
        }
        return removed
    }

    override fun toString(): String =
        when (type) {
            1 -> {
                // For type 1 this gives, for example, "...{numRequests=2, isPaused=false}".
                StringBuilder().append(super.toString()).append("{numRequests=")
                        .append((value as Set<*>).size).append(", isPaused=").append(flag).append("}").toString()
            }

            6 -> {
                (state as Map<*, *>).toString()
            }

            else -> {
                super.toString()
            }
        }

    fun startNetworkMonitoring() {
        // The callback is registered only when it is not already registered and at least one
        // listener exists.
        if (!flag && !(value as Set<*>).isEmpty()) {
            with(state as coil.disk.c_2) {
                val connectivityManager =
                    (g as ValueSource).get() as ConnectivityManager
                // Connectivity is read before registering, so `d` holds a starting value even if
                // registration fails.
                d = connectivityManager.activeNetwork != null
                try {
                    ((g as ValueSource).get() as ConnectivityManager)
                        .registerDefaultNetworkCallback(p as ConnectivityManager.NetworkCallback)
                    flag = true
                } catch (e: RuntimeException) {
                    if (Log.isLoggable("ConnectivityMonitor", Log.WARN)) {
                        Log.w(
                            "ConnectivityMonitor",
                            "Failed to register callback",
                            e,
                        )
                    }
                    // On failure the monitor stays unregistered, so a later call can try again.
                    flag = false
                }
            }
        }
    }

    fun stopNetworkMonitoring() {
        // The callback is unregistered only once the last listener is gone.
        if (flag && (value as Set<*>).isEmpty()) {
            with(state as coil.disk.c_2) {
                val connectivityManager =
                    (g as ValueSource).get() as ConnectivityManager
                connectivityManager.unregisterNetworkCallback(p as ConnectivityManager.NetworkCallback)
            }
            flag = false
        }
    }

    fun restartRequests() {
        // The loop works on a snapshot, so the set may change while it iterates.
        for (request in SetSnapshots.snapshot(value as Set<*>) as List<com.bumptech.glide.request.c_2>) {
            if (!request.k() && !request.f()) {
                request.clear()
                // While paused, cleared requests are parked in `state` for resumeRequests instead
                // of being restarted.
                if (!flag) {
                    request.i()
                    continue
                }
                (state as MutableSet<Any?>).add(request)
            }
        }
    }

    /**
     * The paused flag is cleared before restarting, and the pending set is emptied afterwards.
     */
    fun resumeRequests() {
        flag = false
        for (request in SetSnapshots.snapshot(value as Set<*>) as List<com.bumptech.glide.request.c_2>) {
            if (!request.k() && !request.isRunning()) {
                request.i()
            }
        }
        (state as MutableSet<Any?>).clear()
    }

    fun addListener(listener: TaskResultListener) {
        // For type 4, `state` is the lock object, and the queue is created on first add.
        synchronized(state!!) {
            if (value == null) {
                value = ArrayDeque<Any?>()
            }
            (value as Queue<Any?>).add(listener)
        }
    }

    fun flush(result: TaskResult) {
        synchronized(state!!) {
            // `flag` marks a drain in progress. A concurrent flush returns at once, and the
            // running drain picks up listeners added in the meantime.
            if (value == null || flag) {
                return
            }
            flag = true
        }
        while (true) {
            val listener = synchronized(state!!) {
                val next = (value as Queue<*>).poll() as TaskResultListener?
                if (next == null) {
                    // `flag` is reset under the lock only when the queue is empty, so a listener
                    // added after that needs another flush.
                    flag = false
                    return
                }
                next
            }
            // The listener runs outside the lock, so other threads can add listeners while it
            // runs.
            listener.onComplete(result)
        }
    }

    fun getConstructor(typeToken: TypeToken<*>): com.google.gson.internal.k_2 {
        val type = typeToken.type
        val rawType: Class<*> = typeToken.rawType

        var typeAdapter: com.google.gson.internal.k_2?
        android.support.v4.media.e_2.C((state as Map<*, *>)[type])
        android.support.v4.media.e_2.C((state as Map<*, *>)[rawType])

        // EnumSet is abstract and EnumMap has no no-args constructor, so both are handled before
        // the constructor lookup.
        val hasSpecialCollectionConstruction = EnumSet::class.java.isAssignableFrom(rawType)
        typeAdapter = if (hasSpecialCollectionConstruction) {
            ObjectCreator(type, 8)
        } else if (rawType == EnumMap::class.java) {
            TypeCreator(type, 5)
        } else {
            null
        }
        if (typeAdapter != null) {
            return typeAdapter
        }

        val filterResult: FilterResult = ReflectionAccessFilterHelper.getFilterResult(value as List<com.google.gson.ReflectionAccessFilter>, rawType)

        // Then no-args constructor
        typeAdapter = createUsingNoArgConstructor(rawType, filterResult)
        if (typeAdapter != null) {
            return typeAdapter
        }

        // Then default implementations for collection and map types
        typeAdapter = createUsingJavaFallbacks(type, rawType)
        if (typeAdapter != null) {
            return typeAdapter
        }

        // Interfaces and abstract types get the instantiation message whatever the filter result
        // is.
        val missingError = getInstantiationError(rawType)
        val finalAdapter: com.google.gson.internal.k_2 = if (missingError != null) {
            androidx.work.impl.model.l_2(this, missingError, 29, 0)
        } else if (filterResult == FilterResult.ALLOW) { // and fallback to Unsafe as a last resort
            // `flag` decides whether the Unsafe fallback is allowed.
            if (flag) {
                androidx.work.impl.model.c_2(this, rawType, 0)
            } else {
                androidx.work.impl.model.e_2(this, "Unable to create instance of $rawType; usage of JDK Unsafe" +
                        " is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a" +
                        " no-args constructor, or enabling usage of JDK Unsafe may fix this problem.", 28, 0)
            }
        } else {
            com.google.gson.internal.b_2(this, ("Unable to create instance of $rawType; ReflectionAccessFilter" +
                    " does not permit using reflection or Unsafe. Register an InstanceCreator or a TypeAdapter for this type or adjust the access" +
                    " filter to allow using reflection."))
        }
        return finalAdapter
    }

    private fun createUsingNoArgConstructor(rawType: Class<*>, filterResult: FilterResult): com.google.gson.internal.k_2? {
        // An abstract class cannot be built even if it has a no-args constructor.
        if (Modifier.isAbstract(rawType.modifiers)) {
            return null
        }
        val rawTypeNoArgsConstructor: Constructor<*> =
            try {
                // getDeclaredConstructor also finds non-public constructors.
                rawType.getDeclaredConstructor()
            } catch (ignored: NoSuchMethodException) {
                return null
            }
        // Under BLOCK_ALL, only a public constructor passes this check.
        val accessible = filterResult == FilterResult.ALLOW ||
                (com.google.gson.internal.n_2.a.a(null, rawTypeNoArgsConstructor) &&
                        (filterResult != FilterResult.BLOCK_ALL || Modifier.isPublic(rawTypeNoArgsConstructor.modifiers)))
        if (!accessible) {
            val message = ("Unable to invoke no-args constructor of " + rawType
                    + "; constructor is not accessible and ReflectionAccessFilter does not permit making it accessible."
                    + " Register an InstanceCreator or a TypeAdapter for this type, change the visibility of the"
                    + " constructor or adjust the access filter.")
            return MessageCreator(message, 5)
        }

        // Only ALLOW tries setAccessible. A failure becomes a creator carrying the message instead
        // of an exception.
        if (filterResult == FilterResult.ALLOW) {
            // Try to make the constructor accessible using reflection
            val accessibleFailureMessage: String? =
                try {
                    rawTypeNoArgsConstructor.setAccessible(true)
                    null
                } catch (e: Exception) {
                    ("Failed making constructor '"
                            + ReflectionSupport.describe(rawTypeNoArgsConstructor)
                            + "' accessible; either increase its visibility"
                            + " or write a custom InstanceCreator or TypeAdapter for its declaring type: "
                            + e.message)
                }
            if (accessibleFailureMessage != null) {
                return FailureCreator(accessibleFailureMessage, 7)
            }
        }
        return ObjectCreator(rawTypeNoArgsConstructor, 9)
    }

    private fun createUsingJavaFallbacks(type: Type, rawType: Class<*>): com.google.gson.internal.k_2? {
        val typeAdapter: com.google.gson.internal.k_2?
        if (Collection::class.java.isAssignableFrom(rawType)) {
            if (SortedSet::class.java.isAssignableFrom(rawType)) {
                typeAdapter = IndexedCreator(6, null)
            } else if (Set::class.java.isAssignableFrom(rawType)) {
                typeAdapter = androidx.compose.ui.text.style.p_2(7)
            } else if (Queue::class.java.isAssignableFrom(rawType)) {
                typeAdapter = b0_2(7, null)
            } else {
                typeAdapter = IndexedCreator(7, null)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            // ConcurrentNavigableMap is also a ConcurrentMap and a SortedMap, so it must be tested
            // first.
            if (ConcurrentNavigableMap::class.java.isAssignableFrom(rawType)) {
                typeAdapter = androidx.compose.ui.text.style.p_2(8)
            } else if (ConcurrentMap::class.java.isAssignableFrom(rawType)) {
                typeAdapter = b0_2(8, null)
            } else if (SortedMap::class.java.isAssignableFrom(rawType)) {
                typeAdapter = IndexedCreator(8, null)
            } else if (type is ParameterizedType &&
                !String::class.java.isAssignableFrom(
                    TypeToken.get(type.actualTypeArguments[0]).rawType
                )
            ) {
                typeAdapter = androidx.compose.ui.text.style.p_2(9)
            } else {
                typeAdapter = b0_2(9, null)
            }
        } else {
            typeAdapter = null
        }
        return typeAdapter
    }
}
