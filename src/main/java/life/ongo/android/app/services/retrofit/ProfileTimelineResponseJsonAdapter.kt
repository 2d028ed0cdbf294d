/*
 * Converts between ProfileTimelineResponse and a JSON object with "pagination" and "results" keys,
 * passing each value to an adapter that the Moshi instance supplies at construction. fromJson
 * reads the object's names once and matches each one to an index in the options table. It builds
 * the response only after the closing brace. toJson writes both keys in a fixed order.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import life.ongo.android.app.models.api.profile.OGProfileTimelineItem
import life.ongo.android.app.models.api.favorite.OGPagination

@Suppress("unused")
class ProfileTimelineResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileTimelineResponse>() {

    /**
     * The position of each name here is the index that selectName returns: 0 is pagination and 1
     * is results. Reordering these names without changing the when branches would swap the fields.
     */
    private val options: Options = Options.of(
        "pagination",
        "results")

    private val oGPaginationAdapter: JsonAdapter<OGPagination> =
        moshi.adapter(OGPagination::class.java, emptySet(), "pagination")

    /**
     * This adapter is built from a parameterized List type, so each item is decoded by the adapter
     * Moshi holds for OGProfileTimelineItem.
     */
    private val listOfOGProfileTimelineItemAdapter: JsonAdapter<List<OGProfileTimelineItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OGProfileTimelineItem::class.java),
            emptySet(), "results")

    override fun fromJson(reader: JsonReader): ProfileTimelineResponse {
        var pagination: OGPagination? = null
        var results: List<OGProfileTimelineItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, while an absent key is only caught after
                // the loop. A repeated key overwrites the earlier value.
                0 -> pagination = oGPaginationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pagination", "pagination", reader)
                1 -> results = listOfOGProfileTimelineItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results", "results", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"results": []} leaves pagination null, so this construction throws a
        // missing-property error before results is checked.
        return ProfileTimelineResponse(
            pagination = pagination ?: throw Util.missingProperty("pagination", "pagination", reader),
            results = results ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProfileTimelineResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagination")
        oGPaginationAdapter.toJson(writer, value_.pagination)
        writer.name("results")
        listOfOGProfileTimelineItemAdapter.toJson(writer, value_.results)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ProfileTimelineResponse").append(')')
    }
}
