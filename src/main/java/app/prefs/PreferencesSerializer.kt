/*
 * Converts a preferences map to and from the DataStore protobuf format. readFrom parses a
 * FileInputStream into a proto map, checks each entry's value case, and stores each typed value
 * under a key built from the entry name. writeTo does the reverse: it wraps each Kotlin value in a
 * proto value message, puts it in a map builder, and writes the built map through a coded output
 * stream. The class also fills a long list of interfaces with stub, identity or throwing methods.
 * Its companion holds many shared instances and static helpers: one filters ints against
 * ALLOWED_VALUES, one sets owners on u1_2 slot values, one reuses a text constrainer, and one
 * builds a text foreground style.
 */
package app.prefs

import a6.a0_2
import a6.n_2
import androidx.compose.foundation.lazy.layout.x_2
import androidx.compose.runtime.j2_2
import androidx.compose.runtime.u1_2
import androidx.compose.runtime.v1_2
import androidx.compose.ui.graphics.a1_2
import androidx.compose.ui.graphics.w0_2
import androidx.compose.ui.text.b0_2
import androidx.compose.ui.text.input.u
import androidx.compose.ui.unit.LayoutDirection
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.`PreferencesProto$Value$ValueCase`
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import androidx.datastore.preferences.protobuf.k0_2
import androidx.datastore.preferences.protobuf.m0_2
import androidx.datastore.preferences.protobuf.w_2
import com.google.android.gms.internal.cast.z4_2
import app.listeners.z_2
import java.io.FileInputStream
import java.io.IOException
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import kotlin.collections.i0_2
import kotlin.collections.s0_2
import kotlin.jvm.internal.Intrinsics

open class PreferencesSerializer() : z_2, n_2, x_2, androidx.compose.foundation.pager.e_2, kotlin.coroutines.h_2, u, androidx.datastore.core.j_2, s2.e_2, com.google.android.exoplayer2.source.hls.i_2, z4_2
{
	constructor(storageManager: kotlin.reflect.jvm.internal.impl.storage.s_2, samWithReceiverResolvers: List<*>) : this()
	{
		// The cast throws ClassCastException when storageManager is not an o_2.
		val lockBasedStorageManager = storageManager as kotlin.reflect.jvm.internal.impl.storage.o_2
		// The created cache is not kept.
		kotlin.reflect.jvm.internal.impl.storage.f_2(lockBasedStorageManager, ConcurrentHashMap<Any, Any>(3, 1.0f, 2))
	}

	companion object
	{
		@JvmField
		var diskCache: coil.disk.k_2? = null

		@JvmField
		val NO_OP = PreferencesSerializer()

		@JvmField
		val EMPTY = PreferencesSerializer()

		// Value read for a slot outside the group's slot range.
		@JvmField
		val EMPTY_SLOT = jc.e_2(17)

		@JvmField
		val IDENTITY = PreferencesSerializer()

		@JvmField
		val DEFAULT = PreferencesSerializer()

		@JvmField
		val NONE = PreferencesSerializer()

		// addIfAllowed only checks whether a value is in this array, so the order of its elements
		// does not change any result.
		@JvmField
		val ALLOWED_VALUES = intArrayOf(8, 13, 11, 2, 0, 1, 7)

		@JvmField
		val STUB = PreferencesSerializer()

		@JvmField
		val DUMMY = PreferencesSerializer()

		@JvmField
		val PLACEHOLDER = PreferencesSerializer()

		@JvmField
		val PASSTHROUGH = PreferencesSerializer()

		@JvmField
		val NULL_OBJECT = PreferencesSerializer()

		@JvmField
		val INERT = PreferencesSerializer()

		@JvmField
		val IDLE = PreferencesSerializer()

		@JvmField
		val BLANK = PreferencesSerializer()

		@JvmField
		val PLAIN = PreferencesSerializer()

		@JvmField
		val BASIC = PreferencesSerializer()

		@JvmField
		val SIMPLE = PreferencesSerializer()

		@JvmField
		val STANDARD = PreferencesSerializer()

		@JvmField
		val TRIVIAL = PreferencesSerializer()

		@JvmField
		val NEUTRAL = PreferencesSerializer()

		@JvmField
		val BARE = PreferencesSerializer()

		@JvmField
		val SILENT = PreferencesSerializer()

		@JvmField
		val SHARED = PreferencesSerializer()

		// Adds the value to the list if it is one of ALLOWED_VALUES and not yet in the list.
		@JvmStatic
		fun addIfAllowed(value: Int, list: ArrayList<Int>)
		{
			// The loop stops at the first match. Example: value 13 matches at index 1 and goes on
			// to the list check, while value 3 leaves foundIndex at -1 and the method returns with
			// the list unchanged.
			var foundIndex = -1
			val allowed = ALLOWED_VALUES
			val count = allowed.size
			var index = 0
			while (true)
			{
				if (index >= count)
				{
					break
				}
				if (allowed[index] == value)
				{
					foundIndex = index
					break
				}
				++index
			}
			if (foundIndex == -1)
			{
				return
			}
			// Because of this check, a second call with the same allowed value leaves the list
			// unchanged.
			if (!list.contains(value))
			{
				list.add(value)
				return
			}
		}

		// Sets the owner of every recompose scope stored at the given anchors.
		@JvmStatic
		fun setScopeOwners(writer: j2_2, anchors: List<*>, owner: v1_2)
		{
			if (anchors.isNotEmpty())
			{
				val size = anchors.size
				for (index in 0 until size)
				{
					var location = (anchors[index] as androidx.compose.runtime.c_2).a
					// A negative location is shifted by writer.k() before use. For example, -2
					// with k() equal to 10 becomes 8.
					if (location < 0)
					{
						location += writer.k()
					}
					// The range is bounded by the computed start for this location and the end
					// computed for location + 1. Only the first slot of the range is read, and an
					// empty range (start >= end) yields EMPTY_SLOT instead of indexing writer.c.
					val start = writer.F(writer.l(location), writer.b)
					val groups = writer.b
					val end = writer.e(writer.l(location + 1), groups)
					val slot = start
					val slotValue: Any?
					if (!(start <= slot && slot < end))
					{
						slotValue = EMPTY_SLOT
					}
					else
					{
						slotValue = writer.c[writer.f(slot)]
					}
					val scope: u1_2?
					if (slotValue is u1_2)
					{
						scope = slotValue
					}
					else
					{
						scope = null
					}
					if (scope != null)
					{
						scope.b = owner
					}
				}
			}
		}

		// Returns previous when all four inputs match it. layoutDirection and style are compared
		// by equality, density by its b() value, and fontFamilyResolver by identity. Otherwise the
		// static b_2.h is checked the same way, and only when both miss is a new instance built.
		@JvmStatic
		fun constrainerFor(previous: androidx.compose.foundation.text.modifiers.b_2?, layoutDirection: LayoutDirection, style: b0_2, density: r0.b_2, fontFamilyResolver: androidx.compose.ui.text.font.k_2): androidx.compose.foundation.text.modifiers.b_2
		{
			if (previous != null && layoutDirection == previous.a_3 && style == previous.b && density.b() == previous.c.b() && fontFamilyResolver === previous.d)
			{
				return previous
			}
			val cached = androidx.compose.foundation.text.modifiers.b_2.h
			if (cached != null && layoutDirection == cached.a_3 && style == cached.b && density.b() == cached.c.b() && fontFamilyResolver === cached.d)
			{
				return cached
			}
			val created = androidx.compose.foundation.text.modifiers.b_2(layoutDirection, kotlinx.coroutines.b0_2.M(style, layoutDirection), density, fontFamilyResolver)
			// Storing the new instance in the shared static field lets a later caller with the
			// same inputs reuse it even when its own previous is null.
			androidx.compose.foundation.text.modifiers.b_2.h = created
			return created
		}

		// A null brush gives k_2.a. For an a1_2 brush, alpha scales the color's d() component, and
		// a color equal to s_2.i falls back to k_2.a. For a w0_2 brush, the brush and alpha are
		// kept together, and any other brush type throws.
		@JvmStatic
		fun foregroundStyleOf(alpha: Float, brush: androidx.compose.ui.graphics.o_2?): androidx.compose.ui.text.style.l_2
		{
			var style: androidx.compose.ui.text.style.l_2 = androidx.compose.ui.text.style.k_2.a
			if (brush != null)
			{
				if (brush is a1_2)
				{
					var color = brush.a
					// NaN or alpha of 1 or more keeps the color unchanged. Otherwise, for example,
					// d() of 0.8 with alpha 0.5 becomes 0.4.
					if (!alpha.isNaN() && !(alpha >= 1.0f))
					{
						color = androidx.compose.ui.graphics.s_2.b(color, androidx.compose.ui.graphics.s_2.d(color) * alpha)
					}
					if (color != androidx.compose.ui.graphics.s_2.i)
					{
						style = androidx.compose.ui.text.style.c_2(color)
					}
				}
				else
				{
					if (brush !is w0_2)
					{
						throw NoWhenBranchMatchedException()
					}
					style = androidx.compose.ui.text.style.b_2(brush, alpha)
				}
			}
			return style
		}
	}

	// The overrides below are fixed answers: a returns null, b returns -1, e and j return their
	// offset, c does nothing, g returns false, and d, f and i throw UnsupportedOperationException.
	override fun a(index: Int): Any?
	{
		return null
	}

	override fun b(key: Any): Int
	{
		return -1
	}

	override fun c(menu: j.o_2, allMenusAreClosing: Boolean)
	{
	}

	override fun d(seekMap: a6.x_2)
	{
		throw UnsupportedOperationException()
	}

	override fun e(offset: Int): Int
	{
		return offset
	}

	override fun f()
	{
		throw UnsupportedOperationException()
	}

	override fun g(menu: j.o_2): Boolean
	{
		return false
	}

	override fun h(configuration: s2.d_2): s2.f_2
	{
		// Passes the five configuration fields, a through e, to the f_2 constructor in the same
		// order.
		return androidx.sqlite.db.framework.f_2(configuration.a, configuration.b, configuration.c, configuration.d, configuration.e)
	}

	override fun i(id: Int, type: Int): a0_2
	{
		throw UnsupportedOperationException()
	}

	override fun j(offset: Int): Int
	{
		return offset
	}

	fun readFrom(input: FileInputStream): androidx.datastore.preferences.core.a
	{
		val preferencesProto: androidx.datastore.preferences.f_2
		try
		{
			preferencesProto = androidx.datastore.preferences.f_2.m(input)
		}
		catch (e: InvalidProtocolBufferException)
		{
			// A parse failure is rethrown as CorruptionException, so callers receive DataStore's
			// corruption signal instead of a protobuf exception.
			throw CorruptionException("Unable to parse preferences proto.", e)
		}

		val preferences = androidx.datastore.preferences.core.a(false)
		val pairs = arrayOfNulls<androidx.datastore.preferences.core.e_2>(0)
		val pairsCopy = Arrays.copyOf(pairs, 0)
		preferences.c()
		if (pairsCopy.size > 0)
		{
			throw NullPointerException()
		}
		// Each entry's value case picks which typed getter is read. A null case and VALUE_NOT_SET
		// both end the whole read with CorruptionException, so one bad entry rejects the file.
		val preferencesMap = preferencesProto.k()
		for (entry in preferencesMap.entries)
		{
			val name = entry.key as String
			val value = entry.value as androidx.datastore.preferences.j_2
			val valueCase = value.y()
			if (valueCase == null)
			{
				throw CorruptionException("Value case is null.")
			}

			when (valueCase)
			{
			`PreferencesProto$Value$ValueCase`.VALUE_NOT_SET -> throw CorruptionException("Value not set.")
			// Every branch builds the key from the entry name the same way, so only the value type
			// differs between cases.
			`PreferencesProto$Value$ValueCase`.BOOLEAN -> preferences.d(androidx.compose.material.b_2.h(name, "name", name), value.q())
			`PreferencesProto$Value$ValueCase`.FLOAT -> preferences.d(androidx.compose.material.b_2.h(name, "name", name), value.t())
			`PreferencesProto$Value$ValueCase`.DOUBLE -> preferences.d(androidx.compose.material.b_2.h(name, "name", name), value.s())
			`PreferencesProto$Value$ValueCase`.INTEGER -> preferences.d(androidx.compose.material.b_2.h(name, "name", name), value.u())
			`PreferencesProto$Value$ValueCase`.LONG -> preferences.d(androidx.compose.material.b_2.h(name, "name", name), value.v())
			`PreferencesProto$Value$ValueCase`.STRING -> preferences.d(androidx.compose.material.b_2.h(name, "name", name), value.w())
			`PreferencesProto$Value$ValueCase`.STRING_SET ->
			{
				val key = androidx.compose.material.b_2.h(name, "name", name)
				val strings = value.x().l()
				// The string list from the proto is turned into a set by i0_2.u0 before being
				// stored.
				val stringSet = i0_2.u0(strings)
				preferences.d(key, stringSet)
			}
			}
		}

		// The result is a new instance built over the map returned by s0_2.l, with flag true,
		// whereas the working instance was created with false.
		return androidx.datastore.preferences.core.a(s0_2.l(preferences.a()), true)
	}

	@Throws(IOException::class)
	fun writeTo(preferences: Any, output: androidx.datastore.core.o_2): Unit
	{
		// The cast throws ClassCastException when preferences is not an f_2.
		val preferencesMap = (preferences as androidx.datastore.preferences.core.f_2).a()
		val mapBuilder: k0_2 = androidx.datastore.preferences.f_2.l()
		for (entry in preferencesMap.entries)
		{
			val name = (entry.key as androidx.datastore.preferences.core.d_2).a
			val value = entry.value
			val message: m0_2
			// Types are checked in the order Boolean, Float, Double, Int, Long, String, then Set.
			// Each branch makes a fresh value builder, calls d() on it, sets one field, and builds
			// the message.
			if (value is Boolean)
			{
				val builder: k0_2 = androidx.datastore.preferences.j_2.z()
				builder.d()
				androidx.datastore.preferences.j_2.n(builder.d as androidx.datastore.preferences.j_2, value)
				message = builder.b()
			}
			else if (value is Float)
			{
				val builder: k0_2 = androidx.datastore.preferences.j_2.z()
				builder.d()
				androidx.datastore.preferences.j_2.o(builder.d as androidx.datastore.preferences.j_2, value.toFloat())
				message = builder.b()
			}
			else if (value is Double)
			{
				val builder: k0_2 = androidx.datastore.preferences.j_2.z()
				builder.d()
				androidx.datastore.preferences.j_2.l(builder.d as androidx.datastore.preferences.j_2, value.toDouble())
				message = builder.b()
			}
			else if (value is Int)
			{
				val builder: k0_2 = androidx.datastore.preferences.j_2.z()
				builder.d()
				androidx.datastore.preferences.j_2.p(builder.d as androidx.datastore.preferences.j_2, value.toInt())
				message = builder.b()
			}
			else if (value is Long)
			{
				val builder: k0_2 = androidx.datastore.preferences.j_2.z()
				builder.d()
				androidx.datastore.preferences.j_2.i(builder.d as androidx.datastore.preferences.j_2, value.toLong())
				message = builder.b()
			}
			else if (value is String)
			{
				val builder: k0_2 = androidx.datastore.preferences.j_2.z()
				builder.d()
				androidx.datastore.preferences.j_2.j(builder.d as androidx.datastore.preferences.j_2, value)
				message = builder.b()
			}
			else
			{
				if (value !is Set<*>)
				{
					// Any other type throws IllegalStateException naming its class. A null value
					// throws NullPointerException at the !! instead.
					throw IllegalStateException(Intrinsics.i(value!!.javaClass.name, "PreferencesSerializer does not support type: "))
				}
				val builder: k0_2 = androidx.datastore.preferences.j_2.z()
				val setBuilder = androidx.datastore.preferences.h_2.m()
				// Set elements are passed on as an Iterable without any check of their element
				// type here.
				val strings = value as Iterable<*>
				setBuilder.d()
				androidx.datastore.preferences.h_2.j(setBuilder.d as androidx.datastore.preferences.h_2, strings)
				builder.d()
				androidx.datastore.preferences.j_2.k(builder.d as androidx.datastore.preferences.j_2, setBuilder)
				message = builder.b()
			}
			val protoValue = message as androidx.datastore.preferences.j_2
			mapBuilder.d()
			// The value is stored in the map builder under the key's name string from d_2.a.
			androidx.datastore.preferences.f_2.j(mapBuilder.d as androidx.datastore.preferences.f_2).put(name, protoValue)
		}

		val preferenceMap: m0_2 = mapBuilder.b() as androidx.datastore.preferences.f_2
		val serializedSize = preferenceMap.d()
		// The buffer is the serialized size capped at 4096 bytes. For example, 100 bytes gives a
		// 100-byte buffer and 10000 bytes gives 4096.
		val bufferSize = if (serializedSize > 4096) 4096 else serializedSize
		val codedOutput = w_2(output, bufferSize)
		preferenceMap.h(codedOutput)
		// Write out whatever is still buffered.
		if (codedOutput.f > 0)
		{
			codedOutput.Y()
		}
		return Unit
	}
}
