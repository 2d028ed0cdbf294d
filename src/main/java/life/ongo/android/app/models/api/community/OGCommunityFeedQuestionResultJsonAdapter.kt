/*
 * Reads and writes OGCommunityFeedQuestionResult as JSON through Moshi, with the "object" key
 * mapped to the question property. fromJson gathers values into nullable locals in whatever key
 * order the JSON uses. Only after endObject does it check that all four were present, and then it
 * calls the constructor. toJson emits object, _id, type and popularity in that order.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OGCommunityFeedQuestionResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OGCommunityFeedQuestionResult>() {
    /**
     * selectName matches keys by position: 0 is object, 1 is _id, 2 is type, 3 is popularity, and
     * anything else returns -1.
     */
    private val options: Options = JsonReader.Options.of("object", "_id", "type", "popularity")

    /**
     * The "question" argument is the Kotlin property name Moshi uses in its error messages, not a
     * JSON key.
     */
    private val oGCommunityQuestionAdapter: JsonAdapter<OGCommunityQuestion> =
        moshi.adapter(OGCommunityQuestion::class.java, emptySet(), "question")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "popularity")

    /**
     * 51 is the exact length of the resulting string: 20 for GeneratedJsonAdapter, 2 for the
     * parentheses and 29 for the class name.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter").append('(').append("OGCommunityFeedQuestionResult").append(')')
    }

    override fun fromJson(reader: JsonReader): OGCommunityFeedQuestionResult {
        var question: OGCommunityQuestion? = null
        var id: String? = null
        var type: String? = null
        var popularity: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the second value replaces the first.
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value leaves the reader positioned at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    question = oGCommunityQuestionAdapter.fromJson(reader)
                    // A JSON null on a key that is present is rejected at once, and the error
                    // names both question and object.
                    if (question == null) {
                        throw Util.unexpectedNull("question", "object", reader)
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
        // A key absent from the JSON leaves its local null and throws missingProperty here, after
        // the object has been fully consumed.
        return OGCommunityFeedQuestionResult(
            question = question ?: throw Util.missingProperty("question", "object", reader),
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            popularity = popularity ?: throw Util.missingProperty(
                "popularity",
                "popularity",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: OGCommunityFeedQuestionResult?) {
        // Only a non-null value can be written; nullSafe() gives an adapter that writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("object")
        oGCommunityQuestionAdapter.toJson(writer, value_.question)
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("popularity")
        intAdapter.toJson(writer, value_.popularity)
        writer.endObject()
    }
}
