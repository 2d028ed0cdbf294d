/*
 * Groups a stateless class that implements many interfaces with shared static helpers. Its
 * overrides return fixed values, throw, or pass work to their argument. The companion holds preset
 * instances and preset f_2, e_2 and d_2 values. The helpers stand alone: h reads a system property
 * through reflection and caches the lookup in u.j1 and u.k1, i removes an element from the
 * persistent ordered set held in w1_2.x inside a retry loop, j widens a packed text range with two
 * layout lookups, and k checks bytes against UTF-8 rules.
 */
package com.google.common.reflect

import android.support.v4.media.session.f0_2
import androidx.compose.foundation.lazy.layout.y_2
import androidx.compose.runtime.w1_2
import androidx.compose.ui.platform.u
import androidx.compose.ui.text.a0_2
import androidx.core.widget.NestedScrollView
import com.google.android.gms.internal.cast.b5_2
import com.google.android.gms.internal.cast.y4_2
import com.google.android.gms.internal.cast.z4_2
import defaults.DefaultProvider
import java.lang.reflect.Method
import orderedset.Links
import orderedset.OrderedSet
import sequence.IndexedSequence
import trie.TrieMap

/**
 * Has no fields, and each secondary constructor delegates to the no-argument one and ignores its
 * arguments, so every instance behaves the same and instances differ only by identity.
 */
class r_2() : DefaultProvider, androidx.compose.foundation.text2.input.g_2,
    androidx.compose.foundation.text2.input.l_2, androidx.compose.ui.modifier.h_2, IndexedSequence,
    kotlin.coroutines.h_2, coil.network.e_2, coil.request.d_2, com.google.android.gms.internal.cast.x_2,
    z4_2, y4_2, b5_2 {

    constructor(i: Int) : this()

    constructor(
        gridState: androidx.compose.foundation.lazy.staggeredgrid.m_2?,
        flag: Boolean,
        spanProvider: androidx.compose.foundation.lazy.staggeredgrid.f_2?,
        layout: y_2?
    ) : this()

    constructor(o: Any?) : this()

    /**
     * a() always throws IllegalStateException, and b() and d() always throw
     * IndexOutOfBoundsException, while c() returns 0 and f() returns true.
     */
    override fun a(): Any? = throw IllegalStateException()

    override fun b(): Long = throw IndexOutOfBoundsException()

    override fun c(): Int = 0

    override fun d(): Long = throw IndexOutOfBoundsException()

    /**
     * Reads nothing from this object: the result is whatever local.a returns, computed anew on
     * each call.
     */
    override fun e(local: androidx.compose.ui.modifier.i_2<*>): Any? = local.a.invoke()

    override fun f(): Boolean = true

    override fun g(view: NestedScrollView) {}

    override fun shutdown() {}

    companion object {
        /**
         * Each entry is a separate instance created once with the companion; since instances carry
         * no state, code comparing them with === depends on which field it holds.
         */
        @JvmField val c = r_2()
        @JvmField val d = r_2()
        @JvmField val f = r_2()
        @JvmField val g = r_2()
        /**
         * Preset f_2 values built from coordinate pairs taken from -1, 0 and 1, then e_2 and d_2
         * values for -1, 0 and 1, created once and shared by every reader.
         */
        @JvmField val p = androidx.compose.ui.f_2(-1.0f, -1.0f)
        @JvmField val v = androidx.compose.ui.f_2(0.0f, -1.0f)
        @JvmField val w = androidx.compose.ui.f_2(-1.0f, 0.0f)
        @JvmField val x = androidx.compose.ui.f_2(0.0f, 0.0f)
        @JvmField val y = androidx.compose.ui.f_2(1.0f, 0.0f)
        @JvmField val z = androidx.compose.ui.f_2(-1.0f, 1.0f)
        @JvmField val X = androidx.compose.ui.f_2(0.0f, 1.0f)
        @JvmField val Y = androidx.compose.ui.f_2(1.0f, 1.0f)
        @JvmField val Z = androidx.compose.ui.e_2(-1.0f)
        @JvmField val b0 = androidx.compose.ui.e_2(0.0f)
        @JvmField val c0 = androidx.compose.ui.e_2(1.0f)
        @JvmField val d0 = androidx.compose.ui.d_2(-1.0f)
        @JvmField val e0 = androidx.compose.ui.d_2(0.0f)
        @JvmField val f0 = androidx.compose.ui.d_2(1.0f)
        @JvmField val g0 = r_2()
        @JvmField val h0 = r_2()
        @JvmField val i0 = r_2()
        @JvmField val j0 = r_2()
        @JvmField val k0 = r_2()
        @JvmField val l0 = r_2()
        @JvmField val m0 = r_2()
        @JvmField val n0 = r_2()
        @JvmField val o0 = r_2()
        @JvmField val p0 = r_2()
        @JvmField val q0 = r_2()
        @JvmField val r0 = r_2()
        @JvmField val s0 = r_2()
        @JvmField val t0 = r_2()

        /** Reads the "debug.layout" system property through reflection; false when unavailable. */
        @JvmStatic
        fun h(): Boolean {
            // Starts as false, so a missing class, a missing method, a non-Boolean result or any
            // thrown exception all yield false.
            var enabled = false
            try {
                // The Class and Method are looked up once and cached in u.j1 and u.k1, and later
                // calls skip the reflective lookup.
                if (u.j1 == null) {
                    val systemProperties = Class.forName("android.os.SystemProperties")
                    u.j1 = systemProperties
                    u.k1 = systemProperties.getDeclaredMethod("getBoolean", String::class.java, Boolean::class.java)
                }
                val getBoolean: Method? = u.k1
                // getBoolean is static, so null is passed as the receiver, and false is the
                // default handed to the property lookup.
                val result = getBoolean?.invoke(null, "debug.layout", false)
                val flag = result as? Boolean
                if (flag != null) {
                    enabled = flag
                }
            } catch (e: Exception) {
            }
            return enabled
        }

        /** Removes [info] from the ordered set held by the shared state flow, relinking its neighbours. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun i(info: f0_2?) {
            var value: Any?
            var set: OrderedSet<Any?>
            // Builds a new set from a snapshot of the flow's value, and the loop reruns the whole
            // removal on a fresh read whenever stateFlow.i(value, set) returns false.
            do {
                val stateFlow = w1_2.x
                value = stateFlow.value
                set = value as OrderedSet<Any?>
                var map = set.hashMap as TrieMap<Any?, Links>
                // No links means info is absent; set then stays the same object as value, and the
                // identity check below returns without publishing.
                val links = map[info] as Links?
                if (links != null) {
                    val hash = info?.hashCode() ?: 0
                    val node = map.node
                    // A null element hashes to 0. The trie returns the same node when nothing was
                    // removed and null when the last entry went.
                    val newNode = node.remove(hash, 0, info)
                    if (node !== newNode) {
                        map = if (newNode == null) {
                            TrieMap.EMPTY as TrieMap<Any?, Links>
                        } else {
                            TrieMap(newNode, map.size - 1)
                        }
                    }
                    // endOfChain marks a missing neighbour, so a previous or next equal to it
                    // means info was the first or last element.
                    val endOfChain = okhttp3.internal.cache.c_2.g
                    var previous = links.previous
                    val next = links.next
                    // Each neighbour is relinked to skip info: removing B from A, B, C gives A the
                    // next element C and gives C the previous element A.
                    if (previous !== endOfChain) {
                        val previousLinks = map[previous]!! as Links
                        map = map.put(previous, Links(previousLinks.previous, next))
                    }
                    if (next !== endOfChain) {
                        val nextLinks = map[next]!! as Links
                        map = map.put(next, Links(previous, nextLinks.next))
                    }
                    // If info was first, next becomes the new first. previous is then reused as
                    // the new last: it keeps the predecessor only when info was last, otherwise it
                    // takes the set's current last. Removing A from A, B, C gives first B and last
                    // C.
                    val first = if (previous === endOfChain) next else set.firstElement
                    if (next !== endOfChain) {
                        previous = set.lastElement
                    }
                    set = OrderedSet(first, previous, map)
                }
                if (value === set) {
                    return
                }
                if (value == null) {
                    value = kotlinx.coroutines.flow.internal.l_2.b
                }
            } while (!stateFlow.i(value, set))
        }

        /** Widens [range] so that both ends cover whole characters of the laid-out text, keeping its direction. */
        @JvmStatic
        fun j(range: Long, layoutCache: androidx.compose.foundation.text2.input.internal.o_2): Long {
            // The high 32 bits of range give the first offset passed to layoutCache.a, and each
            // packed result is read back through a0_2.g and a0_2.f.
            val start = layoutCache.a((range shr 32).toInt(), true)
            // When a0_2.c(range) holds, the second lookup is skipped and the first result is
            // reused.
            val end = if (a0_2.c(range)) {
                start
            } else {
                layoutCache.a(a0_2.d(range), true)
            }
            // The smaller g part and the larger f part of the two lookups give one range that
            // spans both.
            val min = Math.min(a0_2.g(start), a0_2.g(end))
            val max = Math.max(a0_2.f(start), a0_2.f(end))
            // a0_2.h(range) picks the order in which kotlin.reflect.full.a.K receives the two
            // bounds, so the result keeps the orientation of range.
            return if (a0_2.h(range)) {
                kotlin.reflect.full.a.K(max, min)
            } else {
                kotlin.reflect.full.a.K(min, max)
            }
        }

        /** Checks whether the first [limit] bytes of [bytes] are well-formed UTF-8. */
        @JvmStatic
        fun k(bytes: ByteArray, limit: Int): Boolean {
            // Bytes are signed, so ASCII is the non-negative values and every byte of a multi-byte
            // sequence is negative; continuation bytes 0x80 to 0xBF are -128 to -65, which is what
            // every <= -65 test checks.
            var index = 0
            // skip the leading ASCII run
            while (index < limit && bytes[index] >= 0) {
                index++
            }
            while (index < limit) {
                var next = index + 1
                val lead = bytes[index].toInt()
                if (lead >= 0) {
                    index = next
                    continue
                }
                // Leads below -32 are 0x80 to 0xDF, and requiring at least -62 (0xC2) rejects
                // stray continuation bytes and the overlong leads 0xC0 and 0xC1.
                if (lead < -32) {
                    // two-byte sequence
                    if (next >= limit) {
                        return lead == 0
                    }
                    if (lead >= -62) {
                        index = next + 1
                        if (bytes[next] <= -65) {
                            continue
                        }
                    }
                    return false
                }
                // Leads from -32 to -17 (0xE0 to 0xEF) start three-byte sequences, and anything
                // from -16 upward goes to the four-byte branch.
                if (lead < -16) {
                    // three-byte sequence
                    if (next < limit - 1) {
                        val thirdIndex = next + 1
                        val second = bytes[next]
                        // After 0xE0 the second byte must be at least 0xA0 (-96), which rejects
                        // overlong forms, and after 0xED it must stay below 0xA0, which rejects
                        // the surrogate range.
                        if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)) {
                            index = thirdIndex + 1
                            if (bytes[thirdIndex] <= -65) {
                                continue
                            }
                        }
                        return false
                    }
                } else if (next < limit - 2) {
                    // four-byte sequence
                    val thirdIndex = next + 1
                    val second = bytes[next].toInt()
                    if (second <= -65 && (second + 112 + (lead shl 28)) shr 30 == 0) {
                        val fourthIndex = thirdIndex + 1
                        if (bytes[thirdIndex] <= -65) {
                            next = fourthIndex + 1
                            if (bytes[fourthIndex] <= -65) {
                                index = next
                                continue
                            }
                        }
                    }
                    return false
                }
                // the input ends inside a multi-byte sequence
                val last = bytes[next - 1].toInt()
                when (limit - next) {
                    0 -> if (last <= -12) {
                        return last == 0
                    }
                    1 -> {
                        val second = bytes[next]
                        if (last <= -12 && second <= -65) {
                            return (second.toInt() shl 8 xor last) == 0
                        }
                    }
                    2 -> {
                        val second = bytes[next]
                        val third = bytes[next + 1]
                        if (last <= -12 && second <= -65 && third <= -65) {
                            return (third.toInt() shl 16 xor (second.toInt() shl 8 xor last)) == 0
                        }
                    }
                    else -> throw AssertionError()
                }
                return false
            }
            // Reached only when every sequence before limit was complete, so limit 0 gives true.
            return true
        }
    }
}
