/*
 * Reads and writes OGCommentResponse JSON, handing the pagination object and the comment list to
 * adapters requested from Moshi. toJson writes pagination and then results. fromJson accepts keys
 * in any order and ignores unrecognised ones. It returns a response only when both fields were
 * present and non-null.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import life.ongo.android.app.models.api.favorite.OGPagination
import com.squareup.moshi.Types

class OGCommentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OGCommentResponse>() {
    /**
     * The order of names matters: selectName returns 0 for pagination and 1 for results, which
     * matches the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pagination", "results")

    private val oGPaginationAdapter: JsonAdapter<OGPagination> = moshi.adapter<OGPagination>(OGPagination::class.java, emptySet(), "pagination")

    private val listOfOGCommunityCommentAdapter: JsonAdapter<List<OGCommunityComment>> = moshi.adapter<List<OGCommunityComment>>(Types.newParameterizedType(List::class.java, OGCommunityComment::class.java), emptySet(), "results")

    override fun toJson(writer: JsonWriter, value_: OGCommentResponse?) {
        // A null response is refused with an exception instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagination")
        oGPaginationAdapter.toJson(writer, value_.pagination)
        writer.name("results")
        listOfOGCommunityCommentAdapter.toJson(writer, value_.results)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("OGCommentResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): OGCommentResponse {
        reader.beginObject()
        var pagination: OGPagination? = null
        var results: List<OGCommunityComment>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A key whose value is JSON null throws unexpectedNull at once, while an absent
                // key is caught only after the loop.
                0 -> pagination = this.oGPaginationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pagination", "pagination", reader)
                1 -> results = this.listOfOGCommunityCommentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results", "results", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the later value has replaced the earlier one by this point. Pagination
        // is checked first, so it is the field reported when both are missing.
        if (pagination == null) {
            throw Util.missingProperty("pagination", "pagination", reader)
        } else if (results == null) {
            throw Util.missingProperty("results", "results", reader)
        } else {
            return OGCommentResponse(pagination, results)
        }
    }
}
