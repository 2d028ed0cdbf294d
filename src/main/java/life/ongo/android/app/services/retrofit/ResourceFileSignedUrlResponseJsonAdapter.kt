/*
 * Parses and writes ResourceFileSignedUrlResponse as a four-key JSON object. One String adapter
 * serves the three text fields, and the nested signedData object goes to the
 * ResourceFileSignedData adapter that Moshi supplies. fromJson collects values into local
 * nullables in any key order, then constructs the response, so every key must be present and
 * non-null. toJson writes the keys in declaration order.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ResourceFileSignedUrlResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ResourceFileSignedUrlResponse>() {

    /**
     * The position of each name in this list is the index that selectName returns: actionUrl is 0,
     * signedRequest 1, signedData 2 and url 3.
     */
    private val options: Options = Options.of(
        "actionUrl",
        "signedRequest",
        "signedData",
        "url")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "actionUrl")

    /**
     * The nested object is decoded through this adapter, so its own rules apply inside signedData.
     * Inner null fields are accepted, even though signedData itself must not be null.
     */
    private val resourceFileSignedDataAdapter: JsonAdapter<ResourceFileSignedData> =
        moshi.adapter(ResourceFileSignedData::class.java, emptySet(), "signedData")

    override fun fromJson(reader: JsonReader): ResourceFileSignedUrlResponse {
        var actionUrl: String? = null
        var signedRequest: String? = null
        var signedData: ResourceFileSignedData? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> actionUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionUrl", "actionUrl", reader)
                1 -> signedRequest = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signedRequest", "signedRequest", reader)
                2 -> signedData = resourceFileSignedDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signedData", "signedData", reader)
                3 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in parameter order, so if both url and actionUrl are absent, the error
        // names actionUrl.
        return ResourceFileSignedUrlResponse(
            actionUrl = actionUrl ?: throw Util.missingProperty("actionUrl", "actionUrl", reader),
            signedRequest = signedRequest ?: throw Util.missingProperty("signedRequest", "signedRequest", reader),
            signedData = signedData ?: throw Util.missingProperty("signedData", "signedData", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResourceFileSignedUrlResponse?) {
        // Writing a null response throws rather than emitting a JSON null, so callers that need
        // nulls must use the null-safe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actionUrl")
        stringAdapter.toJson(writer, value_.actionUrl)
        writer.name("signedRequest")
        stringAdapter.toJson(writer, value_.signedRequest)
        writer.name("signedData")
        resourceFileSignedDataAdapter.toJson(writer, value_.signedData)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("ResourceFileSignedUrlResponse").append(')')
    }
}
