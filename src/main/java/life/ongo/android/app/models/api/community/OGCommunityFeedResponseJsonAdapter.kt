/*
 * Converts OGCommunityFeedResponse to and from a JSON object with "pagination" and "results" keys.
 * Both values are parsed by adapters looked up from moshi when this adapter is built. The list
 * adapter is requested for List<OGCommunityFeedResult> through Types.newParameterizedType, so the
 * adapter that moshi holds for that abstract element type decides how each entry is read and
 * written.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import life.ongo.android.app.models.api.favorite.OGPagination
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class OGCommunityFeedResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OGCommunityFeedResponse>() {
    /**
     * selectName returns 0 for "pagination", 1 for "results" and -1 for any other key.
     */
    private val options: Options = JsonReader.Options.of("pagination", "results")

    private val oGPaginationAdapter: JsonAdapter<OGPagination> =
        moshi.adapter(OGPagination::class.java, emptySet(), "pagination")

    private val listOfOGCommunityFeedResultAdapter: JsonAdapter<List<OGCommunityFeedResult>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                OGCommunityFeedResult::class.java
            ),
            emptySet(),
            "results"
        )

    /**
     * 45 is the exact length: 20 for GeneratedJsonAdapter, 2 for the parentheses and 23 for
     * OGCommunityFeedResponse.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter").append('(').append("OGCommunityFeedResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): OGCommunityFeedResponse {
        var pagination: OGPagination? = null
        var listOfOGCommunityFeedResultAdapterResults: List<OGCommunityFeedResult>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pagination = oGPaginationAdapter.fromJson(reader)
                    if (pagination == null) {
                        throw Util.unexpectedNull("pagination", "pagination", reader)
                    }
                }
                1 -> {
                    listOfOGCommunityFeedResultAdapterResults = listOfOGCommunityFeedResultAdapter.fromJson(reader)
                    // Only a JSON null fails here; an empty array passes and yields an empty list.
                    if (listOfOGCommunityFeedResultAdapterResults == null) {
                        throw Util.unexpectedNull("results", "results", reader)
                    }
                }
                -1 -> {
                    // Listing this branch last makes no difference, because when matches on the
                    // value that selectName returns.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Either key may be missing, and each throws missingProperty only after the whole object
        // has been read.
        return OGCommunityFeedResponse(
            pagination = pagination ?: throw Util.missingProperty("pagination", "pagination",
                    reader),
            results = listOfOGCommunityFeedResultAdapterResults
                ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OGCommunityFeedResponse?) {
        // Null is never written here; wrap the adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagination")
        oGPaginationAdapter.toJson(writer, value_.pagination)
        writer.name("results")
        // Each element is written by the element adapter, so the output shape of an entry depends
        // on that adapter.
        listOfOGCommunityFeedResultAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}
