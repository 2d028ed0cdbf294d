/*
 * Maps OGTrackPreviewResponse to and from a JSON object with optional "result" and
 * "contentPreview" keys, using one nullable OGProgramTrack adapter for both. Writing always emits
 * both keys, with JSON null for null values. Reading clears one mask bit per key seen. Unless both
 * keys were seen, the object is built through Kotlin's default-argument constructor, found by
 * reflection and cached in a volatile field.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import life.ongo.android.app.models.api.session.OGProgramTrack

class OGTrackPreviewResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OGTrackPreviewResponse>() {
  /**
   * selectName returns 0 for "result" and 1 for "contentPreview", matching mask bits 0 and 1
   * cleared below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result", "contentPreview")

  private val nullableOGProgramTrackAdapter: JsonAdapter<OGProgramTrack?>
      = moshi.adapter(OGProgramTrack::class.java, emptySet(), "result")

  @Volatile
  private var constructorRef: Constructor<OGTrackPreviewResponse>? = null

  /**
   * A null value throws; nullSafe() is required to write null.
   */
  override fun toJson(writer: JsonWriter, value: OGTrackPreviewResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    nullableOGProgramTrackAdapter.toJson(writer, value.result)
    writer.name("contentPreview")
    nullableOGProgramTrackAdapter.toJson(writer, value.contentPreview)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): OGTrackPreviewResponse {
    var localConstructorRef = constructorRef
    var result: OGProgramTrack? = null
    var contentPreview: OGProgramTrack? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result = nullableOGProgramTrackAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          contentPreview = nullableOGProgramTrackAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 were both cleared. If only "result" arrived, the mask is
    // 0xfffffffd, and the still-set bit 1 tells the constructor to use contentPreview's declared
    // default.
    if (mask0 == 0xfffffffc.toInt()) {
      return OGTrackPreviewResponse(
        result = result,
        contentPreview = contentPreview
      )
    } else {
      if (localConstructorRef == null) {
        @Suppress("UNCHECKED_CAST")
        localConstructorRef =
            OGTrackPreviewResponse::class.java.getDeclaredConstructor(OGProgramTrack::class.java,
                OGProgramTrack::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        // The cached constructor saves later reads a reflective lookup; a race on first use only
        // repeats the lookup.
        this.constructorRef = localConstructorRef
      }
      // The trailing null fills the DefaultConstructorMarker parameter, which only gives this
      // constructor a distinct signature.
      return localConstructorRef.newInstance(
        result,
        contentPreview,
        mask0,
        null)
    }
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("OGTrackPreviewResponse").append(')') }
}
