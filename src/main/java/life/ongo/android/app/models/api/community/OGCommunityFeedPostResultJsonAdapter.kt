/*
 * Converts between JSON objects and OGCommunityFeedPostResult with Moshi. fromJson reads the four
 * keys in whatever order the JSON gives them into nullable locals, then builds the result once the
 * object has ended. toJson writes the same four keys back in a fixed order. The nested post under
 * the "object" key goes through an adapter that Moshi supplies, and the id and type strings share
 * one String adapter.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OGCommunityFeedPostResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OGCommunityFeedPostResult>() {
    /**
     * Position here fixes the when branches in fromJson: "object" is 0, "_id" is 1, "type" is 2
     * and "popularity" is 3, and selectName returns -1 for any other key.
     */
    private val options: Options = JsonReader.Options.of("object", "_id", "type", "popularity")

    /**
     * The "post" argument is the Kotlin property name that Moshi uses in its error messages, not a
     * JSON key.
     */
    private val oGCommunityPostAdapter: JsonAdapter<OGCommunityPost> =
        moshi.adapter(
            OGCommunityPost::class.java,
            emptySet(),
            "post"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "popularity")

    /**
     * The capacity 47 is the exact length of "GeneratedJsonAdapter(OGCommunityFeedPostResult)": 20
     * + 1 + 25 + 1.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter").append('(').append("OGCommunityFeedPostResult").append(')')
    }

    override fun fromJson(reader: JsonReader): OGCommunityFeedPostResult {
        var post: OGCommunityPost? = null
        var id: String? = null
        var type: String? = null
        var popularity: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // JSON do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    post = oGCommunityPostAdapter.fromJson(reader)
                    // An explicit JSON null fails at once with both the Kotlin name and the JSON
                    // key; a key that is absent is caught only after the loop.
                    if (post == null) {
                        throw Util.unexpectedNull("post", "object", reader)
                    }
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "_id", reader)
                    }
                }
                2 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                3 -> {
                    popularity = intAdapter.fromJson(reader)
                    if (popularity == null) {
                        throw Util.unexpectedNull("popularity", "popularity", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Missing keys are detected here, after endObject; for example
        // {"_id":"a","type":"t","popularity":3} throws missingProperty for post.
        return OGCommunityFeedPostResult(
            post = post ?: throw Util.missingProperty("post", "object", reader),
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            popularity = popularity ?: throw Util.missingProperty(
                "popularity",
                "popularity",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: OGCommunityFeedPostResult?) {
        // Null is rejected rather than written as JSON null; to get null output, wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("object")
        oGCommunityPostAdapter.toJson(writer, value_.post)
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("popularity")
        intAdapter.toJson(writer, value_.popularity)
        writer.endObject()
    }
}
