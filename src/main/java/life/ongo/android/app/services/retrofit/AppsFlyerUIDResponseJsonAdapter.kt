/*
 * Converts AppsFlyerUIDResponse to and from a JSON object keyed _id, name and stringValue. The two
 * required strings go through a non-null String adapter and stringValue through a nullable one, so
 * JSON null is accepted only for stringValue. Unknown keys are skipped. A missing required key
 * throws only after the whole object has been consumed.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AppsFlyerUIDResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppsFlyerUIDResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "name", "stringValue")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "stringValue")

    /**
     * 42 is the exact result length: 21 characters for the prefix, 20 for "AppsFlyerUIDResponse"
     * and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AppsFlyerUIDResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): AppsFlyerUIDResponse {
        var _id: String? = null
        var name: String? = null
        var stringValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the later value overwrites the earlier one.
                0 -> _id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_id", "_id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // An absent key and an explicit null both leave stringValue null.
                2 -> stringValue = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppsFlyerUIDResponse(
            _id = _id ?: throw Util.missingProperty("_id", "_id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            stringValue = stringValue
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AppsFlyerUIDResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_._id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("stringValue")
        // A null stringValue goes through the nullable adapter, so whether the key appears in the
        // output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.stringValue)
        writer.endObject()
    }
}
