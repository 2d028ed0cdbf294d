/*
 * Reads and writes OGHealthDataContent as a JSON object whose only known key is "note", using
 * Moshi's nullable String adapter for the value. fromJson records in a bitmask whether "note"
 * arrived. It then calls the constructor directly if it did, or the defaults-aware constructor if
 * it did not, so the class's declared default for note applies.
 */
package life.ongo.android.app.models.api.health

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OGHealthDataContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OGHealthDataContent>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("note")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "note")
    @Volatile
    private var constructorRef: Constructor<OGHealthDataContent>? = null

    override fun fromJson(reader: JsonReader): OGHealthDataContent {
        // Bit 0 stays set while "note" is absent; reading the key clears it, turning -1 into -2.
        var i = -1
        var note: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside options make selectName return -1; the name and its whole
                    // value are skipped, so extra fields do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    note = nullableStringAdapter.fromJson(reader)
                    i = i and 0x1.inv()
                }
            }
        }
        reader.endObject()
        return when (i) {
            -2 -> OGHealthDataContent(note)
            else -> {
                val constructorRef = this.constructorRef
                    ?: OGHealthDataContent::class.java.getDeclaredConstructor(
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
                // The only other possible mask is -1, which marks note as absent so the
                // constructor uses its declared default instead of the null local.
                constructorRef.newInstance(note, i, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: OGHealthDataContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("note")
        nullableStringAdapter.toJson(writer, value_.note)
        writer.endObject()
    }

    override fun toString(): String {
        // 41 is the exact length of "GeneratedJsonAdapter(OGHealthDataContent)", so the builder
        // never has to grow.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("OGHealthDataContent").append(')')
        }
    }
}
