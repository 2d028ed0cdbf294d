package app.ongo.util

import androidx.core.content.ContextCompat
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.l3_2
import androidx.concurrent.futures.AbstractResolvableFuture
import androidx.concurrent.futures.c_2
import androidx.concurrent.futures.f_2
import com.rudderstack.android.ruddermetricsreporterandroid.internal.TaskType
import modes.Mode
import pools.SizedPool
import records.Record
import reflection.AvatarLoader
import selectors.Selector
import strings.StringUtils
import java.lang.reflect.AccessibleObject
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.f1_2
import androidx.appcompat.content.res.AppCompatResources

/*
 * The library members that R8 merged into AppUtils (AbstractResolvableFuture's atomic helper,
 * Guava's and Tink's checks and hex codec, RudderStack's executor, Material's resources,
 * kotlin-reflect's accessibility helpers), moved here unchanged; AppUtils keeps the app's own
 * members (session conditions, run maps). They use library internals that no served artifact
 * holds under these names, so this file stays out of the build.
 */
@Suppress("TooManyFunctions", "LongParameterList", "UNUSED_PARAMETER")
abstract class AppUtilsLibraryKinds(kind: Int) {

    abstract fun register(record: Record?)

    abstract fun updateListeners(
        future: AbstractResolvableFuture<*>,
        expected: c_2?,
        replacement: c_2?,
    ): Boolean

    abstract fun updateValue(
        future: AbstractResolvableFuture<*>,
        expected: Any?,
        replacement: Any?,
    ): Boolean

    abstract fun updateWaiters(
        future: AbstractResolvableFuture<*>,
        expected: f_2?,
        replacement: f_2?,
    ): Boolean

    abstract fun unregister(record: Record?)

    abstract fun update(target: Any?, index: Int, first: Any?, second: Any?)

    abstract fun reset()

    abstract fun linkWaiters(waiter: f_2?, next: f_2?)

    abstract fun assignThread(waiter: f_2?, thread: Thread?)

    companion object {
        @JvmField
        var activeHandler: l3_2? = null

        @JvmField
        val SIZED_POOL = SizedPool(10, null)

        @JvmField
        val SELECTOR = Selector(1)

        @JvmField
        val MODE = Mode(2)

        @JvmField
        val EMPTY_BYTES = ByteArray(0)

        @JvmStatic
        fun checkEntryNotNull(
            key: Any?,
            value: Any?,
        ) {
            // The key is checked first, so when both are null the key is the one reported.
            if (key == null) {
                throw NullPointerException("null key in entry: null=" + value)
            } else if (value == null) {
                throw NullPointerException("null value in entry: $key=null")
            }
        }

        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            // The valid range is 0 until size. For example, index 3 with size 3 fails with "must
            // be less than size".
            var i = (index < 0 || index >= size)

            if (i) {
                val msg =
                    if (index < 0) {
                        StringUtils.format("%s (%s) must not be negative", "index", index)
                    } else if (size < 0) {
                        throw IllegalArgumentException("negative size: $size")
                    } else {
                        StringUtils.format("%s (%s) must be less than size (%s)", "index", index, size)
                    }

                throw IndexOutOfBoundsException(msg)
            }
        }

        @JvmStatic
        fun checkFromToIndex(start: Int, end: Int, size: Int) {
            // The end is exclusive, so end == size is allowed. For example, start 2, end 1, size 5
            // fails with the "must not be less than start index" message.
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    (
                        if (start < 0 || start > size) {
                            indexErrorMessage(start, size, "start index")
                        } else if (end < 0 || end > size) {
                            indexErrorMessage(end, size, "end index")
                        } else {
                            StringUtils.format(
                                "end index (%s) must not be less than start index (%s)",
                                end,
                                start,
                            )
                        }
                    ),
                )
            }
        }

        @JvmStatic
        fun indexErrorMessage(index: Int, size: Int, desc: String): String {
            return if (index < 0) {
                StringUtils.format("%s (%s) must not be negative", desc, index)
            } else if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            } else {
                StringUtils.format("%s (%s) must not be greater than size (%s)", desc, index, size)
            }
        }

        @JvmStatic
        fun newThreadPoolExecutor(
            name: String,
            type: TaskType,
            pause: Boolean,
        ): ThreadPoolExecutor {
            // There is never more than one worker thread, so tasks run one at a time in submission
            // order. When no core thread is kept, the idle worker ends after 30 seconds. Once 128
            // tasks are waiting behind a running one, further submissions are rejected by the
            // default handler.
            return ThreadPoolExecutor(
                if (pause) 1 else 0,
                1,
                30,
                TimeUnit.SECONDS,
                LinkedBlockingQueue(128),
                com.rudderstack.android.ruddermetricsreporterandroid.internal.e_2(name, type),
            )
        }

        @JvmStatic
        fun hexToBytes(input: String): ByteArray {
            // Each byte needs exactly two hex digits. For example, "0aff" gives two bytes, 0x0a
            // and 0xff, and the latter is stored as -1.
            require(input.length % 2 == 0) { "Expected a string of even length" }
            val bytes = ByteArray(input.length / 2)
            for (i in bytes.indices) {
                // Character.digit accepts upper and lower case and returns -1 for any character
                // that is not a hex digit, which the next check rejects.
                val high = Character.digit(input[i * 2], 16)
                val low = Character.digit(input[i * 2 + 1], 16)
                require(!(high == -1 || low == -1)) { "input is not hexadecimal" }
                bytes[i] = ((high shl 4) + low).toByte()
            }
            return bytes
        }

        @JvmStatic
        fun bytesToHex(bytes: ByteArray): String {
            val result = StringBuilder(2 * bytes.size)
            for (b in bytes) {
                // Masking with 0xff turns the signed byte into 0..255. For example, -1 becomes 255
                // and prints as "ff" instead of a negative index. The output is always lower case.
                val `val` = b.toInt() and 0xff
                result.append("0123456789abcdef"[`val` / 16])
                result.append("0123456789abcdef"[`val` % 16])
            }
            return result.toString()
        }

        @JvmStatic
        fun resolveColorStateListWrapped(
            context: Context,
            typedArray: com.google.common.reflect.v_2,
            index: Int,
        ): ColorStateList? {
            // A resource id is resolved through ColorResources first. The TypedArray's own lookup
            // is the fallback for literal values or when that lookup returns null.
            if (typedArray.E(index)) {
                val resourceId = typedArray.w(index, Resources.ID_NULL)
                if (resourceId != Resources.ID_NULL) {
                    val value: ColorStateList? = ContextCompat.getColorStateList(context, resourceId)
                    if (value != null) {
                        return value
                    }
                }
            }
            return typedArray.m(index)
        }

        @JvmStatic
        fun resolveColorStateList(
            context: Context,
            typedArray: TypedArray,
            index: Int,
        ): ColorStateList? {
            // Same order as above: a resource id lookup first, then the TypedArray value, which
            // covers literal colours and failed lookups.
            if (typedArray.hasValue(index)) {
                val resourceId = typedArray.getResourceId(index, Resources.ID_NULL)
                if (resourceId != Resources.ID_NULL) {
                    val value: ColorStateList? = ContextCompat.getColorStateList(context, resourceId)
                    if (value != null) {
                        return value
                    }
                }
            }
            return typedArray.getColorStateList(index)
        }

        @JvmStatic
        fun resolveDrawable(
            context: Context,
            typedArray: TypedArray,
            index: Int,
        ): Drawable? {
            // A resource id is loaded through the external loader first. The TypedArray's own
            // drawable is used only when there is no id or the loader returns null.
            if (typedArray.hasValue(index)) {
                val resourceId = typedArray.getResourceId(index, Resources.ID_NULL)
                if (resourceId != Resources.ID_NULL) {
                    val value: Drawable? = AppCompatResources.getDrawable(context, resourceId)
                    if (value != null) {
                        return value
                    }
                }
            }
            return typedArray.getDrawable(index)
        }

        @JvmStatic
        fun isAllAccessible(c: KCallable<*>): Boolean {
            // Branch order matters. KMutableProperty must be tested before KProperty, and the
            // Getter and Setter accessors before KFunction, because each earlier type is a subtype
            // of a later one and would otherwise be caught by the wider branch.
            return when (c) {
                is KMutableProperty<*> -> {
                    // A Java member that does not exist yields null, and "!= false" counts that as
                    // accessible. A callable with no backing field or getter is judged only on the
                    // members it has.
                    AvatarLoader.javaField(c)?.isAccessible != false &&
                        AvatarLoader.javaGetter(c)?.isAccessible != false &&
                        AvatarLoader.javaMethod(c.setter)?.isAccessible != false
                }
                is KProperty<*> -> {
                    AvatarLoader.javaField(c)?.isAccessible != false &&
                        AvatarLoader.javaGetter(c)?.isAccessible != false
                }
                is KProperty.Getter<*> -> {
                    AvatarLoader.javaField(c.property)?.isAccessible != false &&
                        AvatarLoader.javaMethod(c)?.isAccessible != false
                }
                is KMutableProperty.Setter<*> -> {
                    AvatarLoader.javaField(c.property)
                        ?.isAccessible != false && AvatarLoader.javaMethod(c)?.isAccessible != false
                }
                is KFunction<*> -> {
                    AvatarLoader.javaMethod(c)?.isAccessible != false &&
                        (
                            (
                                (f1_2.a(c))?.u()?.member as? AccessibleObject
                            )
                                ?.isAccessible
                                ?: true
                        ) &&
                        AvatarLoader.javaConstructor(c)?.isAccessible != false
                }
                else -> throw UnsupportedOperationException("Unknown callable: $c (${c.javaClass})")
            }
        }

        @JvmStatic
        fun isLargeFontScale(context: Context): Boolean =
            context.resources.configuration.fontScale >= 1.3f

        @JvmStatic
        fun isBuiltInClass(classDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.f_2) =
            kotlin.reflect.jvm.internal.impl.resolve.d_2.l(classDescriptor) &&
                kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.b_2.f(classDescriptor)?.g() in
                kotlin.reflect.jvm.internal.impl.builtins.d_2.b

        @JvmStatic
        fun makeAccessible(c: KCallable<*>) {
            // Uses the same branch order as isAllAccessible, so every callable is matched by its
            // most specific kind. Members that resolve to null are skipped.
            when (c) {
                is KMutableProperty<*> -> {
                    AvatarLoader.javaField(c)?.setAccessible(true)
                    AvatarLoader.javaGetter(c)?.setAccessible(true)
                    AvatarLoader.javaMethod(c.setter)?.setAccessible(true)
                }
                is KProperty<*> -> {
                    AvatarLoader.javaField(c)?.setAccessible(true)
                    AvatarLoader.javaGetter(c)?.setAccessible(true)
                }
                is KProperty.Getter<*> -> {
                    AvatarLoader.javaField(c.property)?.setAccessible(true)
                    AvatarLoader.javaMethod(c)?.setAccessible(true)
                }
                is KMutableProperty.Setter<*> -> {
                    AvatarLoader.javaField(c.property)?.setAccessible(true)
                    AvatarLoader.javaMethod(c)?.setAccessible(true)
                }
                is KFunction<*> -> {
                    AvatarLoader.javaMethod(c)?.setAccessible(true)
                    ((f1_2.a(c))?.u()?.member as? AccessibleObject)?.setAccessible(true)
                    AvatarLoader.javaConstructor(c)?.setAccessible(true)
                }
                else -> throw UnsupportedOperationException("Unknown callable: $c (${c.javaClass})")
            }
        }

        @JvmStatic
        fun newPair(
            key: String?,
            value: String?,
        ): Pair<String?, String?> {
            return Pair<String?, String?>(key, value)
        }
    }
}
