/*
 * Keeps one list and one integer that serve two roles: an ordered list of JSON adapter factories
 * with an insertion cursor, and a set of bit flags with default caption formats for building
 * transport-stream payload readers. addAdapter reflects over an object's class chain to gather its
 * @ToJson and @FromJson methods, checks their signatures and looks for conflicts, then hands one
 * combined factory to add, which inserts at the cursor and advances it. createSampleReader picks a
 * reader by stream type, tests bits of mode, and passes the caption formats from
 * parseClosedCaptions into the video readers. Because add increments mode, inserting factories
 * also changes what hasFlag reports.
 */
package androidx.compose.foundation.lazy.grid

import com.google.android.exoplayer2.u0_2
import com.google.android.exoplayer2.v0_2
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.squareup.moshi.b_2
import com.squareup.moshi.c_2
import com.squareup.moshi.d_2
import extractor.EsInfo
import extractor.ParsableByteArray
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Collections
import jsonutil.Util
import ts.Ac3Reader
import ts.Ac4Reader
import ts.AdtsReader
import ts.DtsReader
import ts.H262Reader
import ts.H263Reader
import ts.H264Reader
import ts.H265Reader
import ts.Id3OrDvbSubtitleReader
import ts.LatmReader
import ts.MpegAudioReader
import ts.PesReader
import ts.SectionReader
import ts.TsPayloadReader
import ts.UserDataReader

class u {
  /**
   * Shared by both roles: add inserts into it, and parseClosedCaptions returns it as the caption
   * formats whenever no caption descriptor replaces them.
   */
  var factories: MutableList<Any?>? = null
  /**
   * Read both as the next insertion position by add and as a bitmask by hasFlag; for example mode
   * 6 (bits 2 and 4) turns off the readers for stream types 15, 17 and 27.
   */
  var mode: Int = 0

  constructor() {
    factories = ArrayList()
    // With 128 only hasFlag(128) or a mask containing 128 is true.
    mode = 128
  }

  /**
   * Any kind other than 2 returns at once, leaving factories null and mode 0; add and
   * hasRemainingFactories then throw on their !! dereference.
   */
  constructor(kind: Int) {
    if (kind != 2) {
      return
    }
    factories = ArrayList()
    mode = 0
  }

  constructor(newMode: Int, newFactories: MutableList<Any?>) {
    // The caller's list is stored by reference, so later add calls mutate that same list.
    mode = newMode
    factories = newFactories
  }

  constructor(routes: ArrayList<Any?>) {
    // Only the list is set; mode keeps its initial 0, so add inserts at the front and every
    // hasFlag check is false.
    factories = routes
  }

  /**
   * Inserts `factory` at position [mode] of [factories], behind the factories added before it.
   */
  fun add(factory: JsonAdapter.Factory?) {
    requireNotNull(factory) { "factory == null" }
    // Post-increment keeps order: adding A then B at cursor 0 gives [A, B, older entries], with
    // both still ahead of whatever sat at the cursor before.
    factories!!.add(mode++, factory)
  }

  /**
   * Collects the @ToJson and @FromJson methods of `adapter` and its superclasses and adds them
   * as one factory.
   */
  fun addAdapter(adapter: Any) {
    val toAdapters = ArrayList<d_2>()
    val fromAdapters = ArrayList<d_2>()
    var type: Class<*>? = adapter.javaClass
    // Walks from the adapter's own class up through its superclasses and stops before Object, so
    // subclass methods are scanned before inherited ones and Object's own methods never are.
    while (type != Any::class.java) {
      for (method in type!!.declaredMethods) {
        if (method.isAnnotationPresent(ToJson::class.java)) {
          method.isAccessible = true
          val returnType = method.genericReturnType
          val parameterTypes = method.genericParameterTypes
          val parameterAnnotations = method.parameterAnnotations
          val toAdapter: d_2
          // Writer form: JsonWriter first, void return, and every parameter from the third on a
          // parameterized JsonAdapter; with exactly two parameters the delegate check passes
          // vacuously, and the value type and its qualifiers come from the second parameter.
          if (parameterTypes.size >= 2 &&
            parameterTypes[0] == JsonWriter::class.java &&
            returnType == Void.TYPE &&
            parameterTypes.allDelegatesFrom(2)
          ) {
            // void toJson(JsonWriter writer, T value, delegates...)
            val qualifierAnnotations = Util.jsonAnnotations(parameterAnnotations[1])
            toAdapter = b_2(parameterTypes[1], qualifierAnnotations, adapter, method, parameterTypes.size, 2, 0)
          } else {
            // Anything else must take one parameter and return a value: toJson(Foo): String
            // passes, while toJson(Foo, Bar) or a void one-parameter method throws.
            if (parameterTypes.size != 1 || returnType == Void.TYPE) {
              throw IllegalArgumentException("Unexpected signature for " + method +
                ".\n@ToJson method signatures may have one of the following structures:\n    <any access modifier> void toJson(JsonWriter writer, T value) throws <any>;\n    <any access modifier> void toJson(JsonWriter writer, T value, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n    <any access modifier> R toJson(T value) throws <any>;\n")
            }
            // R toJson(T value)
            val returnTypeAnnotations = Util.jsonAnnotations(method.annotations)
            val qualifierAnnotations = Util.jsonAnnotations(parameterAnnotations[0])
            val nullable = Util.hasNullable(parameterAnnotations[0])
            toAdapter = c_2(parameterTypes[0], qualifierAnnotations, adapter, method, parameterTypes.size,
              nullable, parameterTypes, returnType, qualifierAnnotations, returnTypeAnnotations, 0)
          }
          // The lookup runs only against entries collected earlier in this call, so a later
          // @ToJson method it matches throws instead of both being kept.
          val conflicting = com.squareup.moshi.e_2.b(toAdapters, toAdapter.a, toAdapter.b)
          if (conflicting != null) {
            throw IllegalArgumentException("Conflicting @ToJson methods:\n    " + conflicting.d + "\n    " + toAdapter.d)
          }
          toAdapters.add(toAdapter)
        }
        if (method.isAnnotationPresent(FromJson::class.java)) {
          method.isAccessible = true
          val returnType = method.genericReturnType
          val returnTypeAnnotations = Util.jsonAnnotations(method.annotations)
          val parameterTypes = method.genericParameterTypes
          val parameterAnnotations = method.parameterAnnotations
          val fromAdapter: d_2
          // Reader form: JsonReader first, non-void return and any further parameters all
          // JsonAdapter delegates; the produced type is taken from the return type, not a
          // parameter.
          if (parameterTypes.size >= 1 &&
            parameterTypes[0] == JsonReader::class.java &&
            returnType != Void.TYPE &&
            parameterTypes.allDelegatesFrom(1)
          ) {
            // R fromJson(JsonReader reader, delegates...)
            fromAdapter = b_2(returnType, returnTypeAnnotations, adapter, method, parameterTypes.size, 1, 1)
          } else {
            // Otherwise exactly one parameter and a non-void return are required, as in
            // fromJson(String): Foo.
            if (parameterTypes.size != 1 || returnType == Void.TYPE) {
              throw IllegalArgumentException("Unexpected signature for " + method +
                ".\n@FromJson method signatures may have one of the following structures:\n    <any access modifier> R fromJson(JsonReader jsonReader) throws <any>;\n    <any access modifier> R fromJson(JsonReader jsonReader, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n    <any access modifier> R fromJson(T value) throws <any>;\n")
            }
            // R fromJson(T value)
            val qualifierAnnotations = Util.jsonAnnotations(parameterAnnotations[0])
            val nullable = Util.hasNullable(parameterAnnotations[0])
            fromAdapter = c_2(returnType, returnTypeAnnotations, adapter, method, parameterTypes.size,
              nullable, parameterTypes, returnType, qualifierAnnotations, returnTypeAnnotations, 1)
          }
          val conflicting = com.squareup.moshi.e_2.b(fromAdapters, fromAdapter.a, fromAdapter.b)
          if (conflicting != null) {
            throw IllegalArgumentException("Conflicting @FromJson methods:\n    " + conflicting.d + "\n    " + fromAdapter.d)
          }
          fromAdapters.add(fromAdapter)
        }
      }
      type = type.superclass
    }
    // An object whose whole class chain has no annotated method is rejected, so nothing is added
    // for it.
    if (toAdapters.isEmpty() && fromAdapters.isEmpty()) {
      throw IllegalArgumentException("Expected at least one @ToJson or @FromJson method on " + adapter.javaClass.name)
    }
    // The combined factory goes through add, so it takes the cursor slot and advances mode like
    // any other factory.
    add(com.squareup.moshi.e_2(toAdapters, fromAdapters))
  }

  /**
   * Returns the payload reader for the elementary stream type `id`, or null when the type is not
   * supported or is switched off by a flag in [mode].
   */
  fun createSampleReader(id: Int, sample: EsInfo): TsPayloadReader? {
    // Unlisted stream types fall to else and give null, as do listed ones whose flag test turns
    // them off; the readers for types 2, 128, 16, 27 and 36 each parse caption formats from the
    // sample first.
    return when (id) {
      2, 128 -> PesReader(H262Reader(UserDataReader(parseClosedCaptions(sample))))
      3, 4 -> PesReader(MpegAudioReader(sample.language as String?))
      // Types 15 and 17 share bit 2, so setting it turns off both readers.
      15 -> if (!hasFlag(2)) PesReader(AdtsReader(false, sample.language as String?)) else null
      16 -> PesReader(H263Reader(UserDataReader(parseClosedCaptions(sample))))
      17 -> if (!hasFlag(2)) PesReader(LatmReader(sample.language as String?)) else null
      21 -> PesReader(Id3OrDvbSubtitleReader())
      // Bit 4 turns off type 27; otherwise bits 1 and 8 are passed to the H264Reader as two
      // boolean arguments.
      27 -> if (!hasFlag(4)) PesReader(H264Reader(androidx.work.impl.model.e_2(parseClosedCaptions(sample)), hasFlag(1), hasFlag(8))) else null
      36 -> PesReader(H265Reader(androidx.work.impl.model.e_2(parseClosedCaptions(sample))))
      89 -> PesReader(Id3OrDvbSubtitleReader(sample.subtitleInfos as List<*>?))
      129, 135 -> PesReader(Ac3Reader(sample.language as String?))
      // The test is reversed here: type 130 gets a reader only when bit 64 is set, while 138
      // always gets one.
      130 -> if (!hasFlag(64)) null else PesReader(DtsReader(sample.language as String?))
      138 -> PesReader(DtsReader(sample.language as String?))
      // Bit 16 turns off the section reader for type 134.
      134 -> if (!hasFlag(16)) SectionReader(com.google.common.reflect.v_2("application/x-scte35")) else null
      172 -> PesReader(Ac4Reader(sample.language as String?))
      257 -> SectionReader(com.google.common.reflect.v_2("application/vnd.dvb.ait"))
      else -> null
    }
  }

  fun parseClosedCaptions(sample: EsInfo): List<Any?>? {
    // Bit 32 skips the descriptor scan entirely and returns factories as stored, even if null.
    val ignoreDescriptors = hasFlag(32)
    var closedCaptionFormats: List<Any?>? = factories
    if (ignoreDescriptors) {
      return closedCaptionFormats
    }

    // A caption service descriptor (tag 134) replaces the default caption formats.
    val seiBuffer = ParsableByteArray(sample.descriptorBytes as ByteArray?)
    // Each descriptor is a tag byte, a length byte and that many body bytes; the loop runs while
    // any byte remains.
    while (seiBuffer.limit - seiBuffer.position > 0) {
      val messageType: Int = seiBuffer.readUnsignedByte()
      val messageLength: Int = seiBuffer.readUnsignedByte()
      // Taken before the body is read so the setPosition at the end of the loop moves to the next
      // descriptor whatever the body parsing consumed, including for tags that are not parsed at
      // all.
      val nextMessage: Int = seiBuffer.position + messageLength
      if (messageType == 134) {
        val list = ArrayList<Any?>()
        // Only the low five bits count the entries: a byte of 0x83 gives 3.
        val ccByteCount: Int = seiBuffer.readUnsignedByte() and 0x1f
        var j = 0
        while (j < ccByteCount) {
          // Each entry consumes six bytes: three of language, a header byte, a flags byte and one
          // skipped byte.
          val language: String = seiBuffer.readString(3)
          val header: Int = seiBuffer.readUnsignedByte()
          // The header's top bit picks the format: 0x85 has it set, giving cea-708 on channel 5
          // (0x85 and 0x3f); 0x05 lacks it, giving cea-608 on channel 1.
          val isCea708: Boolean = (header and 0x80) != 0
          val mime: String
          val channel: Int
          if (isCea708) {
            mime = "application/cea-708"
            channel = header and 0x3f
          } else {
            mime = "application/cea-608"
            channel = 1
          }
          val byte: Byte = seiBuffer.readUnsignedByte().toByte()
          seiBuffer.skipBytes(1)
          val initData: MutableList<ByteArray>?
          if (isCea708) {
            // Bit 0x40 of the flags byte is passed on as a one-byte initialization data entry.
            initData = Collections.singletonList(if ((byte.toInt() and 0x40) != 0) byteArrayOf(1) else byteArrayOf(0))
          } else {
            // cea-608 entries carry no initialization data.
            initData = null
          }
          val format: u0_2 = u0_2().apply {
            k = mime
            c = language
            C = channel
            m = initData
          }
          // Every entry is wrapped and appended, so a descriptor counting 3 entries yields 3
          // caption formats.
          list.add(v0_2(format))
          j++
        }
        // A later caption descriptor in the same bytes replaces an earlier one's list rather than
        // adding to it.
        closedCaptionFormats = list
      }
      seiBuffer.setPosition(nextMessage)
    }
    return closedCaptionFormats
  }

  /** Returns true while [mode] is below the size of [factories]. */
  fun hasRemainingFactories(): Boolean = mode < factories!!.size

  fun hasFlag(flag: Int): Boolean {
    // Tests one bit or several at once: hasFlag(6) is true when mode has bit 2 or bit 4 set.
    return (flag and mode) != 0
  }

  /**
   * True when start equals the array size; a raw JsonAdapter class or any other type that is not
   * parameterized makes it false.
   */
  private fun Array<Type>.allDelegatesFrom(start: Int): Boolean {
    for (i in start until size) {
      val type = this[i]
      if (type !is ParameterizedType || type.rawType != JsonAdapter::class.java) return false
    }
    return true
  }
}
