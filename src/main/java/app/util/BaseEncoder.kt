/*
 * Defines an abstract kotlinx.serialization encoder whose element helpers all follow one pattern:
 * call the abstract encodeElement hook with the descriptor and index, then pass the value to the
 * matching encodeX method that subclasses implement. The companion object holds standalone static
 * helpers that share no state with the encoder. They cover Bundle reading and writing (including a
 * nested "map_state" bundle), index and range checks with formatted messages, byte escaping,
 * 16-byte block doubling, an integer hash mix, process listing, animation timing and view layout.
 * A few helpers build on others: copyMapOptions goes through getMapParcelable and
 * putMapParcelable, and the range checks take their messages from describeIndexError or
 * describePositionError.
 */
package app.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.node.d0_2
import androidx.compose.ui.viewinterop.c_2
import androidx.compose.ui.viewinterop.d_2

import callbacks.IndexedCallback
import checks.Assertions
import com.google.android.gms.internal.cast.w_2
import com.google.android.gms.internal.play_billing.zzbq
import com.google.crypto.tink.proto.HashType
import completion.TaskCompletion
import encoders.ElementEncoder
import executors.TaskExecutor
import geometry.OffsetMath
import imaging.PreviewTransformation
import keys.KeyTemplate
import keys.KeyTemplateRegistry
import preview.PreviewHolder
import rounding.Rounding
import tasks.TaskResults
import text.StringBuilderAppender

import java.security.GeneralSecurityException
import java.security.NoSuchAlgorithmException
import java.util.Collections

import kotlin.Pair
import kotlin.math.abs

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.f1_2
import kotlinx.serialization.g_2

abstract class BaseEncoder : Encoder, ElementEncoder {
    companion object {
        /**
         * Walks the ContextWrapper chain through baseContext until it reaches an Activity, and
         * returns null at the first context that is neither. The Activity branch must come first
         * because Activity is itself a ContextWrapper, so testing the wrapper case first would
         * skip past it.
         */
        @JvmStatic
        fun findActivity(context: Context): Activity? = when (context) {
            is android.app.Activity -> {
                context
            }

            is ContextWrapper -> {
                findActivity(context.baseContext)
            }

            else -> {
                null
            }
        }

        @JvmStatic
        fun String.logVerbose() {
            // Logging under the "kohii.v1.log" tag is disabled; nothing is written.
        }

        @JvmStatic
        fun String.logDebug() {
            // Logging under the "kohii.v1.log" tag is disabled; nothing is written.
        }

        @JvmStatic
        fun String.logInfo() {
            // Logging under the "kohii.v1.log" tag is disabled; nothing is written.
        }

        @JvmStatic
        fun getDefaultFirebaseApp(): com.google.firebase.g_2 {
            return com.google.firebase.g_2.getInstance()
        }

        /**
         * Returns the stored value only when its runtime class is the requested type or a subtype.
         * A missing key or a stored null yields default, and a value of another type throws
         * IllegalStateException naming the key and both class names. The check uses the boxed
         * runtime class, so a primitive Class such as Int::class.javaPrimitiveType never matches a
         * present value; toWrapperClass maps primitives to their boxed classes.
         */
        @JvmStatic
        fun getTypedBundleValue(
            bundle: Bundle,
            key: String,
            type: Class<*>,
            `default`: Any?
        ): Any? {
            val obj = bundle.get(key)
            if (obj == null) {
                return `default`
            }
            if (!type.isAssignableFrom(obj.javaClass)) {
                throw IllegalStateException(
                    String.format(
                        "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                        *arrayOf(key, type.canonicalName, obj.javaClass.canonicalName)
                    )
                )
            }
            return obj
        }

        @JvmStatic
        fun wrapArray(
            array: Array<Any?>
        ): androidx.collection.i0_2 {
            val wrapped = androidx.collection.i0_2(array)
            return wrapped
        }

        /**
         * Copies the three map_state parcelables, the "position" string and the low-bit ambient
         * flag from one bundle to another, skipping each entry the source lacks; a null source or
         * target makes the call a no-op. Other entries already in the target's map_state are kept,
         * since putMapParcelable adds to the existing nested bundle.
         */
        @JvmStatic
        fun copyMapOptions(from: Bundle?, to: Bundle?) {
            if (from == null || to == null) {
                return
            }
            val parcelable = BaseEncoder.getMapParcelable(from, "MapOptions")
            if (parcelable != null) {
                BaseEncoder.putMapParcelable(to, "MapOptions", parcelable)
            }
            val parcelable2 = BaseEncoder.getMapParcelable(from, "StreetViewPanoramaOptions")
            if (parcelable2 != null) {
                BaseEncoder.putMapParcelable(to, "StreetViewPanoramaOptions", parcelable2)
            }
            val parcelable3 = BaseEncoder.getMapParcelable(from, "camera")
            if (parcelable3 != null) {
                BaseEncoder.putMapParcelable(to, "camera", parcelable3)
            }
            // containsKey is checked first so that an absent entry is not written to the target as
            // null or false.
            if (from.containsKey("position")) {
                to.putString("position", from.getString("position"))
            }
            if (from.containsKey("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT")) {
                to.putBoolean(
                    "com.google.android.wearable.compat.extra.LOWBIT_AMBIENT",
                    from.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false)
                )
            }
        }

        /**
         * Maps the five supported hash types to their HMAC algorithm names, for example SHA256
         * gives "HmacSha256"; any other value throws NoSuchAlgorithmException carrying the hash
         * type.
         */
        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        fun getHmacAlgorithmName(
            hashType: com.google.crypto.tink.proto.HashType
        ): String {
            return when (hashType) {
                com.google.crypto.tink.proto.HashType.SHA1 -> {
                    "HmacSha1"
                }
                com.google.crypto.tink.proto.HashType.SHA224 -> {
                    "HmacSha224"
                }
                com.google.crypto.tink.proto.HashType.SHA256 -> {
                    "HmacSha256"
                }
                com.google.crypto.tink.proto.HashType.SHA384 -> {
                    "HmacSha384"
                }
                com.google.crypto.tink.proto.HashType.SHA512 -> {
                    "HmacSha512"
                }
                else -> {
                    throw NoSuchAlgorithmException("hash unsupported for HMAC: " + hashType)
                }
            }
        }

        /**
         * Returns at once when "proxy_notification_initialized" is already true in the
         * preferences. Otherwise it reads the delegation flag from the manifest metadata,
         * defaulting to true when the key, the metadata, the package manager or the package is
         * missing. On API 29 and above it submits a task carrying the context, that flag and a
         * fresh TaskCompletion to a new TaskExecutor; below API 29 nothing is submitted.
         */
        @JvmStatic
        fun setupNotificationDelegation(context: Context) {
            val preferences: SharedPreferences = com.google.crypto.tink.internal.v_2.k(context)
            // Once this flag is true, later calls skip the manifest lookup and the executor
            // entirely.
            if (preferences.getBoolean("proxy_notification_initialized", false)) {
                return
            }
            val sequentialExecutor = TaskExecutor(19)
            val enabledFromManifest = try {
                val appContext = context.applicationContext
                val packageManager = appContext.packageManager
                if (packageManager != null) {
                    // Flag 128 is PackageManager.GET_META_DATA; without it
                    // applicationInfo.metaData would be null and the default of true would apply.
                    val applicationInfo = packageManager.getApplicationInfo(
                        appContext.packageName,
                        128
                    )
                    if (applicationInfo != null
                        && applicationInfo.metaData != null
                        && applicationInfo.metaData.containsKey("firebase_messaging_notification_delegation_enabled")
                    ) {
                        applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                    } else {
                        true
                    }
                } else {
                    true
                }
            } catch (e: PackageManager.NameNotFoundException) {
                true
            }
            val isAtLeast10 = Build.VERSION.SDK_INT >= 29
            if (!isAtLeast10) {
                TaskResults.completed(null)
            } else {
                val completionSource = TaskCompletion()
                sequentialExecutor.execute(androidx.work.impl.q(context, enabledFromManifest, completionSource))
            }
        }

        /**
         * Makes the holder's image view visible before starting the load, so the image appears
         * even if the view was hidden before. The request for url applies PreviewTransformation
         * and targets the same view.
         */
        @JvmStatic
        fun loadPreviewImage(holder: PreviewHolder, url: String) {
            holder.imageView().visibility = View.VISIBLE
            com.bumptech.glide.b_2.f(holder.imageView())
                .n(url)
                .D(PreviewTransformation(), true)
                .K(holder.imageView())
        }

        /**
         * Looks up a key template by name. The registry map is read while holding the lock on
         * KeyTemplateRegistry's class, and a name with no entry throws GeneralSecurityException
         * with the name appended to the message.
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun getKeyTemplate(
            typeUrl: String
        ): KeyTemplate {
            val templates = synchronized(KeyTemplateRegistry::class.java) {
                Collections.unmodifiableMap(KeyTemplateRegistry.keyTemplates)
            }
            val template = templates[typeUrl]
                ?: throw GeneralSecurityException(StringBuilderAppender.concat("cannot find key template: ", typeUrl))
            return template
        }

        /**
         * Scans the toolbar's children in order and returns the first TextView whose text matches
         * by TextUtils.equals, which compares character content and treats two nulls as equal. It
         * returns null when no child matches or the toolbar has no children.
         */
        @JvmStatic
        fun findToolbarTextView(
            toolbar: androidx.appcompat.widget.Toolbar,
            text: CharSequence
        ): TextView? {
            var index = 0
            val toolbar_this = toolbar
            val text_param = text
            while (true) {
                if (index >= toolbar_this.childCount) {
                    return null
                }
                val view = toolbar_this.getChildAt(index)
                if (view is TextView) {
                    if (TextUtils.equals(view.text, text_param)) {
                        return view
                    }
                }
                index += 1
            }
        }

        /**
         * Lists this app's running processes by keeping ActivityManager entries whose uid equals
         * the app's uid. Each becomes a com.google.firebase.sessions.q built from its pid,
         * importance, process name and a flag that is true only when the name equals
         * applicationInfo.processName. A missing ActivityManager or a null process list yields an
         * empty list, and null entries are dropped before filtering.
         */
        @JvmStatic
        fun getProcessInfoList(context: Context): ArrayList<com.google.firebase.sessions.q> {
            val appUid: Int = context.applicationInfo.uid
            val processName: String? = context.applicationInfo.processName

            val activityManager = context.getSystemService("activity")
                    as? android.app.ActivityManager?
            val runningApps =
                (activityManager?.runningAppProcesses
                    ?: emptyList()).filterNotNull()
            val appProcesses = ArrayList<ActivityManager.RunningAppProcessInfo>()

            for (o in runningApps) {
                val info = o
                if (info.uid == appUid) {
                    appProcesses.add(o)
                }
            }

            val expectedSize = appProcesses.size

            val processInfoList = ArrayList<com.google.firebase.sessions.q>(expectedSize)

            for (item in appProcesses) {
                val info = item
                val processInfo = com.google.firebase.sessions.q(
                    info.pid, info.importance, info.processName,
                    info.processName == processName
                )
                processInfoList.add(processInfo)
            }

            return processInfoList
        }

        /**
         * Plays all animators together and inserts an empty ValueAnimator at index 0 whose
         * duration is the latest end time, meaning duration plus start delay. Example: a 300 ms
         * animator delayed by 100 and a 350 ms animator with no delay give a 400 ms spacer. The
         * caller's list is changed in place, so a list reused for another call already holds the
         * first spacer.
         */
        @JvmStatic
        fun playTogetherWithTotalDuration(set: AnimatorSet, animators: ArrayList<Animator>) {
            var totalDuration = 0L
            for (i in 0 until animators.size) {
                val animator = animators[i]
                val startDelay = animator.startDelay
                totalDuration = Math.max(totalDuration, animator.duration + startDelay)
            }
            // A no-op animator keeps the set running until the latest child animation ends.
            val spacer: Animator = ValueAnimator.ofInt(0, 0)
            spacer.duration = totalDuration
            animators.add(0, spacer)
            set.playTogether(animators)
        }

        /**
         * Shifts the 16-byte value left by one bit as a big-endian 128-bit number, and XORs 0x87
         * into the last byte when the bit shifted out of byte 0 was 1. Any other input size throws
         * IllegalArgumentException; a new array is returned and the input is untouched. Example:
         * byte 0 = 0x80 with the rest 0 gives fifteen zero bytes then 0x87; byte 15 = 0x01 with
         * the rest 0 gives byte 15 = 0x02.
         */
        @JvmStatic
        fun doubleGfBlock(gfBlock: ByteArray): ByteArray? {
            if (gfBlock.size != 16) {
                throw IllegalArgumentException("value must be a block.")
            }

            val result = ByteArray(16)

            for (i in 0..15) {
                // Bytes are signed, so toInt sign-extends; the 0xfe mask keeps only the shifted
                // low byte and clears bit 0 for the incoming carry.
                val shiftedBit = gfBlock[i].toInt() shl 1
                result[i] = (shiftedBit and 0xfe).toByte()
                if (i < 15) {
                    // Carries the top bit of the next byte into bit 0: shr 7 of the sign-extended
                    // value is -1 or 0, and the mask with 1 reduces that to 1 or 0.
                    result[i] = (result[i].toInt() or (gfBlock[i + 1].toInt() shr 7 and 1)).toByte()
                }
            }

            val byteIndex = 15 // Index of the rightmost byte
            // shr 7 of the sign-extended byte is all ones or zero, which is why a single and with
            // 0x87 selects the value without a branch.
            var reducedBit = (gfBlock[0].toInt() shr 7 and 0x87) // 0x87 when the input's top bit is set, else 0
            result[byteIndex] = (result[byteIndex].toInt() xor reducedBit).toByte() // XOR with the rightmost byte

            return result
        }

        /**
         * Multiplies by a constant, rotates left by 15 bits and multiplies by a second constant.
         * Int multiplication wraps silently on overflow instead of throwing, and zero maps to
         * zero.
         */
        @JvmStatic
        fun murmurHashMix(value: Int): Int {
            return Integer.rotateLeft(value * -862048943, 15) * 461845907
        }

        /**
         * Places an already measured Android view at the node's offset. The offset from
         * layoutNode.n0.b goes through s_2.n, each coordinate is rounded with Rounding.round, and
         * the view keeps its measured size. Example: a 100 by 50 view at rounded offset (11, 3) is
         * laid out with left 11, top 3, right 111 and bottom 53. Until the view is measured,
         * measuredWidth and measuredHeight are 0.
         */
        @JvmStatic
        fun layoutViewAtNodeBounds(view: c_2, layoutNode: d0_2) {
            val offset = androidx.compose.ui.layout.s_2.n(layoutNode.n0.b)
            val intX = Rounding.round(OffsetMath.x(offset))
            val intY = Rounding.round(OffsetMath.y(offset))
            view.layout(intX, intY, view.measuredWidth + intX, view.measuredHeight + intY)
        }

        /**
         * Created once when the companion object initializes, and shared through a static field by
         * every caller.
         */
        @JvmField
        val sharedHelper: d_2 = d_2()

        @JvmField
        val interopHelper: IndexedCallback = IndexedCallback(2)

        /**
         * Returns an array with capacity null slots; zero gives an empty array. A negative
         * capacity throws IllegalArgumentException before any allocation, instead of the
         * NegativeArraySizeException the array constructor would raise.
         */
        @JvmStatic
        fun createObjectArray(capacity: Int): Array<Any?> {
            if (capacity < 0) {
                throw IllegalArgumentException("capacity must be non-negative.")
            }

            return Array<Any?>(capacity) { null }
        }

        /**
         * Clears slots from start inclusive to endExclusive exclusive, and changes nothing when
         * start is not below endExclusive. An index past the array throws
         * ArrayIndexOutOfBoundsException after the earlier slots have already been cleared.
         */
        @JvmStatic
        fun Array<Any?>.fillWithNulls(start: Int, endExclusive: Int) {
            for (i in start until endExclusive) {
                this[i] = null
            }
        }

        /**
         * Stores value under the single key "value", replacing whatever was there. Double and Long
         * keep their types, while every other type, Int and Float included, is stored as its
         * toString text, so 5 becomes "5".
         */
        @JvmStatic
        fun putValue(bundle: Bundle, value: Any) {
            when (value) {
                is Double -> bundle.putDouble("value", value)
                is Long -> bundle.putLong("value", value.toLong())
                else -> bundle.putString("value", value.toString())
            }
        }

        /**
         * Reads key from the nested "map_state" bundle, or returns null when that bundle is
         * absent. The class loader is set on both the outer and the nested bundle before reading,
         * so Parcelable classes stored there can be unmarshalled.
         */
        @JvmStatic
        fun getMapParcelable(bundle: Bundle, key: String): Parcelable? {
            val classLoader = BaseEncoder::class.java.classLoader
            Assertions.checkNotNull(classLoader)
            bundle.classLoader = classLoader
            val mapState = bundle.getBundle("map_state")
            if (mapState == null) {
                return null
            } else {
                mapState.classLoader = classLoader
                return mapState.getParcelable(key)
            }
        }

        /**
         * Returns the Manhattan distance from the rect's centre to point, converting both numbers
         * to Float. Rect.centerX and centerY are integer midpoints, so for rect (0, 0, 10, 20) the
         * centre is (5, 10), and point (8, 4) gives 3 + 6 = 9.
         */
        @JvmStatic
        fun Rect.distanceToCenter(point: Pair<Number, Number>):
                Float {

            return abs(centerX() - point.first.toFloat()) +
                    abs(centerY() - point.second.toFloat())
        }

        /**
         * Adds value under key to the nested "map_state" bundle, creating that bundle when it is
         * absent and keeping its other entries. The nested bundle is put back on every call, which
         * is what attaches a newly created one to the outer bundle.
         */
        @JvmStatic
        fun putMapParcelable(bundle: Bundle, key: String, value: Parcelable) {
            val classLoader = BaseEncoder::class.java.classLoader
            Assertions.checkNotNull(classLoader)
            bundle.classLoader = classLoader
            var mapState = bundle.getBundle("map_state")
            if (mapState == null) {
                mapState = Bundle()
            }
            mapState.classLoader = classLoader
            mapState.putParcelable(key, value)
            bundle.putBundle("map_state", mapState)
        }

        /**
         * Accepts a range only when 0 <= start <= end <= size, and otherwise throws
         * IndexOutOfBoundsException. The message reports the first problem found: start outside
         * 0..size, then end outside 0..size, then end before start. With size 10, start 5 and end
         * 3 pass both bound checks and get the third message. A non-negative start with a negative
         * size makes describePositionError throw IllegalArgumentException instead.
         */
        @JvmStatic
        fun checkStartEndRange(start: Int, end: Int, size: Int) {
            if (start < 0 || end > size || start > end) {
                throw IndexOutOfBoundsException(
                    if (start < 0 || start > size) {
                        describePositionError(start, size, "start index")
                    } else if (end < 0 || end > size) {
                        describePositionError(end, size, "end index")
                    } else {
                        w_2.W(
                            "end index (%s) must not be less than start index (%s)",
                            end, start
                        )
                    }
                )
            }
        }

        /**
         * Checks a position index, which may equal size: for size 3, index 3 passes here but fails
         * checkIndex. On failure the message comes from describeIndexError, which throws
         * IllegalArgumentException instead when the index is non-negative and size is negative.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(describeIndexError(index, size, "index"))
            }
        }

        /**
         * Checks an element index, requiring 0 <= index < size. A negative index always gets the
         * negative-index message, even with a negative size. Otherwise a negative size throws
         * IllegalArgumentException, and any other failure reports that the index must be less than
         * size.
         */
        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                if (index < 0) {
                    throw IndexOutOfBoundsException(
                        com.google.crypto.tink.internal.v_2.J(
                            "%s (%s) must not be negative",
                            "index",
                            index
                        )
                    )
                }
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }

                throw IndexOutOfBoundsException(
                    com.google.crypto.tink.internal.v_2.J(
                        "%s (%s) must be less than size (%s)",
                        "index", index, size
                    )
                )
            }
        }

        /**
         * Renders bytes as escaped text. Quote, apostrophe and backslash get a backslash, the
         * seven control bytes 7 to 13 get letter escapes, and printable ASCII from 32 to 126 is
         * copied. Every other byte becomes a backslash plus three octal digits. The ushr and masks
         * take the digits from the low eight bits, so the signed byte 0xC8 becomes \310 and 0
         * becomes \000.
         */
        @JvmStatic
        fun escapeBytes(input: zzbq): String {
            val result = StringBuilder(input.zzd())

            for (i in 0 until input.zzd()) {
                var byte = input.zza(i).toInt()
                when (byte) {
                    34 -> result.append("\\\"") // "
                    39 -> result.append("\\\'") // '
                    92 -> result.append("\\\\") // \
                    7 -> result.append("\\a") // Alarm
                    8 -> result.append("\\b") // Backspace
                    9 -> result.append("\\t") // Horizontal tab
                    10 -> result.append("\\n") // Newline
                    11 -> result.append("\\v") // Vertical tab
                    12 -> result.append("\\f") // Form feed
                    13 -> result.append("\\r") // Carriage return
                    else -> {
                        if (byte < 32 || byte > 126) { // Non-printable or non-ASCII
                            result.append('\\')
                            result.append('0' + (byte ushr 6 and 3))
                            result.append('0' + (byte ushr 3 and 7))
                            // The last octal digit replaces byte, so the shared append after the
                            // if writes it as a character.
                            byte = 48 + (byte and 7)
                        }
                        result.append(byte.toChar())
                    }
                }
            }

            return result.toString()
        }

        /**
         * Uses the same acceptance rule and message order as checkStartEndRange, but builds its
         * messages through describeIndexError and v_2.J. A non-negative start with a negative size
         * therefore throws IllegalArgumentException from describeIndexError.
         */
        @JvmStatic
        fun checkStartEndRangeAlt(start: Int, end: Int, size: Int) {
            if (start < 0 || end > size || start > end) {
                throw IndexOutOfBoundsException(
                    if (start < 0 || start > size) {
                        describeIndexError(start, size, "start index")
                    } else if (end < 0 || end > size) {
                        describeIndexError(end, size, "end index")
                    } else {
                        com.google.crypto.tink.internal.v_2.J(
                            "end index (%s) must not be less than start index (%s)",
                            end, start
                        )
                    }
                )
            }
        }

        /**
         * Builds the message for an index already known to be out of range. A negative index is
         * reported as negative, otherwise a negative size throws IllegalArgumentException, and
         * otherwise the index is reported as greater than size. It never checks that index really
         * exceeds size, so it belongs after a bounds test has already failed.
         */
        @JvmStatic
        fun describeIndexError(index: Int, size: Int, desc: String): String? {
            return if (index < 0) {
                com.google.crypto.tink.internal.v_2.J("%s (%s) must not be negative", desc, index)
            } else if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            } else {
                com.google.crypto.tink.internal.v_2.J(
                    "%s (%s) must not be greater than size (%s)",
                    desc, index, size
                )
            }
        }

        /**
         * Uses the same rule and message order as checkIndex, 0 <= index < size, with messages
         * built by w_2.W instead of v_2.J.
         */
        @JvmStatic
        fun requireValidIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                if (index < 0) {
                    throw IndexOutOfBoundsException(
                        w_2.W(
                            "%s (%s) must not be negative",
                            "index",
                            index
                        )
                    )
                }
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }

                throw IndexOutOfBoundsException(
                    w_2.W(
                        "%s (%s) must be less than size (%s)",
                        *arrayOf("index", index, size)
                    )
                )
            }
        }

        /**
         * Has the same three cases as describeIndexError but formats its messages through w_2.W;
         * checkStartEndRange takes its bound messages from here.
         */
        @JvmStatic
        fun describePositionError(index: Int, size: Int, desc: String): String? {
            if (index < 0) {
                return w_2.W("%s (%s) must not be negative", desc, index)
            } else if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            } else { // index > size
                return w_2.W(
                    "%s (%s) must not be greater than size (%s)",
                    desc, index, size
                )
            }
        }

        /**
         * Maps each of the nine primitive Class objects, void included, to its boxed class, for
         * example int to java.lang.Integer and void to java.lang.Void. Any other class, including
         * one that is already a wrapper, is returned unchanged.
         */
        @JvmStatic
        fun toWrapperClass(javaPrimitiveType: Class<*>): Class<*>? {
            var cls: Class<*>? = javaPrimitiveType
            if (cls == Int::class.javaPrimitiveType) {
                cls = Int::class.javaObjectType
            } else {
                if (cls == Float::class.javaPrimitiveType) {
                    cls = Float::class.javaObjectType
                } else {
                    if (cls == Byte::class.javaPrimitiveType) {
                        cls = Byte::class.javaObjectType
                    } else {
                        if (cls == Double::class.javaPrimitiveType) {
                            cls = Double::class.javaObjectType
                        } else {
                            if (cls == Long::class.javaPrimitiveType) {
                                cls = Long::class.javaObjectType
                            } else {
                                if (cls == Char::class.javaPrimitiveType) {
                                    cls = Char::class.javaObjectType
                                } else {
                                    if (cls == Boolean::class.javaPrimitiveType) {
                                        cls = Boolean::class.javaObjectType
                                    } else {
                                        if (cls == Short::class.javaPrimitiveType) {
                                            cls = Short::class.javaObjectType
                                        } else {
                                            if (cls == Void::class.javaPrimitiveType) {
                                                cls = Void::class.java
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return cls
        }
    }

    /**
     * Every element helper below calls this hook first, with the element's descriptor and index,
     * before the value itself is encoded.
     */
    abstract fun encodeElement(descriptor: SerialDescriptor, index: Int)

    /**
     * Announces the element, then returns the encoder that encodeInline gives for
     * descriptor.h(index); the caller writes the inline value through that returned encoder.
     */
    fun encodeInlineElement(descriptor: f1_2, index: Int): Encoder {
        encodeElement(descriptor, index)
        return encodeInline(descriptor.h(index))
    }

    /**
     * Parameter order differs from the other element helpers: index and value come before
     * descriptor, so positional callers must follow this order.
     */
    fun encodeIntElement(index: Int, value: Int, descriptor: SerialDescriptor) {
        encodeElement(descriptor, index)
        encodeInt(value)
    }

    fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
        encodeElement(descriptor, index)
        encodeLong(value)
    }

    fun <T> encodeSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: g_2<T>, value: T) {
        encodeElement(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
        encodeElement(descriptor, index)
        encodeString(value)
    }

    abstract override fun <T> encodeSerializableValue(serializer: g_2<T>, value: T)

    abstract override fun encodeDouble(value: Double)

    abstract override fun encodeShort(value: Short)

    abstract override fun encodeByte(value: Byte)

    abstract override fun encodeBoolean(value: Boolean)

    abstract override fun encodeFloat(value: Float)

    abstract override fun encodeChar(value: Char)

    /**
     * A no-op here, so unless a subclass overrides it, a present nullable value is written exactly
     * like a non-null one.
     */
    override fun encodeNotNullMark() {}

    /**
     * After announcing the element, the value goes to encodeSerializableValue whenever it is
     * non-null or the serializer's descriptor accepts null. Only a null value with a non-nullable
     * serializer is routed to encodeNull. The unchecked cast lets the serializer receive a T?
     * value.
     */
    override fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: KSerializer<T>,
        value: T?
    ) {
        encodeElement(descriptor, index)
        if (serializer.descriptor.isNullable || value != null) {
            @Suppress("UNCHECKED_CAST")
            encodeSerializableValue(serializer as g_2<T?>, value)
        } else {
            encodeNull()
        }
    }

    abstract override fun encodeInt(value: Int)

    abstract override fun encodeInline(descriptor: SerialDescriptor): Encoder

    /**
     * Delegates to beginStructure with the same descriptor, so both entry points behave the same.
     */
    override fun q(descriptor: SerialDescriptor): ElementEncoder {
        return this.beginStructure(descriptor)
    }

    abstract override fun encodeLong(value: Long)

    abstract override fun encodeString(value: String)

    fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        encodeElement(descriptor, index)
        encodeBoolean(value)
    }

    fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) {
        encodeElement(descriptor, index)
        encodeDouble(value)
    }
}
