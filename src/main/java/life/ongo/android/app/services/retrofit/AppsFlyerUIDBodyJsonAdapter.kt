/*
 * Reads and writes AppsFlyerUIDBody as a JSON object with stringValue and type keys. fromJson
 * collects the known fields, skips unknown keys, and records in a bit mask whether type was read.
 * If type was read, the primary constructor is called directly. If not, the Kotlin
 * default-argument constructor is called reflectively so the "string" default applies. That
 * constructor is looked up once and kept in a volatile field for later calls.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AppsFlyerUIDBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppsFlyerUIDBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("stringValue", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "stringValue")

    @Volatile
    private var constructorRef: Constructor<AppsFlyerUIDBody>? = null

    /**
     * The capacity 38 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 16 for the class name and 1 for ")".
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AppsFlyerUIDBody").append(')')
    }

    public override fun fromJson(reader: JsonReader): AppsFlyerUIDBody {
        var stringValue: String? = null
        var type: String? = null
        // Bit 1 is cleared once "type" was read, so its default is not applied.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws here rather than leaving the field unset.
                0 -> stringValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stringValue", "stringValue",
                        reader)
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with only bit 1 cleared is -3, so this branch runs only when type was present and no
        // default is needed.
        if (mask0 == -3) {
            return AppsFlyerUIDBody(
                stringValue = stringValue ?: throw Util.missingProperty("stringValue", "stringValue", reader),
                type = type as String
            )
        }
        val localConstructor: Constructor<AppsFlyerUIDBody> = this.constructorRef
            ?: AppsFlyerUIDBody::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The Int argument tells the default-argument constructor which parameters to default, and
        // the null fills its marker parameter. With mask0 still -1, the null type is replaced by
        // "string".
        return localConstructor.newInstance(
            stringValue ?: throw Util.missingProperty("stringValue", "stringValue", reader),
            type,
            mask0,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AppsFlyerUIDBody?) {
        // Null values are rejected rather than written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stringValue")
        stringAdapter.toJson(writer, value_.stringValue)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
