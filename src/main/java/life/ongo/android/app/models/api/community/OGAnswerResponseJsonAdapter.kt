/*
 * Converts OGAnswerResponse to and from JSON by handing the pagination object and the answer list
 * to adapters obtained from the Moshi instance. toJson writes pagination and then results.
 * fromJson collects both fields in any order and skips unknown keys. It builds the response only
 * after the object closes, and it throws if either field is absent or null.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import life.ongo.android.app.models.api.favorite.OGPagination
import com.squareup.moshi.Types

class OGAnswerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OGAnswerResponse>() {
    /**
     * selectName returns the index of a matched name, so 0 means pagination and 1 means results;
     * any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pagination", "results")

    private val oGPaginationAdapter: JsonAdapter<OGPagination> = moshi.adapter<OGPagination>(OGPagination::class.java, emptySet(), "pagination")

    private val listOfOGCommunityAnswerAdapter: JsonAdapter<List<OGCommunityAnswer>> = moshi.adapter<List<OGCommunityAnswer>>(Types.newParameterizedType(List::class.java, OGCommunityAnswer::class.java), emptySet(), "results")

    override fun toJson(writer: JsonWriter, value_: OGAnswerResponse?) {
        // A null response is rejected instead of being written as JSON null; callers that need
        // null output must use the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagination")
        oGPaginationAdapter.toJson(writer, value_.pagination)
        writer.name("results")
        listOfOGCommunityAnswerAdapter.toJson(writer, value_.results)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("OGAnswerResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): OGAnswerResponse {
        reader.beginObject()
        var pagination: OGPagination? = null
        var results: List<OGCommunityAnswer>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for a field fails at once, which is separate from the
                // field being missing; a missing field is caught only after the loop.
                0 -> pagination = this.oGPaginationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pagination", "pagination", reader)
                1 -> results = this.listOfOGCommunityAnswerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results", "results", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so if a key repeats, the later value has already
        // overwritten the earlier one and the last one wins.
        if (pagination == null) {
            throw Util.missingProperty("pagination", "pagination", reader)
        } else if (results == null) {
            throw Util.missingProperty("results", "results", reader)
        } else {
            return OGAnswerResponse(
                pagination = pagination,
                results = results
            )
        }
    }
}
