/*
 * Maps ResourceFileSignedData to and from a flat JSON object of seven string-or-null values, using
 * one nullable String adapter for all of them. No key is required: a missing key and an explicit
 * null both leave the property null. toJson passes every property to the writer, so whether null
 * entries appear depends on the writer's null setting.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class ResourceFileSignedDataJsonAdapter(moshi: Moshi) : JsonAdapter<ResourceFileSignedData>() {

    /**
     * These names use the wire spelling, including the capitalized and hyphenated keys. Their
     * order must match branches 0 to 6 in fromJson.
     */
    private val options: Options = Options.of(
        "AWSAccessKeyId",
        "Content-Type",
        "Expires",
        "key",
        "filename",
        "policy",
        "signature")

    /**
     * One adapter serves all seven properties because each is a String?. The field name passed
     * belongs only to the first property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "awsAccessKeyId")

    override fun fromJson(reader: JsonReader): ResourceFileSignedData {
        var awsAccessKeyId: String? = null
        var ContentType: String? = null
        var expires: String? = null
        var key: String? = null
        var filename: String? = null
        var policy: String? = null
        var signature: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so a JSON null stores null just as an absent key
                // does, and callers cannot tell the two apart.
                0 -> awsAccessKeyId = nullableStringAdapter.fromJson(reader)
                1 -> ContentType = nullableStringAdapter.fromJson(reader)
                2 -> expires = nullableStringAdapter.fromJson(reader)
                3 -> key = nullableStringAdapter.fromJson(reader)
                4 -> filename = nullableStringAdapter.fromJson(reader)
                5 -> policy = nullableStringAdapter.fromJson(reader)
                6 -> signature = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Construction cannot fail for lack of data. For example, {"key":"a"} yields key = "a" and
        // the other six properties null.
        return ResourceFileSignedData(
            awsAccessKeyId = awsAccessKeyId,
            contentType = ContentType,
            expires = expires,
            key = key,
            filename = filename,
            policy = policy,
            signature = signature
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResourceFileSignedData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AWSAccessKeyId")
        nullableStringAdapter.toJson(writer, value_.awsAccessKeyId)
        writer.name("Content-Type")
        nullableStringAdapter.toJson(writer, value_.contentType)
        writer.name("Expires")
        nullableStringAdapter.toJson(writer, value_.expires)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("filename")
        nullableStringAdapter.toJson(writer, value_.filename)
        writer.name("policy")
        nullableStringAdapter.toJson(writer, value_.policy)
        writer.name("signature")
        nullableStringAdapter.toJson(writer, value_.signature)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ResourceFileSignedData").append(')')
    }
}
